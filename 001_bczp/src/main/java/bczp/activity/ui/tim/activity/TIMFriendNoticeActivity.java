/*
 * Opens a detail screen whose content is a new friend-notice fragment. show starts this activity
 * from the given Context, and the base activity asks getFragment for the fragment to host.
 */
package bczp.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.fragment.TIMFriendNoticeFragment;

public class TIMFriendNoticeActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, TIMFriendNoticeActivity.class));
    }

    @Override
    public Fragment getFragment() {
        return TIMFriendNoticeFragment.newInstance();
    }
}
