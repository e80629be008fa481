// Stand-in for Android-skin-support (skin.support), which no registry serves: answers a colour or
// drawable from the loaded skin file (the entry of the same type and name in the skin's package), falling
// back to the app's own resource when no skin is loaded or the skin lacks it.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class SkinCompatResources {

    private static volatile Resources sSkinResources;
    private static volatile String sSkinPackageName;

    private SkinCompatResources() {
    }

    /** Set by a loader once a skin file is open; null resources go back to the app's own. */
    public static void setupSkin(Resources resources, String packageName) {
        sSkinResources = resources;
        sSkinPackageName = packageName;
    }

    public static int getColor(Context context, int resId) {
        int skinId = getSkinId(context, resId);
        if (skinId != 0) {
            try {
                return sSkinResources.getColor(skinId, null);
            } catch (Resources.NotFoundException ignored) {
                // Falls back to the app's colour below.
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        int skinId = getSkinId(context, resId);
        if (skinId != 0) {
            try {
                return sSkinResources.getDrawable(skinId, null);
            } catch (Resources.NotFoundException ignored) {
                // Falls back to the app's drawable below.
            }
        }
        return ContextCompat.getDrawable(context, resId);
    }

    private static int getSkinId(Context context, int resId) {
        Resources skin = sSkinResources;
        String packageName = sSkinPackageName;
        if (skin == null || packageName == null) {
            return 0;
        }
        Resources app = context.getResources();
        String name = app.getResourceEntryName(resId);
        String type = app.getResourceTypeName(resId);
        return skin.getIdentifier(name, type, packageName);
    }
}
