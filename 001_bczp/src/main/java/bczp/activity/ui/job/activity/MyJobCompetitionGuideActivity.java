/*
 * Guide screen hosting MyJobCompetitionGuideFragment with a dark full-screen status bar. It passes
 * the job serial number under MyJobCompetitionActivity's key, either by a plain start or by a
 * start for a result returned to the calling fragment. getFragment builds the fragment from the
 * base class's mBundle.
 */
package bczp.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.job.fragment.MyJobCompetitionGuideFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MyJobCompetitionGuideActivity extends BaseDetailActivity {

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    public static void show(Context context, String jobSn) {
        Intent intent = new Intent(context, MyJobCompetitionGuideActivity.class);
        // Putting the key in a Bundle and then calling putExtras yields the same single extra that
        // putExtra would set directly.
        Bundle bundle = new Bundle();
        bundle.putString(MyJobCompetitionActivity.ARGUMENT_STRING_JOB_SN, jobSn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Fragment fragment, int requestCode, String jobSn) {
        Intent intent = new Intent(fragment.getContext(), MyJobCompetitionGuideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(MyJobCompetitionActivity.ARGUMENT_STRING_JOB_SN, jobSn);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return MyJobCompetitionGuideFragment.newInstance(mBundle);
    }

}
