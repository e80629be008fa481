package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * One resume refresh in the refresh log (/Jw/Refresh.ashx, getlog): what was refreshed and when.
 */
public class RefreshRecord extends BaseBean {

    @SerializedName("Title")
    private String mTitle;
    @SerializedName("RefreshDate")
    private String mRefreshDate;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getRefreshDate() {
        return mRefreshDate;
    }

    public void setRefreshDate(String refreshDate) {
        mRefreshDate = refreshDate;
    }

}
