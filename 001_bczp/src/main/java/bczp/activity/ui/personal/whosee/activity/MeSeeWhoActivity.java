/*
 * Opens a detail screen holding the fragment from MeSeeWhoFragment.newInstance(), with the
 * transparent dark status bar style; show starts it from the given context.
 */
package bczp.activity.ui.personal.whosee.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.whosee.fragment.MeSeeWhoFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MeSeeWhoActivity extends BaseDetailActivity {

    public static void show(Context context) {
        // The intent carries no extras or flags, so the screen opens the same way each time.
        Intent intent = new Intent(context, MeSeeWhoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return MeSeeWhoFragment.newInstance();
    }
}
