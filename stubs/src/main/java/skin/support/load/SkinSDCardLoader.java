// Stand-in for Android-skin-support (skin.support), which no registry serves: a loader for a skin
// file (an APK of resources) at the path the subclass gives. The file's resources are opened with
// an AssetManager over it, and its package name comes from the archive.
package skin.support.load;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

import java.io.File;
import java.lang.reflect.Method;

public abstract class SkinSDCardLoader implements SkinCompatManager.SkinLoaderStrategy {

    protected abstract String getSkinPath(Context context, String skinName);

    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        String path = getSkinPath(context, skinName);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        Resources resources = openResources(context, path);
        String packageName = resources == null ? null : packageName(context, path, resources);
        if (packageName == null) {
            return null;
        }
        SkinCompatResources.setupSkin(resources, packageName);
        return skinName;
    }

    private static Resources openResources(Context context, String path) {
        try {
            AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            int cookie = (Integer) addAssetPath.invoke(assets, path);
            if (cookie == 0) {
                return null;
            }
            Resources app = context.getResources();
            return new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The skin's package: from the archive's manifest, or else from one of its resources. */
    private static String packageName(Context context, String path, Resources resources) {
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
            if (info != null && info.packageName != null) {
                return info.packageName;
            }
        } catch (RuntimeException ignored) {
            // Falls through to the resource lookup.
        }
        // aapt numbers an app package's resources 0x7fTTEEEE, types from 1.
        for (int type = 1; type <= 0x20; type++) {
            try {
                return resources.getResourcePackageName(0x7f000000 | (type << 16));
            } catch (Resources.NotFoundException ignored) {
                // No entry 0 of this type; try the next.
            }
        }
        return null;
    }
}
