/*
 * Login reply holding the IM server time as an unparsed string, available as a public field and
 * through accessors.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

public class IMLoginMessageServer extends BaseBean {

    public String imServerTime;

    public void setImServerTime(String imServerTime) {
        this.imServerTime = imServerTime;
    }

    public String getImServerTime() {
        return imServerTime;
    }
}
