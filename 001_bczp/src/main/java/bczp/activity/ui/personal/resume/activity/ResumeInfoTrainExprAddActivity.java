/*
 * Opens the screen for adding a training-experience entry, sending no data. From a fragment it
 * starts for a result with the given request code, from a Context it starts plainly, and
 * getFragment builds ResumeInfoTrainExprAddFragment without arguments.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoTrainExprAddFragment;

public class ResumeInfoTrainExprAddActivity extends BaseDetailActivity {

    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoTrainExprAddActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }
    /**
     * No result returns to the caller on this path.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeInfoTrainExprAddActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoTrainExprAddFragment.newInstance();
    }
}
