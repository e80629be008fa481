/*
 * Serializable holder of a file version number plus full and hot site lists; the getters return
 * the public lists themselves.
 */
package cn.cytaria.framework.select.bean;

import java.io.Serializable;
import java.util.List;

public class SiteVersion implements Serializable {

    public int FileVersion;
    public List<AppCity> Site;
    public List<AppCity> HotSite;

    public List<AppCity> getSite() {
        return Site;
    }

    public List<AppCity> getHotSite() {
        return HotSite;
    }
}
