/*
 * Hosts the blocked-company page as a detail activity whose content is a fresh
 * BlockCompanyFragment, opened through show and drawn with the full-dark status bar style.
 */
package bczp.activity.ui.personal.blockcompany;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

/**
 * 屏蔽企业
 */
public class BlockCompanyActivity extends BaseDetailActivity {
    /**
     * Starts the page with a plain intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, BlockCompanyActivity.class));
    }

    @Override
    public Fragment getFragment() {
        return BlockCompanyFragment.newInstance();
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }
}
