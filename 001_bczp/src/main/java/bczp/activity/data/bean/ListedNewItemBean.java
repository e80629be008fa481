/*
 * Holds one company entry with stock id, IPO type, company name and serial, offer count, industry,
 * site, logo, medals, work place and a list of tags. Each private field is bound to its JSON key
 * through @SerializedName and exposed through a plain getter and setter, with no logic between
 * them.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListedNewItemBean{

    @SerializedName("Stock_ID")
    private String      mStockID;
    @SerializedName("Ent_Name")
    private String      mEntName;
    @SerializedName("Ent_SN")
    private String      mEntSN;
    /**
     * An int, so an absent or unset Num_Offer reads as 0.
     */
    @SerializedName("Num_Offer")
    private int         mNumOffer;
    @SerializedName("Industry")
    private String      mIndustry;
    @SerializedName("SiteName")
    private String      mSiteName;
    @SerializedName("Ent_Logo")
    private String      mEntLogo;
    @SerializedName("Medals")
    private String      mMedals;
    @SerializedName("WorkPlace")
    private String      mWorkPlace;
    /**
     * Kept as a String; no set of allowed values is defined here.
     */
    @SerializedName("IPOType")
    private String      mIPOType;
    /**
     * Null until set; getFamousTag returns this same list object, not a copy.
     */
    @SerializedName("Famous_Tag")
    private List<String> mFamousTag;

    public String getStockID() {
        return mStockID;
    }

    public void setStockID(String StockID) {
        this.mStockID = StockID;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String EntName) {
        this.mEntName = EntName;
    }

    public String getEntSN() {
        return mEntSN;
    }

    public void setEntSN(String EntSN) {
        this.mEntSN = EntSN;
    }

    public int getNumOffer() {
        return mNumOffer;
    }

    public void setNumOffer(int NumOffer) {
        this.mNumOffer = NumOffer;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public void setIndustry(String Industry) {
        this.mIndustry = Industry;
    }

    public String getSiteName() {
        return mSiteName;
    }

    public void setSiteName(String SiteName) {
        this.mSiteName = SiteName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String EntLogo) {
        this.mEntLogo = EntLogo;
    }

    public String getMedals() {
        return mMedals;
    }

    public void setMedals(String Medals) {
        this.mMedals = Medals;
    }

    public String getWorkPlace() {
        return mWorkPlace;
    }

    public void setWorkPlace(String WorkPlace) {
        this.mWorkPlace = WorkPlace;
    }

    public String getIPOType() {
        return mIPOType;
    }

    public void setIPOType(String IPOType) {
        this.mIPOType = IPOType;
    }

    public List<String> getFamousTag() {
        return mFamousTag;
    }

    public void setFamousTag(List<String> FamousTag) {
        this.mFamousTag = FamousTag;
    }


}
