package bczp.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.fragment.TIMSettingFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Hosts the settings of one chat (pin, blacklist, auto-reply, report). The peer is passed as a
 * Serializable TIMChatInfo.
 */
public class TIMSettingActivity extends BaseDetailActivity {

    public static void show(Context context, TIMChatInfo chatInfo) {
        Intent intent = new Intent(context, TIMSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, chatInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMSettingFragment.newInstance(mBundle);
    }
}
