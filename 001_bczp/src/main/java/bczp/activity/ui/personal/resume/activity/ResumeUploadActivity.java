/*
 * Hosts the resume-upload fragment. show starts it from a fragment for a result, so any result it
 * sets returns to that fragment's onActivityResult with the given requestCode.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeUploadFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeUploadActivity extends BaseDetailActivity {

    /**
     * 上传简历
     */
    public static void show(Fragment fragment, int requestCode) {
        // No extras are attached, which matches newInstance() taking no arguments. getContext()
        // must be non-null, so call this while the fragment is attached.
        Intent intent = new Intent(fragment.getContext(), ResumeUploadActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeUploadFragment.newInstance();
    }
}
