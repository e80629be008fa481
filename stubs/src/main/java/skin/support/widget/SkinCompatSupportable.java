// Stand-in for Android-skin-support (skin.support), which no registry serves:
// a view that redraws itself from SkinCompatResources when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
