/*
 * Opens the customer-service chat by building its peer in code: a TIMChatInfo with the SYS_SERVICE
 * id and a fixed title. The peer is sent as JSON under ARGUMENT_CLASS_TIMCHAT_INFO, the same way
 * TIMChatActivity sends one, and getFragment passes that bundle to TIMServiceFragment.
 */
package bczp.activity.ui.tim.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.fragment.TIMServiceFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.widget.gson.GsonConvert;

/**
 * Hosts the customer-service bot, the chat with the "sys_service" channel.
 */
public class TIMServiceActivity extends BaseDetailActivity {

    public static void show(Context context) {
        TIMChatInfo chatInfo = new TIMChatInfo();
        // With this id, isCustomService is true for the peer.
        chatInfo.setId(TIMConfig.SYS_SERVICE);
        chatInfo.setChatName("官方小助手");
        Intent intent = new Intent(context, TIMServiceActivity.class);
        Bundle bundle = new Bundle();
        // Sent as JSON, not Serializable, the same form the chat screens read under this key.
        bundle.putString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(chatInfo));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMServiceFragment.newInstance(mBundle);
    }
}
