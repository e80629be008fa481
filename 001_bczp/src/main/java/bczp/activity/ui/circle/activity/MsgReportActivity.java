/*
 * Opens the report page for one item. The item's id and a report type travel in one bundle that
 * reaches MsgReportFragment through the base class's mBundle, and the page uses a TRANSPARENTDARK
 * status bar.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.MsgReportFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 新鲜事举报页
 */

public class MsgReportActivity extends BaseDetailActivity {
    public static final String ARGUMENT_INT_REPORT_ID = "argument_int_report_id";
    public static final String ARGUMENT_INT_REPORT_TYPE = "argument_int_report_type";

    /**
     * Despite the key's name, the id is stored with putString, so readers must use getString; the
     * report type goes in with putInt.
     */
    public static void show(Context context, String id, int reportType) {
        Intent intent = new Intent(context, MsgReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_INT_REPORT_ID, id);
        bundle.putInt(ARGUMENT_INT_REPORT_TYPE,reportType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return MsgReportFragment.newInstance(mBundle);
    }
}
