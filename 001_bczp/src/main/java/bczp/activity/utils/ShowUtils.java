package bczp.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import cn.cytaria.framework.view.CommonProgressDialog;

/**
 * 界面展示相关
 */
@Deprecated
public class ShowUtils {

    /**
     * One dialog for the whole app. It lives until dismissProgressDialog clears it, and later
     * shows reuse it whatever context they pass.
     */
    private static CommonProgressDialog progressDialog;

    /**
     * 显示进度框
     */
    public synchronized static void showProgressDialog(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (progressDialog == null) {
                progressDialog = new CommonProgressDialog(context);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Clearing the static field makes the next show build a fresh dialog.
                        dismissProgressDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            // A context that is not an Activity fails this cast. The catch swallows the exception
            // and no dialog is shown.
            if (context != null && !((Activity) context).isFinishing()) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 消失进度框
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog == null) {
                return;
            }
            progressDialog.dismiss();
            progressDialog = null;
        } catch (Exception e) {

        }
    }
}
