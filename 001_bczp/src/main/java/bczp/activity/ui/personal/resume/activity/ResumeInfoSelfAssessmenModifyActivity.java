/*
 * Opens the self-assessment editor for a Resume. show puts the Resume into a bundle and starts
 * this activity for a result from a fragment, and getFragment passes the inherited mBundle to
 * ResumeInfoSelfAssessmenModifyFragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoSelfAssessmenModifyFragment;

public class ResumeInfoSelfAssessmenModifyActivity extends BaseDetailActivity {
    /**
     * The key is Resume's fully qualified name, so whatever reads the Resume back must use this
     * same constant.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
    public static void show(Fragment fragment, int requestCode, Resume bean) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoSelfAssessmenModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, bean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoSelfAssessmenModifyFragment.newInstance(mBundle);
    }
}
