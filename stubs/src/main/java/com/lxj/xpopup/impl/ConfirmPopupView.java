// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the confirm popup of
// XPopup.Builder.asConfirm, built in code: a title, a message, and cancel and confirm buttons that
// call their listeners and close the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence mTitle;
    private final CharSequence mContent;
    /**
     * When no cancel or confirm label is given, these fixed strings are shown; real XPopup takes
     * its default labels from its string resources, so they follow the device language.
     */
    private CharSequence mCancelText = "取消";
    private CharSequence mConfirmText = "确定";
    private final OnConfirmListener mConfirmListener;
    private final OnCancelListener mCancelListener;
    private final boolean mHideCancel;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        mTitle = title;
        mContent = content;
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelText = cancelText;
        }
        if (!TextUtils.isEmpty(confirmText)) {
            mConfirmText = confirmText;
        }
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        mHideCancel = hideCancel;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        mConfirmText = confirmText;
        if (mTvConfirm != null) {
            mTvConfirm.setText(confirmText);
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // The stub gives no layout id and builds every view in code in addInnerContent; real
        // XPopup inflates its bundled confirm layout, or a layout passed to it, from this id.
        return 0;
    }

    @Override
    protected void addInnerContent() {
        Context context = getContext();
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextSize(18);
        title.setTextColor(0xff333333);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(TextUtils.isEmpty(mTitle) ? GONE : VISIBLE);
        root.addView(title);

        TextView content = new TextView(context);
        content.setText(mContent);
        content.setTextSize(15);
        content.setTextColor(0xff666666);
        content.setPadding(0, dp(12), 0, dp(12));
        // The content may carry clickable spans (links in an agreement text).
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setVisibility(TextUtils.isEmpty(mContent) ? GONE : VISIBLE);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        mTvCancel = button(context, mCancelText, 0xff666666);
        mTvConfirm = button(context, mConfirmText, 0xff1f7aff);
        mTvCancel.setVisibility(mHideCancel ? GONE : VISIBLE);
        buttons.addView(mTvCancel);
        buttons.addView(mTvConfirm);
        root.addView(buttons);
        contentContainer.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    private TextView button(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setPadding(dp(16), dp(10), dp(16), dp(10));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
