// Stand-in for uCrop 2.x (com.yalantis.ucrop), which no registry serves in the version the app uses:
// what a UCropFragment tells its host: when it is busy, and the crop's result.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
