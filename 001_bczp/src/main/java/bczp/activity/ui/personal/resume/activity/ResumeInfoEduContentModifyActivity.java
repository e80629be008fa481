/*
 * Launches a single-text editing screen hosted by ResumeInfoEduContentModifyFragment. show stores
 * the current text as a String extra and starts the screen for a result, and getFragment passes
 * the inherited mBundle to the fragment factory.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoEduContentModifyFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:修改个人技能/优势
 */

public class ResumeInfoEduContentModifyActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE = "blank_spaces_large_value";
    /**
     * Key for the text being edited, written by show.
     */
    public static final String ARGUMENT_STRING_EDUCONTENT = "edu_content";

    /**
     * educontent is stored as given, including null, and the result is delivered to the calling
     * fragment under ruquestCode.
     */
    public static void show(Fragment fragment, int ruquestCode, String educontent){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoEduContentModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(ARGUMENT_STRING_EDUCONTENT,educontent);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,ruquestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoEduContentModifyFragment.newInstance(mBundle);
    }
}
