/*
 * Holds one automatic-delivery package as parsed by Gson: a length in days, a name, intro text, a
 * sign value and current and previous prices, each bound to its JSON key.
 */
package bczp.activity.ui.personal.jobutils.data;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 自动投递 套餐
 **/
public class ResumeAutoProductData  {

    @SerializedName("Day")
    private int mDay;
    @SerializedName("Sign")
    private String mSign;



    @SerializedName("Name")
    private String mName;
    @SerializedName("Intro")
    private String mIntro;
    /**
     * Both prices stay strings, shown as sent, and must be parsed before any arithmetic; a missing
     * key leaves null, not zero.
     */
    @SerializedName("Money")
    private String mMoney;
    @SerializedName("OldMoney")
    private String mOldMoney;

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String sign) {
        mSign = sign;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIntro() {
        return mIntro;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public String getOldMoney() {
        return mOldMoney;
    }

    public void setOldMoney(String oldMoney) {
        mOldMoney = oldMoney;
    }
}
