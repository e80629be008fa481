/*
 * Serializable holder for one purchasable product as Gson reads it: id, name, tag, discounted and
 * original price, discount, unit, day count and tip text. It has only accessors and no logic, and
 * implementing Serializable lets it travel in a Bundle.
 */
package bczp.activity.ui.verify.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppProduct implements Serializable {
    @SerializedName("ProductId")
    private int ProductId;
    /**
     * Count and ShowUnitPrice carry no annotation, so Gson matches them by their exact field
     * names.
     */
    private String Count;
    /**
     * Gson fills Tip from the key "Tip" or the alternate "Intro". If both appear, the one read
     * last wins.
     */
    @SerializedName(alternate = "Intro", value = "Tip")
    private String Tip;
    /**
     * No setter exists, so outside deserialization this stays false.
     */
    private boolean ShowUnitPrice;
    //标签
    @SerializedName("Sign")
    private String Sign;
    //名称
    @SerializedName("Name")
    private String Name;
    //点卡
    @SerializedName("Money")
    private double Money;
    //折扣前点卡
    @SerializedName("OldMoney")
    private double OldMoney;
    //折扣
    @SerializedName("Discount")
    private double Discount;

    @SerializedName("Unit")
    private String Unit;

    @SerializedName("Day")
    private int Day;

    /**
     * Unit has no setter, so only deserialization sets it, and a missing key leaves it null.
     */
    public String getUnit() {
        return Unit;
    }

    /**
     * 产品id
     *
     * @return ProductId
     */
    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String Tip) {
        this.Tip = Tip;
    }

    /**
     * 是否显示单次费用:true:显示
     *
     * @return
     */
    public boolean isShowUnitPrice() {
        return ShowUnitPrice;
    }

    /**
     * 标签
     *
     * @return
     */
    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    /**
     * 名称
     *
     * @return
     */
    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * 点卡
     *
     * @return
     */
    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    /**
     * 折扣前点卡
     *
     * @return
     */
    public double getOldMoney() {
        return OldMoney;
    }

    public void setOldMoney(double oldMoney) {
        OldMoney = oldMoney;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    /**
     * 单次费用
     *
     * @return
     */
    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    /**
     * Declared below its accessors; Gson binds by annotation, so placement has no effect.
     */
    @SerializedName("UnitPrice")
    private String UnitPrice;

    /**
     * Day is a primitive, so a missing key leaves 0 rather than null.
     */
    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }

}
