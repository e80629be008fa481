/*
 * Screen for picking a regular resume that hosts PickFullResumeFragment under a full dark status
 * bar. It builds its launch Intent for a caller fragment instead of starting itself.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.PickFullResumeFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 选择常规简历
 */
public class PickFullResumeActivity extends BaseDetailActivity {
    /**
     * Returns the Intent without starting it and without extras, so the caller decides how to
     * launch, for example for a result.
     */
    public static Intent intent(Fragment fragment) {
        return new Intent(fragment.getContext(), PickFullResumeActivity.class);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return PickFullResumeFragment.newInstance(mBundle);
    }

}
