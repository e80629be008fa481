/*
 * Hosts the refund-application screen: show() starts this activity with the referral number as an
 * extra, and getFragment() passes the inherited mBundle to
 * InnerReferApplyDrawbackFragment.newInstance. The fragment builds the form, and the status bar
 * uses the transparent dark style.
 */
package bczp.activity.ui.personal.internalrefer.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.internalrefer.fragment.InnerReferApplyDrawbackFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * <p>
 * 功能：申请退款Activity
 */
public class InnerReferDrawbackActivity extends BaseDetailActivity {
    /**
     * Extra key for the referral number. Whatever reads it back must use this same constant.
     */
    public static final String ARGUMENT_STRING_INNER_REFER_NO = "refer_no";

    public static void show(Context context, String referNo) {
        Intent intent = new Intent(context, InnerReferDrawbackActivity.class);
        intent.putExtra(ARGUMENT_STRING_INNER_REFER_NO, referNo);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // The fragment sees only what mBundle holds. Any value it needs has to reach it through
        // that bundle.
        return InnerReferApplyDrawbackFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
