// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: the picker as
// an activity, for pickers started with a request code: it shows the album (or the camera) and
// returns the picks as RESULT_OK with an ArrayList<Photo> under EasyPhotos.RESULT_PHOTOS, or
// RESULT_CANCELED.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {

    private static final String EXTRA_COUNT = "count";
    private static final String EXTRA_SELECTED = "selected";
    private static final String EXTRA_ONLY_VIDEO = "onlyVideo";
    private static final String EXTRA_SHOW_CAMERA = "showCamera";
    private static final String EXTRA_CAMERA_ONLY = "cameraOnly";
    private static final String EXTRA_AUTHORITY = "authority";

    public static Intent intent(Context context, int count, ArrayList<Photo> selected, boolean onlyVideo,
                                boolean showCamera, boolean cameraOnly, String authority) {
        return new Intent(context, EasyPhotosActivity.class)
                .putExtra(EXTRA_COUNT, count)
                .putParcelableArrayListExtra(EXTRA_SELECTED, selected)
                .putExtra(EXTRA_ONLY_VIDEO, onlyVideo)
                .putExtra(EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EXTRA_CAMERA_ONLY, cameraOnly)
                .putExtra(EXTRA_AUTHORITY, authority);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The picker's state is not kept over a restart.
            finish();
            return;
        }
        Intent intent = getIntent();
        SelectCallback callback = new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // EasyPhotos' own activity also returns the original-image choice under
                // EasyPhotos.RESULT_SELECTED_ORIGINAL, but this stub returns only the photo list
                // and drops isOriginal.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
                finish();
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }
        };
        String authority = intent.getStringExtra(EXTRA_AUTHORITY);
        if (intent.getBooleanExtra(EXTRA_CAMERA_ONLY, false)) {
            CameraFragment.takePhoto(this, authority, callback);
            return;
        }
        ArrayList<Photo> selected = intent.getParcelableArrayListExtra(EXTRA_SELECTED);
        new AlbumDialog(this, AlbumBuilder.getImageEngine(), intent.getIntExtra(EXTRA_COUNT, 1),
                selected == null ? new ArrayList<Photo>() : selected, intent.getBooleanExtra(EXTRA_ONLY_VIDEO, false),
                intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false), authority, callback).show();
    }
}
