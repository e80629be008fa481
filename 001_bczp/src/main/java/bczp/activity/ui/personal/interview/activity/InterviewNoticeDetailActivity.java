/*
 * Opens the interview notice detail screen and hosts the fragment built by
 * InterviewNoticeDetailFragment.newInstance. show puts the notice into the extras as a
 * Serializable under ARGUMENT_CLASS_INTERVIEW_NOTICE. getFragment passes the base class's mBundle
 * to that fragment factory.
 */
package bczp.activity.ui.personal.interview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.interview.data.InterViewNotice;
import bczp.activity.ui.personal.interview.fragment.InterviewNoticeDetailFragment;

public class InterviewNoticeDetailActivity extends BaseDetailActivity {
    /**
     * The key is the canonical name of the notice class, which is the same text as the key used by
     * EvaluateInterviewPostActivity.
     */
    public static String ARGUMENT_CLASS_INTERVIEW_NOTICE= InterViewNotice.class.getCanonicalName();



    /**
     * Starts the screen without asking for a result.
     */
    public static void show(final Context context, @NonNull InterViewNotice interViewNotice) {

        Intent starter = new Intent(context, InterviewNoticeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_INTERVIEW_NOTICE, interViewNotice);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return InterviewNoticeDetailFragment.newInstance(mBundle);
    }
}
