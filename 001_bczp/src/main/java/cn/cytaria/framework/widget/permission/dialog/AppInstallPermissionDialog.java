/*
 * Shows the install-permission prompt from its own layout. Tapping the cancel icon or the open
 * area first dismisses the dialog, then calls the inherited left or right button listener,
 * whichever matches, if one is set.
 */
package cn.cytaria.framework.widget.permission.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.cytaria.framework.R;

/**
 * @描述 APP安装未知权限允许弹窗
 */
public class AppInstallPermissionDialog extends BaseAlertDialog {
    public AppInstallPermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the layout root's own size settings, so the size is
        // set again in setContentView below.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_install_permission, null);
        ImageView ivCancel = (ImageView) mView.findViewById(R.id.iv_cancel);
        FrameLayout fl_open = (FrameLayout) mView.findViewById(R.id.fl_open);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the listener, so the dialog is already closed when the
                // callback runs.
                dismiss();
                if (mOnBtnLeftClickL != null)
                    mOnBtnLeftClickL.onBtnClick();
            }
        });
        fl_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnBtnRightClickL != null)
                    mOnBtnRightClickL.onBtnClick();
            }
        });

        // Wrap-content on both sides sizes the dialog to the inflated layout.
        setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
