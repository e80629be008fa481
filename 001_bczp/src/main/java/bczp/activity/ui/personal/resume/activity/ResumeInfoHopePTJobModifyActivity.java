/*
 * Launches the part-time job-intention editing screen, hosted by
 * ResumeInfoHopePTJobModifyFragment. show serializes a Resume into the intent and waits for a
 * result, and getFragment passes the inherited mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoHopePTJobModifyFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:修改兼职求职意向
 */

public class ResumeInfoHopePTJobModifyActivity extends BaseDetailActivity {

    /**
     * The key is Resume's canonical name, identical to the Resume key of the full-time intention
     * screen.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();

    /**
     * The started screen receives a serialized copy of resumebean, and the outcome returns to the
     * fragment under ruquestCode.
     */
    public static void show(Fragment fragment, int ruquestCode, Resume resumebean){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoHopePTJobModifyActivity.class);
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
        return ResumeInfoHopePTJobModifyFragment.newInstance(mBundle);
    }
}
