/*
 * Opens the circle topic detail page and hosts CircleTopicDetailFragment, which is built from the
 * base class's mBundle. Callers pass the numeric topic id as a string extra under
 * ARGUMENT_STRING_TOPIC_ID, either with a plain start or for a result. Results are forwarded to
 * the Umeng share API, and the account login helper runs each time the page resumes.
 */
package bczp.activity.ui.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.CircleTopicDetailFragment;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

/**
 * 圈子话题详情页
 */

public class CircleTopicDetailActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_TOPIC_ID = "topic_id";

    /**
     * Converts the id to text, so 42 is stored as "42", and readers must fetch it with getString.
     */
    public static void show(Context context, int id) {
        Intent intent = new Intent(context, CircleTopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_TOPIC_ID, String.valueOf(id));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses the same extras but starts the page for a result, so the calling activity's
     * onActivityResult receives requestCode.
     */
    public static void show(Activity context, int id, int requestCode) {
        Intent intent = new Intent(context, CircleTopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_TOPIC_ID, String.valueOf(id));
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Because super is not called, the framework writes neither view state nor fragment state into
     * outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save instance state
    }

    @Override
    public Fragment getFragment() {
        return CircleTopicDetailFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including when the user returns from screens that this page
        // opened.
        AppAccountHelper.triggerlogin(mActivity,true);
    }
}
