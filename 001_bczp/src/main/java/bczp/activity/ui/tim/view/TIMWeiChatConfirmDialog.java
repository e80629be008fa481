/*
 * A centred popup whose layout supplies three text views, which onCreate fills and wires to click
 * handlers. The listener is read at click time, so it may be set before or after the popup is
 * shown.
 */
package bczp.activity.ui.tim.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks whether to exchange WeChat IDs with the chat peer. Confirm only tells the listener; the
 * listener dismisses the popup when done. Cancel dismisses it.
 */
public class TIMWeiChatConfirmDialog extends CenterPopupView {

    private OnConfirmListener mOnConfirmListener;

    public TIMWeiChatConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain tv_content, tv_cancel and tv_confirm, or the lookups in onCreate
        // throw.
        return R.layout.tim_weichat_confirm_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText("确定与对方交换微信吗？");
        ((TextView) findViewById(R.id.tv_cancel)).setText("取消");
        ((TextView) findViewById(R.id.tv_confirm)).setText("确定");
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm falls back to closing the popup, so a click then
                // still dismisses it.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.confirm();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Passing null clears the listener, and confirm then just dismisses.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void confirm();
    }
}
