/*
 * Holds one product as Gson reads it from JSON: a name, an intro, a sign, a card count and a
 * current and previous price. Both prices stay strings exactly as sent, so no numeric parsing or
 * rounding happens here. A missing card count reads as 0 and any missing string as null.
 */
package bczp.activity.ui.personal.internalrefer.data;

import com.google.gson.annotations.SerializedName;

public class InnerReferProductData {
    @SerializedName("Name")
    private String mName;
    @SerializedName("Intro")
    private String mIntro;
    @SerializedName("Sign")
    private String mSign;
    @SerializedName("Money")
    private String mMoney;
    @SerializedName("CardCount")
    private int mCardCount;
    @SerializedName("OldMoney")
    private String mOldMoney;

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

    public String getSign() {
        return mSign;
    }

    public void setSign(String sign) {
        mSign = sign;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public int getCardCount() {
        return mCardCount;
    }

    public void setCardCount(int cardCount) {
        mCardCount = cardCount;
    }

    public String getOldMoney() {
        return mOldMoney;
    }

    public void setOldMoney(String oldMoney) {
        mOldMoney = oldMoney;
    }
}
