/*
 * Non-cancelable alert shown while the viewer waits for the anchor to answer a co-hosting request.
 * Its only control is the cancel text, which forwards to the CancelCall set by the caller.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

/***
 * 等待主播连麦邀请
 */
public class TIMLiveAnchorLinkWaitDialog extends BaseAlertDialog<TIMLiveAnchorLinkWaitDialog> {
    CancelCall mCancelCall;

    public void setCancelCall(CancelCall cancelCall) {
        mCancelCall = cancelCall;
    }

    public TIMLiveAnchorLinkWaitDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.tim_live_link_wait_dialog, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Outside taps and back presses are ignored, so leaving the wait depends on the cancel
        // callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; closing it is left to the callback's
                // owner, and with no callback set the tap does nothing.
                if (mCancelCall != null) {
                    mCancelCall.onCancel();
                }
            }
        });
    }

    @Override
    public void setUiBeforShow() {

    }


    public interface CancelCall {
        void onCancel();
    }
}
