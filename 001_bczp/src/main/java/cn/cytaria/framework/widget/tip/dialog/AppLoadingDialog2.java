package cn.cytaria.framework.widget.tip.dialog;

import android.content.Context;

/**
 * Loading dialog with the spinner only, no text.
 */
public class AppLoadingDialog2 extends AppLoadingDialog {

    public AppLoadingDialog2(Context context) {
        super(context);
        mMessage = null;
    }
}
