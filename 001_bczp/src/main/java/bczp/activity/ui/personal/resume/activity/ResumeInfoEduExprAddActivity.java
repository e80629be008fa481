/*
 * Launches the screen for adding an education record, hosted by ResumeInfoEduExprAddFragment.
 * Neither show overload attaches extras, and getFragment builds the fragment with no arguments.
 * One overload waits for a result; the other does not.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoEduExprAddFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:添加教育经历
 */

public class ResumeInfoEduExprAddActivity extends BaseDetailActivity {

    /**
     * The key is the nested bean's canonical name,
     * "bczp.activity.ui.personal.resume.bean.Resume.EducationListBean", with dots rather than the
     * '$' of a binary name.
     */
    public static final String ARGUMENT_CLASS_EDUCATIONLISTBEAN = Resume.EducationListBean.class.getCanonicalName();

    /**
     * This overload returns the outcome to the fragment's onActivityResult under requestCode.
     */
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoEduExprAddActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload requests no result, so the caller learns nothing back from this screen.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeInfoEduExprAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoEduExprAddFragment.newInstance();
    }
}
