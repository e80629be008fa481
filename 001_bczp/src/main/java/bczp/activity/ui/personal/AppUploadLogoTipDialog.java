/*
 * Shows a centered XPopup dialog built from the app_upload_logo_tip_dialog layout, with a close
 * action and an upload action. The close action only dismisses. The upload action calls the
 * callback registered through setOnUploadClickListener and then dismisses, so the caller must
 * register the callback before the user taps. Without it the upload tap does nothing and the
 * dialog stays open. The size and animator overrides just return the XPopup defaults.
 */
package bczp.activity.ui.personal;

import android.content.Context;
import android.view.View;

import bczp.activity.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class AppUploadLogoTipDialog extends CenterPopupView{

    /**
     * Null until setOnUploadClickListener is called. It is read only when the upload action is
     * tapped, so it can be set or replaced any time before that.
     */
    OnUploadClickListener mOnUploadClickListener;

    public AppUploadLogoTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ll_action_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.ll_action_upload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback the tap is ignored and the dialog is not dismissed. With one,
                // onUpload runs first and dismiss is requested after it returns.
                if (mOnUploadClickListener!=null){
                    mOnUploadClickListener.onUpload();
                    dismiss();
                }
            }
        });
    }

    public void setOnUploadClickListener(OnUploadClickListener onUploadClickListener) {
        mOnUploadClickListener = onUploadClickListener;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_upload_logo_tip_dialog;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Package-private, so only classes in this package can implement or name it when registering a
     * callback.
     */
    interface OnUploadClickListener{
        void onUpload();
    }
}
