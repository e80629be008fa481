/*
 * Opens a detail screen whose content is an AttentionFragment, using the TRANSPARENTDARK status
 * bar style; callers start it through the static show helper, which needs only a Context.
 */
package bczp.activity.ui.personal.attention.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.attention.fragment.AttentionFragment;

import cn.cytaria.framework.base.BaseActivity;

public class AttentionActivity extends BaseDetailActivity {

    /**
     * Starts the activity with a plain intent and no extras, so the fragment is created without
     * arguments.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AttentionActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return AttentionFragment.newInstance();
    }

}
