/*
 * Hosts the report list screen. The show helpers launch this activity with no extras, from a
 * Context or a Fragment, and getFragment supplies AppReportListFragment.
 */
package bczp.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.job.fragment.AppReportListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class AppReportListActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, AppReportListActivity.class);
        context.startActivity(intent);
    }

    public static void show(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), AppReportListActivity.class);
        fragment.startActivity(intent);

    }

    /**
     * This style differs from the TRANSPARENTDARK used by the report detail screen.
     */
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return AppReportListFragment.newInstance();
    }
}
