/*
 * Launches the screen for adding a language skill, hosted by ResumeInfoLanguageAddFragment. show
 * attaches an empty Bundle and waits for a result, and getFragment builds the fragment with no
 * arguments.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoLanguageAddFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:添加语言能力
 */

public class ResumeInfoLanguageAddActivity extends BaseDetailActivity {

    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoLanguageAddActivity.class);
        Bundle bundle = new Bundle();
        // The attached Bundle has no entries, so the intent carries no data for the screen.
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        // FULLDARK, the style shared by the three language screens.
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoLanguageAddFragment.newInstance();
    }
}
