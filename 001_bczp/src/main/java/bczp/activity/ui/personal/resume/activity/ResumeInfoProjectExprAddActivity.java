/*
 * Starts the screen for adding a project-experience entry to a Resume. The Resume travels in a
 * bundle under ARGUMENT_CLASS_RESUME, and ResumeInfoProjectExprAddFragment is built from the
 * inherited mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoProjectExprAddFragment;

public class ResumeInfoProjectExprAddActivity extends BaseDetailActivity {
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
    /**
     * Second key, named after the nested project bean; neither show overload here puts a value
     * under it.
     */
    public static final String ARGUMENT_CLASS_PROJECTLISTBEAN = Resume.ProjectListBean.class.getCanonicalName();
    /**
     * Fragment overload: the result returns to the calling fragment's onActivityResult with this
     * requestCode.
     */
    public static void show(Fragment fragment, int requestCode,Resume bean1) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoProjectExprAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, bean1);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
    /**
     * Context overload: a plain startActivity, so no result comes back to the caller.
     */
    public static void show(Context context, Resume bean1) {
        Intent intent = new Intent(context, ResumeInfoProjectExprAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, bean1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoProjectExprAddFragment.newInstance(mBundle);
    }
}
