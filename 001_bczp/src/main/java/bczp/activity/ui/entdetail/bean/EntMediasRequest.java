/*
 * Paged request carrying an EntSn plus site, paging and Ip fields; the boxed fields stay null
 * until set.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

public class EntMediasRequest extends BaseBean {
    int EntSn;

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric input; e.g. "12" stores
     * 12.
     */
    public void setEntSn(String entSn) {
        EntSn = Integer.parseInt(entSn);
    }

    public int getEntSn() {
        return EntSn;
    }

    public String SiteCode;

    public Boolean IsPage;
    public Integer PageSize;
    public Integer PageIndex;
    public String Ip;

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }
}
