/*
 * Holds the drawback details Gson reads for one record number: a title, a card count, an amount
 * kept as a string, and the number. The apply-drawback fragment shows the title, the count after
 * an X and the amount after a currency sign, so the amount is never parsed as a number.
 */
package bczp.activity.ui.personal.internalrefer.data;

import com.google.gson.annotations.SerializedName;

public class InnerReferDrawbackData {
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("CardCount")
    private int mCardCount;
    @SerializedName("Money")
    private String mMoney;
    @SerializedName("No")
    private String mNo;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getCardCount() {
        return mCardCount;
    }

    public void setCardCount(int cardCount) {
        mCardCount = cardCount;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public String getNo() {
        return mNo;
    }

    public void setNo(String no) {
        mNo = no;
    }
}
