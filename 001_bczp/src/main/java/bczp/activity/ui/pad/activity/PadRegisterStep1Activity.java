/*
 * Hosts the first registration step of the pad flow: show() packs a JobDetailBean into the launch
 * intent, and getFragment() builds PadRegisterStep1Fragment from the inherited mBundle. On Android
 * 6.0 and later, initView() checks the permission to draw over other apps. If it is missing, a
 * toast asks the user to enable it and the system overlay settings screen opens for this package.
 * When that screen returns, onActivityResult() checks again and closes this step if the permission
 * is still not granted.
 */
package bczp.activity.ui.pad.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.pad.fragment.PadRegisterStep1Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.utils.AppToastHelper;

public class PadRegisterStep1Activity extends BaseDetailActivity {

    /**
     * Request code that ties the overlay settings launch to the recheck in onActivityResult().
     */
    public static final int ARGUMENT_REQUEST_CODE_APP_DIALOG_PERMISSION = 0x01;
    /**
     * The extra key is the bean class's canonical name, so it equals the same-named key in the
     * step 2 and step 3 activities.
     */
    public static final String ARGUMENT_CLASS_JOBDETAIL = JobDetailBean.class.getCanonicalName();

    public static void show(Fragment fragment, JobDetailBean mBean) {
        Intent intent = new Intent(fragment.getContext(), PadRegisterStep1Activity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_JOBDETAIL, mBean);
        intent.putExtras(args);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }


    @Override
    public Fragment getFragment() {
        return PadRegisterStep1Fragment.newInstance(mBundle);
    }

    @Override
    protected void initView() {
        super.initView();
        // Settings.canDrawOverlays exists only from API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AppToastHelper.show("请打开设置“允许显示在其他应用的上层”选项", 3000);
                PadRegisterStep1Activity.this.startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + PadRegisterStep1Activity.this.getPackageName())),
                        ARGUMENT_REQUEST_CODE_APP_DIALOG_PERMISSION);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The overlay settings screen always reports a cancelled result, so its return always
        // reaches the recheck below; other non-OK results leave this screen open.
        if (resultCode != RESULT_OK && requestCode != ARGUMENT_REQUEST_CODE_APP_DIALOG_PERMISSION) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == ARGUMENT_REQUEST_CODE_APP_DIALOG_PERMISSION) {
                if (!Settings.canDrawOverlays(this)) {
                    finish();
                }
            }
        }
    }
}
