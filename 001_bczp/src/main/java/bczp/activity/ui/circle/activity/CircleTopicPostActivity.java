/*
 * Opens the topic posting page for a result and hosts CircleTopicPostFragment, which is built from
 * the base class's mBundle.
 */
package bczp.activity.ui.circle.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.CircleTopicPostFragment;

/**
 * 话题发帖 activity
 */

public class CircleTopicPostActivity extends BaseDetailActivity {

    public static String ARGUMENT_STRING_TOPIC_ID = "topic_id";

    /**
     * The topic id goes in as a string extra, and the result returns to the calling fragment's
     * onActivityResult. That fragment must be attached, because getContext and
     * startActivityForResult both need a host.
     */
    public static void show(Fragment context, int requestCode, String topicId) {
        Intent intent = new Intent(context.getContext(), CircleTopicPostActivity.class);
        intent.putExtra(ARGUMENT_STRING_TOPIC_ID, topicId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return CircleTopicPostFragment.newInstance(mBundle);
    }
}
