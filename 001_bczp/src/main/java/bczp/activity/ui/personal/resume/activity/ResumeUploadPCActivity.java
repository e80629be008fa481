/*
 * Hosts the PC resume-upload fragment. show puts webUrl into a Bundle and starts this activity
 * with startActivity, so no result comes back. getFragment hands the inherited mBundle to the
 * fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeUploadPCFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeUploadPCActivity extends BaseDetailActivity {
    public static void show(Fragment fragment, String webUrl) {
        Intent intent = new Intent(fragment.getContext(), ResumeUploadPCActivity.class);
        Bundle bundle = new Bundle();
        // The key is a bare string literal rather than a constant, so whatever reads it must use
        // exactly this spelling.
        bundle.putString("webUrl", webUrl);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeUploadPCFragment.newInstance(mBundle);
    }
}
