/*
 * Opens the referral purchase screen. show() starts it with no extras, so getFragment() builds
 * InnerReferPayFragment.newInstance() without arguments, and that fragment holds the whole page.
 * Only the status bar style is decided here.
 */
package bczp.activity.ui.personal.internalrefer.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.internalrefer.fragment.InnerReferPayFragment;

import cn.cytaria.framework.base.BaseActivity;

public class InnerReferPayActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, InnerReferPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return InnerReferPayFragment.newInstance();
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
