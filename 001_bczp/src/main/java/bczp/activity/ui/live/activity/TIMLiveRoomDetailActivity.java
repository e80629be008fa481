/*
 * Opens the detail page for one live item, carrying a serialized TIMLiveItem under a key built
 * from its canonical class name. TIMLiveRoomDetailFragment is then created from the base class's
 * mBundle. The three show overloads differ only in how the screen is started. The Context version
 * expects no result. The Fragment and Activity versions use startActivityForResult, so the
 * caller's onActivityResult later receives the given requestCode.
 */
package bczp.activity.ui.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.fragment.TIMLiveRoomDetailFragment;

import cn.cytaria.framework.base.BaseActivity;

public class TIMLiveRoomDetailActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_TIMLIVEITEM = TIMLiveItem.class.getCanonicalName();

    public static void show(Context context, TIMLiveItem liveItem) {
        Intent intent = new Intent(context, TIMLiveRoomDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TIMLIVEITEM, liveItem);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Fragment fragment, int requestCode, TIMLiveItem liveItem) {
        // The Intent is built from the fragment's context, so the fragment must be attached when
        // this runs; the result is delivered to the fragment, not to its host activity.
        Intent intent = new Intent(fragment.getContext(), TIMLiveRoomDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TIMLIVEITEM, liveItem);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity activity, int requestCode, TIMLiveItem liveItem) {
        Intent intent = new Intent(activity, TIMLiveRoomDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TIMLIVEITEM, liveItem);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return TIMLiveRoomDetailFragment.newInstance(mBundle);
    }
}
