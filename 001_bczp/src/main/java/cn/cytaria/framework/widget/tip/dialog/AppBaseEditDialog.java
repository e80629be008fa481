/*
 * Edit dialog on the standard alert frame: onCreateView puts a styled one-line EditText in the
 * body, and setUiBeforShow refills its hint and text on each show. show focuses the field and
 * opens the keyboard, and dismiss closes the keyboard before closing the dialog. Typed text is
 * never written back to the content, so read it with getContentText.
 */
package cn.cytaria.framework.widget.tip.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Dialog with a title, a one-line text field (prefilled with content(), hint from hint()) and
 * two buttons; getContentText() gives the text typed in.
 */
public class AppBaseEditDialog extends BaseAlertDialog<AppBaseEditDialog> {
    private EditText mEditText;
    private String mHint;

    public AppBaseEditDialog(Context context) {
        super(context);
        // Must be set before the first show, since BaseAlertDialog.onCreate reads it to make the
        // window resize for the keyboard, and setUiBeforShow reads it to skip mTvContent.
        mIsEditMode = true;
        mBtnLeftText = "取消";
        mBtnRightText = "确定";
    }

    @Override
    public View onCreateView() {
        mEditText = new EditText(mContext);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setPadding(dp2px(10), dp2px(8), dp2px(10), dp2px(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F5F5"));
        bg.setCornerRadius(dp2px(4));
        mEditText.setBackground(bg);
        return createAlertView(mEditText);
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        showTitleIfSet();
        mEditText.setHint(mHint);
        // Resets the field on every show, dropping text typed during an earlier show.
        mEditText.setText(mContent);
        if (mContent != null) {
            // Puts the cursor after the prefilled text.
            mEditText.setSelection(mContent.length());
        }
    }

    @Override
    public void show() {
        super.show();
        mEditText.requestFocus();
        // Keeps only the adjust bits, such as the resize set in onCreate, and replaces the state
        // bits so the keyboard opens.
        int adjust = getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        getWindow().setSoftInputMode(adjust | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void dismiss() {
        // Null if the dialog was never shown.
        if (mEditText != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public AppBaseEditDialog hint(String hint) {
        mHint = hint;
        return this;
    }

    /**
     * The text in the field; empty before the dialog is first shown.
     */
    public String getContentText() {
        return mEditText == null ? "" : mEditText.getText().toString();
    }
}
