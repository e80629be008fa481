package bczp.activity.ui.personal.photo.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.photo.fragment.AppCropPictureFragment;

/**
 * Host of AppCropPictureFragment: crops the avatar picture at the given path; the result comes
 * back to the calling fragment with the cropped file under "crop_path".
 */
public class AppCropPictureActivity extends BaseDetailActivity {

    public static void show(Fragment fragment, int requestCode, String path) {
        Intent intent = new Intent(fragment.getContext(), AppCropPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return AppCropPictureFragment.newInstance(mBundle);
    }
}
