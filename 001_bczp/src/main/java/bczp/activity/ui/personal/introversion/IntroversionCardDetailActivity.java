/*
 * Hosts the card detail screen: show() starts it with the card id in a Bundle, and the base detail
 * activity embeds the fragment returned by getFragment, which receives the base class's mBundle.
 */
package bczp.activity.ui.personal.introversion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 内推卡主界面主界面
 */
public class IntroversionCardDetailActivity extends BaseDetailActivity {


    public final static String ARGUMENT_STRING_INTORVERSION_CARDID = "introversion_card_id";

    public IntroversionCardDetailActivity() {
    }

    /**
     * The id is stored under ARGUMENT_STRING_INTORVERSION_CARDID, so any reader of the bundle must
     * use this same key.
     */
    public static void show(Context context, String animrecid) {
        Intent intent = new Intent(context, IntroversionCardDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_INTORVERSION_CARDID, animrecid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return IntroversionCardDetailFragment.newInstance(mBundle);
    }
}
