/*
 * Opens the page for adding a friend label and hosts a HomepageMyFriendLabelAddFragment that takes
 * no arguments.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.HomepageMyFriendLabelAddFragment;

/**
 * 添加标签activity
 */

public class HomepageMyFriendLabelAddActivity extends BaseDetailActivity {
    /**
     * Does a plain start with no extras, so nothing is returned to the caller.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, HomepageMyFriendLabelAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return HomepageMyFriendLabelAddFragment.newInstance();
    }
}
