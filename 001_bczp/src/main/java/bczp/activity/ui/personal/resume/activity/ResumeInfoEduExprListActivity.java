package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoEduExprListFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:教育经历列表
 */

public class ResumeInfoEduExprListActivity extends BaseDetailActivity {

    /**
     * The key is the canonical name of Resume, the same string the other Resume-carrying screens
     * here use.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();

    /**
     * The whole Resume is passed as a Serializable, and the list's result returns to the fragment
     * under requestcode.
     */
    public static void show(Fragment fragment, int requestcode, Resume resumebean){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoEduExprListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARGUMENT_CLASS_RESUME,resumebean);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,requestcode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoEduExprListFragment.newInstance(mBundle);
    }
}
