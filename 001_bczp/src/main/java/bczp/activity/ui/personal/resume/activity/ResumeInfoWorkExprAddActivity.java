/*
 * Opens a screen for adding a work-experience entry, passing the whole resume as a serialized
 * extra to a fragment built from the base class's mBundle. The Fragment overload expects a result
 * under requestCode; the Context overload starts the screen with no result.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoWorkExprAddFragment;

public class ResumeInfoWorkExprAddActivity extends BaseDetailActivity {
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
    /**
     * Key for a single entry; neither show method sets it, so the launch extras carry only the
     * resume.
     */
    public static final String ARGUMENT_CLASS_EXPERIENCELISTBEAN = Resume.ExperienceListBean.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode, Resume resume) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoWorkExprAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, resume);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
    public static void show(Context context, Resume resume) {
        Intent intent = new Intent(context, ResumeInfoWorkExprAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, resume);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }




    @Override
    public Fragment getFragment() {
        return ResumeInfoWorkExprAddFragment.newInstance(mBundle);
    }
}
