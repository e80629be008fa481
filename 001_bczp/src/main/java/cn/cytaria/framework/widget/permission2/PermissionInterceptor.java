package cn.cytaria.framework.widget.permission2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.permission.PermissionDialog;

/**
 * The app's handling around an XXPermissions request. While the system asks, a note at the top of
 * the screen says what each permission is for (PermissionDescriptionConvert). A refusal is passed
 * on to the caller; a refusal with "don't ask again" also offers the app's settings page, and a
 * plain refusal shows a toast.
 * <p>
 * XXPermissions calls requestPermissions before the system is asked, then grantedPermissions
 * and/or deniedPermissions with the outcome, which pass it on to the caller's OnPermissionCallback.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private PopupWindow mDescriptionWindow;

    /**
     * Shows what the permissions are for, then asks the system; the note stays while the system
     * request is open.
     */
    @Override
    public void requestPermissions(Activity activity, OnPermissionCallback callback,
                                   List<String> allPermissions) {
        showDescription(activity, allPermissions);
        IPermissionInterceptor.super.requestPermissions(activity, callback, allPermissions);
    }

    private void showDescription(Activity activity, List<String> allPermissions) {
        String description = PermissionDescriptionConvert.getPermissionDescription(activity,
                allPermissions);
        if (TextUtils.isEmpty(description) || activity.isFinishing()) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        int padding = UIHelper.dpToPx(activity, 12);
        TextView text = new TextView(activity);
        text.setText(description);
        text.setTextColor(Color.parseColor("#333333"));
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(UIHelper.dpToPx(activity, 8));
        text.setBackground(background);
        dismissDescription();
        mDescriptionWindow = new PopupWindow(text, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDescriptionWindow.setTouchable(false);
        mDescriptionWindow.setFocusable(false);
        final int top = UIHelper.getStatusBarHeight(activity) + padding;
        decorView.post(new Runnable() {
            @Override
            public void run() {
                if (mDescriptionWindow != null && decorView.getWindowToken() != null) {
                    mDescriptionWindow.showAtLocation(decorView, Gravity.TOP, 0, top);
                }
            }
        });
    }

    @Override
    public void grantedPermissions(Activity activity, List<String> allPermissions,
                                   List<String> grantedPermissions, boolean allGranted,
                                   OnPermissionCallback callback) {
        dismissDescription();
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }

    @Override
    public void deniedPermissions(final Activity activity, List<String> allPermissions,
                                  List<String> deniedPermissions, boolean doNotAskAgain,
                                  OnPermissionCallback callback) {
        dismissDescription();
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        List<String> names = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        String joined = names.isEmpty() ? "所需权限" : TextUtils.join("、", names);
        if (!doNotAskAgain) {
            AppToastHelper.error("授权失败，请正确授予" + joined);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PermissionDialog.newInstance(activity)
                .setTitle("授权提醒")
                .setContent("获取" + joined + "失败，请在系统设置中手动授予")
                .setOk("前往授权")
                .setOnCallback(new PermissionDialog.OnCallback() {
                    @Override
                    public void callback(PermissionDialog.DialogObject dialogObject) {
                        dialogObject.dialog.cancel();
                        activity.startActivity(new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .show();
    }

    private void dismissDescription() {
        if (mDescriptionWindow != null) {
            if (mDescriptionWindow.isShowing()) {
                mDescriptionWindow.dismiss();
            }
            mDescriptionWindow = null;
        }
    }
}
