package bczp.activity.ui.tim.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.fragment.TIMSelectJobFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Hosts the picker of the peer company's job to send a resume for. The picked job and resume come
 * back to the fragment under requestCode.
 */
public class TIMSelectJobActivity extends BaseDetailActivity {

    public static void show(Fragment fragment, int requestCode, TIMChatInfo chatInfo) {
        Intent intent = new Intent(fragment.getContext(), TIMSelectJobActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, chatInfo);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMSelectJobFragment.newInstance(mBundle);
    }
}
