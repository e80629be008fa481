/*
 * Opens the company video zone. show starts this host with no extras, and getFragment supplies an
 * EntVideoThemeFragment under a transparent status bar.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.fragment.EntVideoThemeFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * description 公司视频专区
 */
public class EntVideoThemeActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, EntVideoThemeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENT;
    }

    @Override
    public Fragment getFragment() {
        // No bundle is passed here, so the fragment receives nothing from the launching intent.
        return EntVideoThemeFragment.newInstance();
    }
}
