package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

/**
 * Filters of the listed (IPO) company list, shared by the list and its drop-down holders: the
 * city site, the industry and the company type ("Famous"), each with the label its tab shows, and
 * the keyword tag.
 */
public class ListedCompanyParams extends BaseBean {

    private String mSiteCode;
    private String mSiteName;
    private String mIndustry;
    private String mIndustryName;
    private String mType;
    private String mTypeName;
    private String mKeyWord;

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        mSiteCode = siteCode;
    }

    public String getSiteName() {
        return mSiteName;
    }

    public void setSiteName(String siteName) {
        mSiteName = siteName;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public void setIndustry(String industry) {
        mIndustry = industry;
    }

    public String getIndustryName() {
        return mIndustryName;
    }

    public void setIndustryName(String industryName) {
        mIndustryName = industryName;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String typeName) {
        mTypeName = typeName;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }
}
