/*
 * Hosts the report screen. Both static show helpers put an ent sn and a report type into extras
 * under the two keys and launch this activity, and getFragment builds AppReportFragment from the
 * inherited mBundle.
 */
package bczp.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.job.fragment.AppReportFragment;

import cn.cytaria.framework.base.BaseActivity;

public class AppReportActivity extends BaseDetailActivity {
    /**
     * These are the extras keys that show writes; the hosted fragment receives mBundle.
     */
    public static final String ARGUMENT_STRING_ENT_SN = "argument_string_ent_sn";
    public static final String ARGUMENT_STRING_REPORT_TYPE = "argument_string_report_type";

    public static void show(Context context, String entSn, String reportType) {
        Intent intent = new Intent(context, AppReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENT_SN, entSn);
        bundle.putString(ARGUMENT_STRING_REPORT_TYPE, reportType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * This builds the same extras as the Context overload, but launches through the fragment,
     * using its context for the Intent.
     */
    public static void show(Fragment fragment, String entSn, String reportType) {
        Intent intent = new Intent(fragment.getContext(), AppReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENT_SN, entSn);
        bundle.putString(ARGUMENT_STRING_REPORT_TYPE, reportType);
        intent.putExtras(bundle);
        fragment.startActivity(intent);

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    /**
     * A new fragment instance is created on each call from the current mBundle.
     */
    @Override
    public Fragment getFragment() {
        return AppReportFragment.newInstance(mBundle);
    }

}
