/*
 * Launches the contact-details editing screen, which hosts ResumeInfoContactModifyFragment. show
 * serializes a Resume into the launch intent and waits for a result, and getFragment builds the
 * fragment from the inherited mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoContactModifyFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:修改人联系方式
 */

public class ResumeInfoContactModifyActivity extends BaseDetailActivity {

    /**
     * The key is Resume's fully qualified name, "bczp.activity.ui.personal.resume.bean.Resume",
     * the same string that other screens build from Resume.class.getCanonicalName().
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();

    /**
     * The Resume is serialized into the intent, so the started screen receives a copy rather than
     * the caller's instance.
     */
    public static void show(Fragment fragment, int ruquestCode, Resume resumebean){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoContactModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARGUMENT_CLASS_RESUME,resumebean);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,ruquestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoContactModifyFragment.newInstance(mBundle);
    }
}
