package bczp.activity.ui.tim.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Warns before blacklisting the chat peer (no more messages either way). Confirm tells the
 * listener and closes; cancel only closes.
 */
public class BlackFriendTipDialog extends CenterPopupView {

    private OnChangeListener mOnChangeListener;

    public BlackFriendTipDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tim_black_friend_tip_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText("加入黑名单后，你将不再收到对方的消息，确定拉黑吗？");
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
                if (mOnChangeListener != null) {
                    mOnChangeListener.onClick();
                }
                dismiss();
            }
        });
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onClick();
    }
}
