/*
 * Describes one purchasable competitiveness-analysis package: sign, name, current and old price as
 * text, a discount and a unit price, mapped by Gson from the annotated keys. The product adapter
 * shows the name and both prices and keeps one of these as the selection.
 */
package bczp.activity.ui.job.bean;

import com.google.gson.annotations.SerializedName;

public class JobCompetitionProductBean {

    @SerializedName("Sign")
    private String mSign;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Money")
    private String mMoney;
    @SerializedName("OldMoney")
    private String mOldMoney;
    @SerializedName("Discount")
    private double mDiscount;
    @SerializedName("UnitPrice")
    private String mUnitPrice;
    /**
     * Unannotated and initialised to "0", so it keeps that string unless set or filled from a key
     * named Count.
     */
    private String Count = "0";

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String Sign) {
        this.mSign = Sign;
    }

    public String getName() {
        return mName;
    }

    public void setName(String Name) {
        this.mName = Name;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String Money) {
        this.mMoney = Money;
    }

    public String getOldMoney() {
        return mOldMoney;
    }

    public void setOldMoney(String OldMoney) {
        this.mOldMoney = OldMoney;
    }

    public double getDiscount() {
        return mDiscount;
    }

    public void setDiscount(double Discount) {
        this.mDiscount = Discount;
    }

    public String getUnitPrice() {
        return mUnitPrice;
    }

    public void setUnitPrice(String UnitPrice) {
        this.mUnitPrice = UnitPrice;
    }
}
