/*
 * Centered XPopup dialog showing the coupon tip layout, which reports a tap on its tip image to a
 * listener.
 */
package bczp.activity.view;

import android.content.Context;
import android.view.View;

import bczp.activity.R;

import com.lxj.xpopup.core.CenterPopupView;

public class AppCouponTipDialog extends CenterPopupView {

    OnConfirmListener mOnConfirmListener;

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listener is read at tap time, so it may be set after onCreate; with none set the tap
        // does nothing, and the popup does not dismiss itself.
        findViewById(R.id.iv_tip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnConfirmListener != null){
                    mOnConfirmListener.confirm();
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener){
        mOnConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_coupon_tip_dialog;
    }

    /**
     * Callback for a tap on the tip image.
     */
    public interface OnConfirmListener{
        void confirm();
    }

    public AppCouponTipDialog(Context context) {
        super(context);
    }
}
