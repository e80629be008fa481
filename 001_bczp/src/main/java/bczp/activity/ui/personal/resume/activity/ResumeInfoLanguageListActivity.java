/*
 * Launches the language list screen, hosted by ResumeInfoLanguageListFragment. show attaches an
 * empty Bundle and starts the screen for a result, and getFragment builds the fragment from the
 * inherited mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoLanguageListFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:语言列表
 */

public class ResumeInfoLanguageListActivity extends BaseDetailActivity {

    public static void show(Fragment fragment, int requestCode, String language) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoLanguageListActivity.class);
        Bundle bundle = new Bundle();
        // Only an empty Bundle is attached, so no key is written before startActivityForResult.
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // The fragment receives the inherited mBundle rather than calling a no-argument
        // newInstance, as the add screen does.
        return ResumeInfoLanguageListFragment.newInstance(mBundle);
    }
}
