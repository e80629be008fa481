/*
 * Bundles three int values under the same size keys that FuncSecMenuV3Bean uses for its URL
 * strings (BigPicUrl, MiddlePicUrl, SmallPicUrl), and sets all three at construction.
 */
package bczp.activity.ui.home.home.bean;

import com.google.gson.annotations.SerializedName;

public class FuncSecMenuPlaceHolder {

    @SerializedName("BigPicUrl")
    private int mBigPicUrl;
    @SerializedName("MiddlePicUrl")
    private int mMiddlePicUrl;
    @SerializedName("SmallPicUrl")
    private int mSmallPicUrl;

    /**
     * The arguments come in small, middle, big order, which is the reverse of the field order. For
     * example, new FuncSecMenuPlaceHolder(1, 2, 3) gives small 1, middle 2 and big 3.
     */
    public FuncSecMenuPlaceHolder(int small, int middle, int big) {
        this.mSmallPicUrl = small;
        this.mMiddlePicUrl = middle;
        this.mBigPicUrl = big;
    }

    public int getBigPicUrl() {
        return mBigPicUrl;
    }

    public void setBigPicUrl(int mBigPicUrl) {
        this.mBigPicUrl = mBigPicUrl;
    }

    public int getMiddlePicUrl() {
        return mMiddlePicUrl;
    }

    public void setMiddlePicUrl(int mMiddlePicUrl) {
        this.mMiddlePicUrl = mMiddlePicUrl;
    }

    public int getSmallPicUrl() {
        return mSmallPicUrl;
    }

    public void setSmallPicUrl(int mSmallPicUrl) {
        this.mSmallPicUrl = mSmallPicUrl;
    }
}
