// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: a headless
// fragment that asks the camera app for a photo into a new file (shared through the app's
// FileProvider) and hands the shot to the callback, or cancels.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public final class CameraFragment extends Fragment {

    private static final int REQUEST_CAMERA = 0x0e0f;

    private String mAuthority;
    private SelectCallback mCallback;
    private File mFile;
    private Uri mUri;

    public static void takePhoto(Activity activity, String authority, SelectCallback callback) {
        CameraFragment fragment = new CameraFragment();
        fragment.mAuthority = authority;
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "EasyPhotosCamera").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            remove();
            return;
        }
        Context context = getActivity();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        mFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mUri = shareUri(context, mAuthority, mFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            // No camera app.
            remove();
            mCallback.onCancel();
        }
    }

    static Uri shareUri(Context context, String authority, File file) {
        if (authority != null) {
            try {
                return FileProvider.getUriForFile(context, authority, file);
            } catch (IllegalArgumentException ignored) {
                // The provider does not share this folder.
            }
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        remove();
        if (resultCode != Activity.RESULT_OK || !mFile.isFile() || mFile.length() == 0) {
            mFile.delete();
            mCallback.onCancel();
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(mFile.getName(), mUri, mFile.getAbsolutePath(), mFile.lastModified(),
                options.outWidth, options.outHeight, 0, mFile.length(), 0, "image/jpeg"));
        // Here isOriginal is always false, unlike EasyPhotos, which reports whether the
        // original-image option was ticked.
        mCallback.onResult(photos, false);
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
