/*
 * Ad list response that extends the shared list response with an "AddiInfo" object carrying a
 * version number.
 */
package bczp.activity.ui.ad.bean;

import cn.cytaria.framework.base.model.ListResponse;

import com.google.gson.annotations.SerializedName;

public class AppAdListResponse extends ListResponse<AdRouterBean> {

    @SerializedName("AddiInfo")
    private AddAdExtraData mAddiInfo;

    public static class AddAdExtraData{
        /**
         * Left at 0 when the JSON has no "Version" key.
         */
        @SerializedName("Version")
        public int mVersion;
    }

    public AddAdExtraData getAddiInfo() {
        return mAddiInfo;
    }

    public void setAddiInfo(AddAdExtraData addiInfo) {
        mAddiInfo = addiInfo;
    }
}
