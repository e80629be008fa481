package cn.cytaria.framework.widget.permission.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import android.app.Dialog;

import cn.cytaria.framework.widget.tip.OnBtnClickL;

/**
 * Untitled dialog on a transparent window, for a subclass that sets its own content, with a left
 * and a right button listener.
 */
public abstract class BaseAlertDialog extends Dialog {

    protected OnBtnClickL mOnBtnLeftClickL;
    protected OnBtnClickL mOnBtnRightClickL;

    public BaseAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The listeners of the left and right buttons; either may be null.
     */
    public void setOnBtnClickL(OnBtnClickL left, OnBtnClickL right) {
        mOnBtnLeftClickL = left;
        mOnBtnRightClickL = right;
    }
}
