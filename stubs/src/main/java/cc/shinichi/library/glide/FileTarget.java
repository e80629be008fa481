// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves:
// a Glide target for a downloaded image file; the caller's RequestListener takes the file, so the
// target keeps nothing.
package cc.shinichi.library.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class FileTarget extends CustomTarget<File> {

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
