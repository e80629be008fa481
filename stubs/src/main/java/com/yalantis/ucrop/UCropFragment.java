// Stand-in for uCrop 2.x (com.yalantis.ucrop), which no registry serves in the version the app
// uses: the crop screen as a fragment. The source image is shown under a frame of the requested
// aspect ratio; it can be dragged (and pinched, if allowed) under the frame. cropAndSaveImage()
// cuts the framed part, scales it down to the largest result size, writes it as JPEG to the
// destination uri and tells the host (the parent fragment or the activity) the result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropFragment extends Fragment {

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }

    private UCropFragmentCallback mCallback;
    private UCropView mCropView;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            mCallback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            mCallback = (UCropFragmentCallback) context;
        } else {
            throw new IllegalArgumentException(context + " must implement UCropFragmentCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Only the first entry, the scale tab, is read. Rotation is never offered here, though the
        // library's crop screen can rotate the image when allowed.
        int[] gestures = args.getIntArray(UCrop.Options.EXTRA_ALLOWED_GESTURES);
        boolean scale = gestures == null || gestures[0] == UCrop.Options.SCALE || gestures[0] == UCrop.Options.ALL;
        float ratioX = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = args.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        mCropView = new UCropView(requireContext(), ratioX > 0 && ratioY > 0 ? ratioX / ratioY : 1f, scale);
        Uri input = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        Bitmap bitmap = input == null ? null : decode(requireContext(), input);
        if (bitmap == null) {
            finishWithError(new IOException("cannot read " + input));
        } else {
            mCropView.setImageBitmap(bitmap);
        }
        return mCropView;
    }

    /** Decodes the source at most about twice the screen's size. */
    private static Bitmap decode(Context context, Uri uri) {
        int limit = 2 * Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (options.outWidth / sample > limit || options.outHeight / sample > limit) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Cropping, writing and the callback all run on the calling thread before this returns. In the
     * library, the crop runs in a background task and the host is told later.
     */
    public void cropAndSaveImage() {
        Bundle args = requireArguments();
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        mCallback.loadingProgress(true);
        Bitmap cropped = mCropView.crop(args.getInt(UCrop.EXTRA_MAX_SIZE_X, 0), args.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0));
        try {
            if (cropped == null || output == null) {
                throw new IOException("nothing to crop");
            }
            try (OutputStream out = openOutput(requireContext(), output)) {
                // The output is always JPEG at quality 90, the library's defaults. The library
                // also lets its options pick another format or quality, and this stub has no such
                // option.
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("cannot write " + output);
                }
            }
            Intent data = new Intent();
            data.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            mCallback.loadingProgress(false);
            mCallback.onCropFinish(new UCropResult(Activity.RESULT_OK, data));
        } catch (IOException | SecurityException e) {
            mCallback.loadingProgress(false);
            finishWithError(e);
        }
    }

    /** A file uri is written directly; other uris through the ContentResolver. */
    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileOutputStream(uri.getPath());
        }
        return context.getContentResolver().openOutputStream(uri);
    }

    private void finishWithError(Throwable error) {
        Intent data = new Intent();
        data.putExtra(UCrop.EXTRA_ERROR, error);
        mCallback.onCropFinish(new UCropResult(UCrop.RESULT_ERROR, data));
    }
}
