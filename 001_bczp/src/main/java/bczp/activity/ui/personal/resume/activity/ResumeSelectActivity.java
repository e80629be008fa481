/*
 * Opens the resume selection screen with a dark full status bar and no extras. The multi-resume
 * branch of ResumeManageActivity1 leads here, and the hosted fragment comes from a no-argument
 * factory.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeSelectFragment;

public class ResumeSelectActivity extends BaseDetailActivity {

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeSelectActivity.class);
        context.startActivity(intent);
    }


    @Override
    public Fragment getFragment() {
        return ResumeSelectFragment.newInstance();
    }
}
