package bczp.activity.ui.discovery.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * One tab of the Discover page (/Api/GetDiscoverMenu.ashx). strCode "webUrl" makes the tab a web
 * page at Url; otherwise the title picks the native page (直播, 兼职, 雇主秀).
 */
public class Polymerization extends BaseBean {

    @SerializedName("Title")
    private String mTitle;

    @SerializedName("Url")
    private String mUrl;

    @SerializedName("strCode")
    public String strCode;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
