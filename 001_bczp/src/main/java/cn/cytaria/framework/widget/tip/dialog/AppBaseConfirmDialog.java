package cn.cytaria.framework.widget.tip.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Confirm dialog: an optional title, a message and one or two buttons (取消 / 确定 unless
 * btnText sets others).
 */
public class AppBaseConfirmDialog extends BaseAlertDialog<AppBaseConfirmDialog> {

    public AppBaseConfirmDialog(Context context) {
        super(context);
        mBtnLeftText = "取消";
        mBtnRightText = "确定";
    }

    @Override
    public View onCreateView() {
        mTvContent = new TextView(mContext);
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setTextColor(Color.parseColor("#666666"));
        mTvContent.setLineSpacing(0, 1.2f);
        return createAlertView(mTvContent);
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        showTitleIfSet();
    }

    /**
     * The window has no title bar, so the title is shown in the dialog's own title view.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        title(title == null ? null : title.toString());
    }
}
