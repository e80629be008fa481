/*
 * Holds the latest fetched ad list for the whole process, reached through the lazily created
 * instance returned by get(). AdViewModel stores the list with setAdListData, and getAdData later
 * picks the first unexpired ad whose position matches a screen tag.
 */
package bczp.activity.ui.ad;

import android.graphics.Bitmap;

import bczp.activity.ui.ad.bean.AdRouterBean;
import bczp.activity.ui.ad.bean.AppAdListResponse;

public class AppAdHelper {

    /**
     * Created on the first get() call and kept from then on.
     */
    private static AppAdHelper mAppDataHelper;

    public static AppAdHelper get() {
        if (mAppDataHelper == null) {
            mAppDataHelper = new AppAdHelper();
        }
        return mAppDataHelper;
    }

    private AppAdListResponse mAdListData;

    /**
     * Returns null when no list is stored, when the list is empty, or when no entry matches.
     */
    public AdRouterBean getAdData(String tag) {
        if (mAdListData == null || mAdListData.getDatas() == null || mAdListData.getDatas().size() <= 0) {
            return null;
        }
        for (int i = 0; i < mAdListData.getDatas().size(); i++) {
            AdRouterBean bean = mAdListData.getDatas().get(i);
            // TimeStamp is in seconds, so it is scaled to milliseconds before being compared with
            // the clock. For example, a stamp of 100 becomes 100000 ms, and the entry is skipped
            // once that instant has passed.
            if (bean.getTimeStamp() * 1000 >= System.currentTimeMillis()) {
                // Each of the three tag strings pairs with position 1, 2 or 3. The first match in
                // list order wins, and any other tag matches nothing.
                if (("\u804c\u4f4d".equals(tag)
                        && bean.getPosition() == 1)
                        || ("\u53d1\u73b0".equals(tag)
                        && bean.getPosition() == 2)
                        || ("\u6d88\u606f".equals(tag)
                        && bean.getPosition() == 3)) {
                    return bean;
                }
            }
        }
        return null;
    }

    public interface AdListener {
        void onAdLoad(Bitmap bitmap);
    }

    public AppAdListResponse getAdListData() {
        return mAdListData;
    }

    public void setAdListData(AppAdListResponse adListData) {
        mAdListData = adListData;
    }
}
