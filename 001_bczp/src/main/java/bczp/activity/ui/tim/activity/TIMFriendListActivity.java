/*
 * Opens the blacklist screen with no extras; getFragment builds TIMFriendListFragment with no
 * arguments.
 */
package bczp.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.fragment.TIMFriendListFragment;

/**
 * Hosts the IM blacklist (opened from the 消息 tab's header).
 */
public class TIMFriendListActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, TIMFriendListActivity.class));
    }

    @Override
    public Fragment getFragment() {
        // A new fragment on each call, and no intent data is forwarded to it.
        return TIMFriendListFragment.newInstance();
    }
}
