package cn.cytaria.framework.widget.permission;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The dialog that explains a permission request: a title, a text, a confirm button with the given
 * text and a cancel button. It can't be closed any other way, so each showing ends in exactly one
 * of the two callbacks.
 */
public class PermissionDialog {

    private final Context mContext;
    private String mTitle;
    private CharSequence mContent;
    private String mOk = "确定";
    private String mCancel = "取消";
    private OnCallback mOnCallback;
    private OnCallback mCancelOnCallback;

    private PermissionDialog(Context context) {
        mContext = context;
    }

    public static PermissionDialog newInstance(Context context) {
        return new PermissionDialog(context);
    }

    public PermissionDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public PermissionDialog setContent(CharSequence content) {
        mContent = content;
        return this;
    }

    /**
     * The confirm button's text.
     */
    public PermissionDialog setOk(String ok) {
        mOk = ok;
        return this;
    }

    public PermissionDialog setOnCallback(OnCallback callback) {
        mOnCallback = callback;
        return this;
    }

    public PermissionDialog setCancelOnCallback(OnCallback callback) {
        mCancelOnCallback = callback;
        return this;
    }

    public DialogObject show() {
        final DialogObject dialogObject = new DialogObject();
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(mContent)
                .setCancelable(false)
                .setPositiveButton(mOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mOnCallback != null) {
                            mOnCallback.callback(dialogObject);
                        } else {
                            dialogObject.dialog.cancel();
                        }
                    }
                })
                .setNegativeButton(mCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mCancelOnCallback != null) {
                            mCancelOnCallback.callback(dialogObject);
                        } else {
                            dialogObject.dialog.cancel();
                        }
                    }
                })
                .create();
        dialogObject.dialog = dialog;
        dialog.show();
        return dialogObject;
    }

    /**
     * The dialog shown, handed to the callbacks so they can close it.
     */
    public static class DialogObject {
        public Dialog dialog;
    }

    public interface OnCallback {
        void callback(DialogObject dialogObject);
    }
}
