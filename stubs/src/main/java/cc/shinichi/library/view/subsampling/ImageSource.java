// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves:
// where a SubsamplingScaleImageView reads its image from.
package cc.shinichi.library.view.subsampling;

import android.net.Uri;

public final class ImageSource {

    private final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    Uri getUri() {
        return uri;
    }
}
