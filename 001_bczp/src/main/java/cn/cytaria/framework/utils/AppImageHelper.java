package cn.cytaria.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

import cn.cytaria.framework.R;

/**
 * Loads pictures into image views through Glide, with the app's default pictures while loading and
 * on failure, and converts bitmaps.
 */
public class AppImageHelper {

    /**
     * The sex code the server uses for women; any other value shows the male default.
     */
    private static final int SEX_FEMALE = 2;

    private AppImageHelper() {
    }

    public static void setImageViewSrc(Context context, ImageView imageView, String url) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A company logo, with the default company logo in its place.
     */
    public static void setEntFaceImageViewSrc(Context context, ImageView imageView, String url) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_app_default_ent_logo)
                        .error(R.drawable.ic_app_default_ent_logo))
                .into(imageView);
    }

    /**
     * A person's round portrait, with the default (male) face in its place.
     */
    public static void setFaceImageViewSrc(Context context, ImageView imageView, String url) {
        loadFace(context, imageView, url, R.drawable.ic_app_default_male_face);
    }

    /**
     * A job seeker's round portrait, with the default face of the given sex (2 = female) in its
     * place.
     */
    public static void setEmpFaceImageViewSrc(Context context, ImageView imageView, String url,
                                              int sex) {
        loadFace(context, imageView, url, sex == SEX_FEMALE
                ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, stream);
        return stream.toByteArray();
    }

    /**
     * Decodes a picture file scaled down by a power of two until it fits maxWidth x maxHeight; null
     * when the file is no picture.
     */
    public static Bitmap getBitmap(String path, int maxWidth, int maxHeight) {
        if (AppTextHelper.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= maxWidth
                    && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    private static void loadFace(Context context, ImageView imageView, String url, int defaultRes) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(defaultRes)
                        .error(defaultRes))
                .into(imageView);
    }

    /**
     * Glide refuses to start a load for an activity that is finished.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
