package bczp.activity.ui.tim.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.fragment.TIMSendResumeFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Hosts the picker of the resume (online or attachment) to send for a job. The picked resume comes
 * back to the fragment under requestCode.
 */
public class TIMSendResumeActivity extends BaseDetailActivity {

    public static void show(Fragment fragment, int requestCode, TIMCommunicateJobMsg job) {
        Intent intent = new Intent(fragment.getContext(), TIMSendResumeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_JOB, job);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMSendResumeFragment.newInstance(mBundle);
    }
}
