/*
 * Offers three ways to upload an attachment in an XPopup bottom sheet: phone, PC and WeChat.
 * onCreate wires the close icon and the three option rows. Each row first dismisses the popup,
 * then calls the matching OnUploadTypeListener method if a listener was set through
 * setOnClickListener. getImplLayoutId supplies the layout the popup inflates.
 */
package bczp.activity.ui.personal.resume.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 上传附件
 */
public class ResumeWorksUploadTypeDialog extends BottomPopupView {

    public ResumeWorksUploadTypeDialog(Context context) {
        super(context);
    }

    /**
     * Read at click time, so it can be set before or after the popup is created. While it is null,
     * the rows only dismiss.
     */
    OnUploadTypeListener mOnUploadTypeListener;

    @Override
    protected void onCreate()   {
        super.onCreate();
        ImageView mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        findViewById(R.id.ll_upload_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the listener runs with the popup
                // already closing.
                dialog.dismiss();
                if (mOnUploadTypeListener != null)
                    mOnUploadTypeListener.phone();
            }
        });

        findViewById(R.id.ll_upload_pc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOnUploadTypeListener != null)
                    mOnUploadTypeListener.pc();
            }
        });

        findViewById(R.id.ll_upload_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOnUploadTypeListener != null)
                    mOnUploadTypeListener.weixin();
            }
        });
    }

    /**
     * Overload that takes the upload listener; it is separate from the View click listener of the
     * same name.
     */
    public void setOnClickListener(ResumeWorksUploadTypeDialog.OnUploadTypeListener onClickListener) {
        this.mOnUploadTypeListener = onClickListener;
    }

    public interface OnUploadTypeListener{
        void pc();
        void phone();
        void weixin();
    }

    /**
     * This override and the next two only return the parent's values.
     */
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
        return R.layout.resume_works_upload_dialog;
    }

    /**
     * Returns 0 rather than a fixed height; getPopupWidth below does the same for width.
     */
    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }
}
