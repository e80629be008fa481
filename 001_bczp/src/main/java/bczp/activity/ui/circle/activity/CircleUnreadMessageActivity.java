/*
 * Opens the unread message list page and hosts a CircleUnreadMessageFragment that takes no
 * arguments.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.CircleUnreadMessageFragment;

/**
 * 未读消息列表页
 */

public class CircleUnreadMessageActivity extends BaseDetailActivity {

    /**
     * Starts with no extras and expects no result, so nothing is returned to the caller.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, CircleUnreadMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return CircleUnreadMessageFragment.newInstance();
    }
}
