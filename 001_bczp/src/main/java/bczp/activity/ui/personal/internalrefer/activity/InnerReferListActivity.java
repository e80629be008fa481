/*
 * Shows the referral order list. show() starts it without extras, and getFragment() supplies a new
 * InnerReferListFragment, so all list content comes from that fragment. Only the transparent dark
 * status bar style is set here.
 */
package bczp.activity.ui.personal.internalrefer.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.internalrefer.fragment.InnerReferListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class InnerReferListActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, InnerReferListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return InnerReferListFragment.newInstance();
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
