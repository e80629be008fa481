package bczp.activity.ui.tim.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.fragment.TIMChatFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.widget.gson.GsonConvert;

/**
 * Hosts the chat with one peer. The peer goes to TIMChatFragment as JSON under
 * ARGUMENT_CLASS_TIMCHAT_INFO, the same way notifications start this screen.
 */
public class TIMChatActivity extends BaseDetailActivity {

    public static void show(Context context, TIMChatInfo chatInfo) {
        Intent intent = new Intent(context, TIMChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(chatInfo));
        intent.putExtras(bundle);
        // Also started from the application context (notifications, helpers).
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMChatFragment.newInstance(mBundle);
    }
}
