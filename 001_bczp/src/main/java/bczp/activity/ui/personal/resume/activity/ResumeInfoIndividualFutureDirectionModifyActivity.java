/*
 * Launches the future-direction editing screen, hosted by
 * ResumeInfoIndividualFutureDirectionModifyFragment. show serializes a Resume into the launch
 * intent and starts the screen for a result, and getFragment builds the fragment from the
 * inherited mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoIndividualFutureDirectionModifyFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:修改未来发展方向
 */

public class ResumeInfoIndividualFutureDirectionModifyActivity extends BaseDetailActivity {

    /**
     * Resume's canonical name, the same string the other Resume-based screens here use as their
     * key.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();

    /**
     * Because the Resume is serialized, changes made on the started screen do not touch
     * resumebean. The caller learns the outcome through onActivityResult under requestCode.
     */
    public static void show(Fragment fragment, int requestCode, Resume resumebean){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoIndividualFutureDirectionModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARGUMENT_CLASS_RESUME,resumebean);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoIndividualFutureDirectionModifyFragment.newInstance(mBundle);

    }
}
