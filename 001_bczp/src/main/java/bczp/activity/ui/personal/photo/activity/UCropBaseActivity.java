/*
 * Hosts UCropBaseFragment as a screen that crops a picture and returns the outcome to whoever
 * launched it. Each show overload wraps a BaseBean in the extras and starts the activity for a
 * result, and getFragment passes mBundle on to the fragment.
 */
package bczp.activity.ui.personal.photo.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.photo.fragment.UCropBaseFragment;

import cn.cytaria.framework.base.BaseBean;

public class UCropBaseActivity extends BaseDetailActivity {
    /**
     * The class name serves as the extras key. UCropBaseFragment reads the value back under the
     * same constant and casts it to CropPicBean, so params must be that type.
     */
    public final static String ARGUMENT_CLASS_CHAT_REQUEST_PARAMS = UCropBaseActivity.class.getName();

    /**
     * Starting through the fragment sends the requestCode reply to that fragment's
     * onActivityResult rather than to its host activity.
     */
    public static void show(Fragment fragment, int requestCode, BaseBean params) {
        Intent intent = new Intent(fragment.getContext(), UCropBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_CHAT_REQUEST_PARAMS, params);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(FragmentActivity activity, int requestCode, BaseBean params) {
        Intent intent = new Intent(activity, UCropBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_CHAT_REQUEST_PARAMS, params);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return UCropBaseFragment.newInstance(mBundle);
    }
}
