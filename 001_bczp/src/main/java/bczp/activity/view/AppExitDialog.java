/*
 * Exit confirmation dialog that inflates the popup_exit layout and forwards its two buttons to the
 * left and right button listeners of BaseAlertDialog.
 */
package bczp.activity.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

/**
 * 退出弹窗
 */
public class AppExitDialog extends BaseAlertDialog<AppExitDialog> {

    /**
     * Cached in onCreateView so setUiBeforShow can attach listeners, which needs onCreateView to
     * run first.
     */
    private TextView mBtnConfirm, mBtnCancel;

    public AppExitDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.popup_exit, null);
        mBtnConfirm = (TextView) inflate.findViewById(R.id.btn_confirm);
        mBtnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Confirm calls the left listener and cancel calls the right one; a missing listener makes
        // the tap do nothing, and neither button dismisses here.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnLeftClickL != null) {
                    mOnBtnLeftClickL.onBtnClick();
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnRightClickL != null) {
                    mOnBtnRightClickL.onBtnClick();
                }
            }
        });
    }

}
