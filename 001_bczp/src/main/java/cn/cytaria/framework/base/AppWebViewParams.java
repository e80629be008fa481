/*
 * Carries the settings for a web page screen: target URL, page title and color, sharing text and
 * URL, extra JSON parameters, and feature flags. It is Serializable through BaseBean. The fields
 * are public and also have accessors. setTitle also copies the title into the share title.
 */
package cn.cytaria.framework.base;

public class AppWebViewParams extends BaseBean {
    /**
     * The string fields start as empty strings rather than null.
     */
    public String mJumpUrl = "";
    public String mTitle = "";
    public String mShareTitle = "";
    public String mShareUrl = "";
    public String mDescript = "";
    /**
     * An int with no initializer, so it is 0 until setTitleColor is called.
     */
    public int mTitleColor;
    /**
     * Flag defaults: sharing is on, while the right title, the share call and title refreshing are
     * off.
     */
    public Boolean mIsNeedShare = true;
    public Boolean mIsNeedRightTitle = false;
    public String mJumpUrlExtraParams = "";//H5跳转小程序项目传递参数  json串
    public Boolean mIsCallShare = false;
    public Boolean mIsNeedRefreshTitle = false;//根据webview页面内容动态刷新标题

    /**
     * The Boolean flags are boxed, so a caller's setter can store null, and unboxing it would
     * fail.
     */
    public Boolean isCallShare() {
        return mIsCallShare;
    }

    public void setCallShare(Boolean callShare) {
        mIsCallShare = callShare;
    }

    public Boolean getNeedShare() {
        return mIsNeedShare;
    }

    public void setNeedShare(Boolean needShare) {
        mIsNeedShare = needShare;
    }

    /**
     * 设置右侧选项是否显示
     */
    public void setNeedRightTitle(Boolean mIsNeedRightTitle) {
        this.mIsNeedRightTitle = mIsNeedRightTitle;
    }

    public Boolean getNeedRightTitle() {
        return mIsNeedRightTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getShareTitle() {
        return mShareTitle;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }

    public String getDescript() {
        return mDescript;
    }

    public String getJumpUrl() {
        return mJumpUrl;
    }

    public void setJumpUrl(String mJumpUrl) {
        this.mJumpUrl = mJumpUrl;
    }

    public void setDescript(String mDescript) {
        this.mDescript = mDescript;
    }

    public void setShareTitle(String mShareTitle) {
        this.mShareTitle = mShareTitle;
    }

    /**
     * This overwrites the share title. Call setShareTitle after setTitle when the share title must
     * differ from the page title.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;

        //默认分享的title与网页标题相同
        setShareTitle(mTitle);
    }

    public void setJumpUrlExtraParams(String jumpUrlExtraParams) {
        this.mJumpUrlExtraParams = jumpUrlExtraParams;
    }

    public String getJumpUrlExtraParams() {
        return this.mJumpUrlExtraParams;
    }

    public int getTitleColor() {
        return this.mTitleColor;
    }

    public void setTitleColor(int mTitleColor) {
        this.mTitleColor = mTitleColor;
    }

    public Boolean getNeedRefreshTitle() {
        return mIsNeedRefreshTitle;
    }

    public void setNeedRefreshTitle(Boolean needRefreshTitle) {
        this.mIsNeedRefreshTitle = needRefreshTitle;
    }
}
