/*
 * Opens the skill-information editor for a Resume. The Resume goes in as a serialized bundle
 * value, and the activity starts for a result so the calling fragment gets the outcome under its
 * requestCode; getFragment builds the editor fragment from the inherited mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoSkillInformationModifyFragment;

public class ResumeInfoSkillInformationModifyActivity extends BaseDetailActivity {
    /**
     * The bundle key comes from Resume's canonical class name, and the Resume is the only value
     * sent under it.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
    public static void show(Fragment fragment, int requestCode, Resume bean) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoSkillInformationModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME,bean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoSkillInformationModifyFragment.newInstance(mBundle);
    }
}
