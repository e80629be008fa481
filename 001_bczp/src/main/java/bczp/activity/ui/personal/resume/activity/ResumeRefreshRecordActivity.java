/*
 * Opens the resume refresh-record screen with no launch extras, and its fragment comes from a
 * factory that takes no arguments.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeRefreshRecordFragment;

public class ResumeRefreshRecordActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeRefreshRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return ResumeRefreshRecordFragment.newInstance();
    }
}
