package bczp.activity.ui.circle.plaid;

import java.io.Serializable;

/**
 * One picture of a circle post in the image grid: its file name under the circle upload path.
 */
public class PlaidImageInfo implements Serializable {

    private String mBigImageUrl;

    public String getBigImageUrl() {
        return mBigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        mBigImageUrl = bigImageUrl;
    }
}
