// Stand-in for Android-skin-support (skin.support), which no registry serves:
// the name and loader type of the skin in use, kept in the app's shared preferences.
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SkinPreference {

    private static final String FILE_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";

    private static volatile SkinPreference sInstance;
    private final SharedPreferences mPref;
    private final Context mContext;

    private SkinPreference(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
        mPref = context == null ? null : context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Binds to the context's preferences (again when the application is a new one). */
    public static void init(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            synchronized (SkinPreference.class) {
                sInstance = new SkinPreference(context);
            }
        }
    }

    /** Before SkinCompatManager is set up there is no skin: the name reads as empty. */
    public static SkinPreference getInstance() {
        if (sInstance == null) {
            synchronized (SkinPreference.class) {
                if (sInstance == null) {
                    sInstance = new SkinPreference(null);
                }
            }
        }
        return sInstance;
    }

    public String getSkinName() {
        return mPref == null ? "" : mPref.getString(KEY_SKIN_NAME, "");
    }

    public int getSkinStrategy() {
        return mPref == null ? -1 : mPref.getInt(KEY_SKIN_STRATEGY, -1);
    }

    public void setSkin(String skinName, int strategy) {
        if (mPref != null) {
            mPref.edit().putString(KEY_SKIN_NAME, skinName).putInt(KEY_SKIN_STRATEGY, strategy).apply();
        }
    }
}
