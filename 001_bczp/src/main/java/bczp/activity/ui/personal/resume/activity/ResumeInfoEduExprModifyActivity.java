/*
 * Launches the screen for editing one education record, hosted by ResumeInfoEduExprModifyFragment.
 * Both show overloads serialize a Resume.EducationListBean under its canonical-name key. The
 * fragment overload waits for a result; the Context overload does not. getFragment passes the
 * inherited mBundle to the fragment, and the action constants give the two outcomes, modify and
 * delete, distinct integer codes.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoEduExprModifyFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:修改教育经历  action 类型  1为修改教育经历  2为删除教育经历
 */

public class ResumeInfoEduExprModifyActivity extends BaseDetailActivity {

    /**
     * Holds "bczp.activity.ui.personal.resume.bean.Resume.EducationListBean", the same value that
     * ResumeInfoEduExprAddActivity uses for its key.
     */
    public static final String ARGUMENT_CLASS_EDUCATIONLISTBEAN = Resume.EducationListBean.class.getCanonicalName();
    /**
     * The codes 1 and 2 below are distinct, so a reader of the "action" key can tell an edit from
     * a deletion. Neither show overload writes this key.
     */
    public static final String ARGUMENT_RESUME_INFO_EDU_EXPR_MODIFY_ACTION = "action";
    public static final int ARGUMENT_ACTION_RESUME_INFO_EDU_EXPR_MODIFY = 1; //修改教育经历
    public static final int ARGUMENT_ACTION_RESUME_INFO_EDU_EXPR_DELETE = 2; //删除教育经历

    /**
     * The bean is serialized into the intent, so the edit screen works on a copy. The fragment
     * gets the outcome under requestcode.
     */
    public static void show(Fragment fragment, int requestcode, Resume.EducationListBean educationListBean){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoEduExprModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARGUMENT_CLASS_EDUCATIONLISTBEAN,educationListBean);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,requestcode);
    }

    /**
     * Same extras as the fragment overload, but no result comes back to the caller.
     */
    public static void show(Context context, Resume.EducationListBean educationListBean){
        Intent mIntent = new Intent(context, ResumeInfoEduExprModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARGUMENT_CLASS_EDUCATIONLISTBEAN,educationListBean);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoEduExprModifyFragment.newInstance(mBundle);
    }
}
