/*
 * Opens a resume completion screen with a full status bar. It passes a ResumePrefect object under
 * a string key to a fragment built from the base class's mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.ui.personal.resume.fragment.ResumePerfectFragment;

public class ResumePerfectActivity extends BaseDetailActivity {
    public static final String ARGUMENT_CLASS_RESUME_INFO_COMPLETE = "resume_info_complete";

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    public static void show(Context context, ResumePrefect resume) {
        Intent intent = new Intent(context, ResumePerfectActivity.class);
        // This putExtra compiles only because ResumePrefect matches a Serializable or Parcelable
        // overload of Intent.putExtra.
        intent.putExtra(ARGUMENT_CLASS_RESUME_INFO_COMPLETE, resume);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return ResumePerfectFragment.newInstance(mBundle);
    }
}
