// Stand-in for BigImageViewPager (cc.shinichi.library), which no registry serves: shows a large
// image file, decoded down to about the screen's size (in the preferred bitmap config), fitted to
// the view, with pinch zoom.
package cc.shinichi.library.view.subsampling;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;

public class SubsamplingScaleImageView extends AppCompatImageView {

    private static Bitmap.Config sPreferredBitmapConfig;
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // Pinch zoom here scales the whole view between 1x and 4x, with no panning and no
        // double-tap zoom, whereas the library's view pans and zooms its image inside its own
        // bounds.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScale = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), 4f));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    /** The config every view of this kind decodes with from now on. */
    public static void setPreferredBitmapConfig(Bitmap.Config config) {
        sPreferredBitmapConfig = config;
    }

    /**
     * The image is decoded on the calling thread, once, at one sample size; the library's view
     * loads on a background thread, decodes tiles in finer detail as the user zooms, and reports
     * load errors to a listener.
     */
    public void setImage(ImageSource source) {
        Context context = getContext();
        int target = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= target || options.outHeight / (sample * 2) >= target) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        if (sPreferredBitmapConfig != null) {
            options.inPreferredConfig = sPreferredBitmapConfig;
        }
        mScale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        setImageBitmap(decode(source, options));
    }

    private Bitmap decode(ImageSource source, BitmapFactory.Options options) {
        try (InputStream in = getContext().getContentResolver().openInputStream(source.getUri())) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        return true;
    }
}
