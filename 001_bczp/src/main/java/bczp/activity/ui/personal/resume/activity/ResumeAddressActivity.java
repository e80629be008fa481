/*
 * Address-picking screen that hosts ResumeAddressFragment under a full dark status bar. It is
 * opened only through show(), which starts it for a result from a fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeAddressFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 地址选择
 */
public class ResumeAddressActivity extends BaseDetailActivity {

    /**
     * No extras are added, and the result returns to the given fragment's onActivityResult under
     * requestCode.
     */
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeAddressActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeAddressFragment.newInstance(mBundle);
    }
}
