/*
 * A text-entry dialog on the framework's alert dialog base. onCreateView inflates the layout and
 * fills the base title, input and two button fields. The chained hint and inputType setters only
 * store values, and setUiBeforShow applies them together with any preset content. show forces the
 * soft keyboard open and dismiss hides it again, so setters must be called before show to take
 * effect.
 */
package bczp.activity.ui.tim.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

public class TIMWeiChatEditTextDialog extends BaseAlertDialog<TIMWeiChatEditTextDialog> {
    public TIMWeiChatEditTextDialog(Context context) {
        super(context);
        mIsEditMode=true;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.tim_weichat_edittext_dialog, null);
        mTvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        mEditText = (EditText)inflate.findViewById(R.id.et_content);
        mTvBtnLeft = (TextView)inflate.findViewById(R.id.tv_cancel);
        mTvBtnRight = (TextView)inflate.findViewById(R.id.tv_confirm);
        return inflate;
    }
    /**
     * Assigned in onCreateView; the hint and input type below are held until setUiBeforShow
     * applies them.
     */
    EditText mEditText;
    String mHintContent;
    int mInputType;

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        if (!AppTextHelper.isEmpty(mHintContent)) {
            mEditText.setHint(mHintContent);
        }
        if (mEditText != null) {
            if (mContent != null) {
                mEditText.setText(mContent);
                // Puts the cursor after the preset text, so typing appends to it; content "abc"
                // gives selection 3.
                mEditText.setSelection(mContent.length());
            }
             // Zero is the int field's default and means no type was chosen, so the layout's own
             // input type stays.
             if (mInputType != 0) {
                mEditText.setInputType(mInputType);
            }
        }
    }

    /**
     * 输入框内容
     */
    public String getContentText() {
        // Reads the live text of the field, which only exists once onCreateView has run.
        return mEditText.getText().toString();
    }

    /**
     * 设置提示文字
     *
     * @param hint
     */
    public TIMWeiChatEditTextDialog hint(String hint) {
        this.mHintContent = hint;
        return this;
    }

    /**
     * 设置输入类型
     */
    public TIMWeiChatEditTextDialog inputType(int type) {
        this.mInputType = type;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Masks the current mode down to its adjust bits (resize or pan) and replaces the state
        // bits with always-visible, so the keyboard opens with the dialog while the window keeps
        // its adjust behaviour.
        int adjust = getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        getWindow().setSoftInputMode(adjust | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the input field before the base dismissal runs.
        AppSystemHelper.hideSoftKeyboard(mContext,mEditText);
        super.dismiss();
    }
}
