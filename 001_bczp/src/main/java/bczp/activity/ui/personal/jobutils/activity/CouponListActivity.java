/*
 * Opens the coupon list screen: show starts this activity from a Context with a plain intent, and
 * the two overrides of BaseDetailActivity supply a new CouponListFragment as content and the
 * FULLDARK status bar style.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.CouponListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class CouponListActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return CouponListFragment.newInstance();
    }
}
