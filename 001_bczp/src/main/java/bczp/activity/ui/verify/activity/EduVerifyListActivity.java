/*
 * Opens the detail screen that lists education verification records, hosting an
 * EduVerifyListFragment under a dark full status bar.
 */
package bczp.activity.ui.verify.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.AppConfig;
import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.verify.fragment.EduVerifyListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class EduVerifyListActivity extends BaseDetailActivity {

    /**
     * Returns silently when AppConfig.isYunNan() is true, so no screen opens and the caller gets
     * no signal that it was skipped.
     */
    public static void show(Context context) {
        //云南不做学历认证
        if (AppConfig.isYunNan())
            return;
        Intent intent = new Intent(context, EduVerifyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return EduVerifyListFragment.newInstance();
    }
}
