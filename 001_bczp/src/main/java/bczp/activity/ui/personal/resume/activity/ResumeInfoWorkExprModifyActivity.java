/*
 * Opens a screen for changing or deleting one work-experience entry, which is carried as a
 * serialized extra into a fragment built from the base class's mBundle. It can be launched from a
 * fragment with a request code, so a result comes back to it, or from any Context with no result.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoWorkExprModifyFragment;

public class ResumeInfoWorkExprModifyActivity extends BaseDetailActivity {
    /**
     * Action key with codes 1 (modify) and 2 (delete) naming the two outcomes; the training-entry
     * screen uses the same key string and values.
     */
    public static final String ARGUMENT_RESUME_INFO_WORK_EXPR_MODIFY_ACTION = "action";
    public static final int ARGUMENT_ACTION_RESUME_INFO_WORK_EXPR_MODIFY = 1;
    public static final int ARGUMENT_ACTION_RESUME_INFO_WORK_EXPR_DELETE = 2;
    /**
     * Canonical-name key, equal in value to the one on the work-content screen, because both name
     * Resume.ExperienceListBean.
     */
    public static final String ARGUMENT_CLASS_EXPERIENCELISTBEAN = Resume.ExperienceListBean.class.getCanonicalName();


    public static void show(Fragment fragment, int requestCode, Resume.ExperienceListBean experienceListBean) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoWorkExprModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EXPERIENCELISTBEAN, experienceListBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Context context, Resume.ExperienceListBean experienceListBean) {
        Intent intent = new Intent(context, ResumeInfoWorkExprModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EXPERIENCELISTBEAN, experienceListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoWorkExprModifyFragment.newInstance(mBundle);
    }
}
