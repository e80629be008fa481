/*
 * Launches the job-intention editing screen, hosted by ResumeInfoHopeJobModifyFragment. Both show
 * overloads serialize a Resume into the intent and wait for a result. The second also stores a
 * boolean under "tip_industry". getFragment hands the inherited mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoHopeJobModifyFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:修改求职意向
 */

public class ResumeInfoHopeJobModifyActivity extends BaseDetailActivity {

    /**
     * Same value as the Resume key in the sibling screens: Resume's canonical name.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
    /**
     * Boolean extra that only the four-argument show writes.
     */
    public static final String ARGUMENT_BOOLEAN_RESUME_TIP_INDUSTRY = "tip_industry";

    /**
     * Leaves "tip_industry" out of the Bundle, and Bundle.getBoolean returns false for an absent
     * key, so this overload behaves as if tip_industry were false.
     */
    public static void show(Fragment fragment, int ruquestCode, Resume resumebean){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoHopeJobModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARGUMENT_CLASS_RESUME,resumebean);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,ruquestCode);
    }

    /**
     * Writes the Resume and the flag into one Bundle. Passing false here stores the same value a
     * reader would get from the three-argument overload.
     */
    public static void show(Fragment fragment, int ruquestCode, Resume resumebean, boolean tip_industry){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoHopeJobModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARGUMENT_CLASS_RESUME,resumebean);
        mBundle.putBoolean(ARGUMENT_BOOLEAN_RESUME_TIP_INDUSTRY,tip_industry);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,ruquestCode);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoHopeJobModifyFragment.newInstance(mBundle);
    }
}
