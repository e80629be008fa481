package bczp.activity;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp and its request
 * classes in this package from it.
 */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {

    /**
     * All modules are declared here; none are read from the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
