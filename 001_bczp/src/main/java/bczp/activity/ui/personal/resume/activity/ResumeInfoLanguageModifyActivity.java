/*
 * Opens a screen that edits one ResumeInfoLanguage by handing it in a bundle to a fragment that
 * does the editing. show starts it from a fragment for a result, and getFragment passes the
 * inherited mBundle to the fragment's factory.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumeInfoLanguage;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoLanguageModifyFragment;

public class ResumeInfoLanguageModifyActivity extends BaseDetailActivity {
    /**
     * The key is the bean's fully qualified class name, so whatever reads the bean back must use
     * this same constant.
     */
    public static final String ARGUMENT_CLASS_RESUMEINFO_LANGUAGE = ResumeInfoLanguage.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode, ResumeInfoLanguage bean) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoLanguageModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUMEINFO_LANGUAGE, bean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoLanguageModifyFragment.newInstance(mBundle);
    }
}
