/*
 * Request body for talent showcase queries, serialized by Gson. Most fields carry @SerializedName
 * to map their m-prefixed names to the server's keys, while ShowCount, PageIndex and PageSize go
 * out under their own field names. Callers set the fields they need through the setters before
 * sending. Unset ints default to zero, booleans to false and strings to null, except the paging
 * strings, which start at "0" and "10".
 */
package bczp.activity.ui.home.home.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * 人才展示 接口参数
 */
public class AttractTalentDataRequest extends BaseBean {


    /**
     * ShowCount  条数
     * Sex  性别
     * ShowType  推荐类型
     * IsApp  是否是手机播报
     * Location  推荐位置
     */

    private int ShowCount;
    /**
     * 人才推荐页数传入页码
     */
    private String PageIndex = "0";
    /**
     * Paging values are strings, so Gson writes them quoted, as "0" and "10" rather than as
     * numbers.
     */
    private String PageSize = "10";


    public void setShowCount(int showCount) {
        ShowCount = showCount;
    }

    public int getShowCount() {
        return ShowCount;
    }

    /**
     * The Java field is mSiteCoe, but it is written to JSON as SiteCode; getSiteCoe and setSiteCoe
     * are its accessors.
     */
    @SerializedName("SiteCode")
    private String mSiteCoe;

    @SerializedName("JwSn")
    private String mJwSn;

    @SerializedName("JwName")
    private String mJwName;

    /**
     * ShowType, Location and Sex are plain ints, so if they are left unset the request carries 0
     * for each.
     */
    @SerializedName("ShowType")
    private int mShowType;

    @SerializedName("PortType")
    private int mPortType;                //端口类型

    @SerializedName("Location")
    private int mLocation;                 //  子分类属性 Location

    @SerializedName("IP")
    private String mIP;


    @SerializedName("Sex")
    private int mSex;                   //人才性别

    @SerializedName("ResJobCategory")
    private String mResJobCategory;         // 简历中意向职位逗号隔开的Id

    @SerializedName("IsApp")
    private boolean mIsApp;                 // 是否是手机播报

    @SerializedName("NoShowJobSn")
    private String mNoShowJobSn;


    public String getSiteCoe() {
        return mSiteCoe;
    }

    public void setSiteCoe(String mSiteCoe) {
        this.mSiteCoe = mSiteCoe;
    }

    public String getJwSn() {
        return mJwSn;
    }

    public void setJwSn(String mJwSn) {
        this.mJwSn = mJwSn;
    }

    public String getJwName() {
        return mJwName;
    }

    public void setJwName(String mJwName) {
        this.mJwName = mJwName;
    }

    public int getShowType() {
        return mShowType;
    }

    public void setShowType(int mShowType) {
        this.mShowType = mShowType;
    }

    public int getPortType() {
        return mPortType;
    }

    public void setPortType(int mPortType) {
        this.mPortType = mPortType;
    }

    public int getLocation() {
        return mLocation;
    }

    public void setLocation(int mLocation) {
        this.mLocation = mLocation;
    }

    public String getIP() {
        return mIP;
    }

    public void setIP(String mIP) {
        this.mIP = mIP;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int mSex) {
        this.mSex = mSex;
    }

    public String getResJobCategory() {
        return mResJobCategory;
    }

    public void setResJobCategory(String mResJobCategory) {
        this.mResJobCategory = mResJobCategory;
    }

    public boolean isIsApp() {
        return mIsApp;
    }

    public void setIsApp(boolean mIsApp) {
        this.mIsApp = mIsApp;
    }

    public void setNoShowJobSn(String mNoShowJobSn) {
        this.mNoShowJobSn = mNoShowJobSn;
    }

    public String getNoShowJobSn() {
        return mNoShowJobSn;
    }

    /**
     * The paging accessors take and return strings, so callers must turn page numbers into text
     * before setting them.
     */
    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }
}
