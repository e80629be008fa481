package cn.cytaria.framework.view;

import android.content.Context;

import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog;

/**
 * Progress dialog of the old show helpers: the loading spinner with "加载中...", which the back
 * key cancels.
 */
public class CommonProgressDialog extends AppLoadingDialog {

    public CommonProgressDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
