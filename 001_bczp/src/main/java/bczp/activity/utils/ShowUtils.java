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
     * shows from the same Activity reuse it; another Activity gets a fresh one.
     */
    private static CommonProgressDialog progressDialog;

    /**
     * 显示进度框
     */
    public synchronized static void showProgressDialog(Context context) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            if (progressDialog != null && progressDialog.getOwnerActivity() != context) {
                CommonProgressDialog old = progressDialog;
                progressDialog = null;
                try {
                    old.dismiss();
                } catch (Exception ignored) {
                }
            }
            if (progressDialog == null) {
                progressDialog = new CommonProgressDialog(context);
                progressDialog.setOwnerActivity((Activity) context);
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

            // A context that is not an Activity has already returned above, so this cast holds.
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
