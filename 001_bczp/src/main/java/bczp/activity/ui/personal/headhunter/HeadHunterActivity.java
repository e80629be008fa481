/*
 * Hosts HeadHunterFragment as a detail screen, built from the activity's mBundle, with the
 * FULLDARK status bar style.
 */
package bczp.activity.ui.personal.headhunter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

/**
 * 猎头
 */
public class HeadHunterActivity extends BaseDetailActivity {

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return HeadHunterFragment.newInstance(mBundle);
    }

    /**
     * Starts the activity with a bare Intent that carries no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, HeadHunterActivity.class);
        context.startActivity(intent);
    }
}
