package cn.cytaria.framework.widget.tip.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytaria.framework.widget.tip.OnBtnClickL;

/**
 * Dialog with a title, a content and one or two buttons (left, right). A subclass points
 * mTvTitle, mTvContent, mTvBtnLeft and mTvBtnRight at views of its own layout (any may stay null);
 * setUiBeforShow then writes the texts set by title(), content() and btnText() into them and makes
 * the buttons call the listeners of setOnBtnClickL. A button without a listener dismisses.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected TextView mTvBtnLeft;
    protected TextView mTvBtnRight;
    protected String mTitle;
    protected CharSequence mContent;
    protected int mContentGravity;
    /** 1 shows the left button only, 2 both. */
    protected int mBtnNum = 2;
    protected String mBtnLeftText;
    protected String mBtnRightText;
    protected int mBtnLeftTextColor;
    protected int mBtnRightTextColor;
    protected OnBtnClickL mOnBtnLeftClickL;
    protected OnBtnClickL mOnBtnRightClickL;
    /**
     * Set by dialogs whose content is edited in a field: the content is the field's text, not
     * written into mTvContent, and the window resizes for the soft keyboard.
     */
    protected boolean mIsEditMode;

    public BaseAlertDialog(Context context) {
        super(context);
        mWidthScale = 0.85f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mIsEditMode) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void setUiBeforShow() {
        if (mTvTitle != null && mTitle != null) {
            mTvTitle.setText(mTitle);
        }
        if (mTvContent != null && mContent != null && !mIsEditMode) {
            mTvContent.setText(mContent);
            if (mContentGravity != 0) {
                mTvContent.setGravity(mContentGravity);
            }
        }
        if (mTvBtnLeft != null) {
            if (mBtnLeftText != null) {
                mTvBtnLeft.setText(mBtnLeftText);
            }
            if (mBtnLeftTextColor != 0) {
                mTvBtnLeft.setTextColor(mBtnLeftTextColor);
            }
            mTvBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBtnClick(mOnBtnLeftClickL);
                }
            });
        }
        if (mTvBtnRight != null) {
            mTvBtnRight.setVisibility(mBtnNum < 2 ? View.GONE : View.VISIBLE);
            if (mBtnRightText != null) {
                mTvBtnRight.setText(mBtnRightText);
            }
            if (mBtnRightTextColor != 0) {
                mTvBtnRight.setTextColor(mBtnRightTextColor);
            }
            mTvBtnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBtnClick(mOnBtnRightClickL);
                }
            });
        }
    }

    private void onBtnClick(OnBtnClickL l) {
        if (l != null) {
            l.onBtnClick();
        } else {
            dismiss();
        }
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    public T content(CharSequence content) {
        mContent = content;
        return self();
    }

    public T contentGravity(int gravity) {
        mContentGravity = gravity;
        return self();
    }

    public T btnNum(int btnNum) {
        mBtnNum = btnNum;
        return self();
    }

    /**
     * Texts of the buttons from left to right; the number of texts sets the number of buttons.
     */
    public T btnText(String... btnTexts) {
        if (btnTexts.length > 0) {
            mBtnNum = Math.min(btnTexts.length, 2);
            mBtnLeftText = btnTexts[0];
        }
        if (btnTexts.length > 1) {
            mBtnRightText = btnTexts[1];
        }
        return self();
    }

    /**
     * Text colours of the buttons from left to right.
     */
    public T btnTextColor(int... btnTextColors) {
        if (btnTextColors.length > 0) {
            mBtnLeftTextColor = btnTextColors[0];
        }
        if (btnTextColors.length > 1) {
            mBtnRightTextColor = btnTextColors[1];
        }
        return self();
    }

    /**
     * Listeners of the buttons from left to right; they are read when a button is clicked.
     */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        if (onBtnClickLs.length > 0) {
            mOnBtnLeftClickL = onBtnClickLs[0];
        }
        if (onBtnClickLs.length > 1) {
            mOnBtnRightClickL = onBtnClickLs[1];
        }
    }

    /**
     * Builds the standard alert frame: a white rounded card with the title, the given body and
     * the button row, and points mTvTitle, mTvBtnLeft and mTvBtnRight at its views.
     */
    protected View createAlertView(View body) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(8));
        root.setBackground(bg);

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setPadding(dp2px(20), dp2px(20), dp2px(20), 0);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams bodyLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyLp.setMargins(dp2px(20), dp2px(16), dp2px(20), dp2px(20));
        root.addView(body, bodyLp);

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout btns = new LinearLayout(mContext);
        btns.setOrientation(LinearLayout.HORIZONTAL);
        mTvBtnLeft = createBtn(Color.parseColor("#999999"));
        mTvBtnRight = createBtn(Color.parseColor("#3C7FF7"));
        btns.addView(mTvBtnLeft, new LinearLayout.LayoutParams(0, dp2px(48), 1));
        btns.addView(mTvBtnRight, new LinearLayout.LayoutParams(0, dp2px(48), 1));
        root.addView(btns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView createBtn(int textColor) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(textColor);
        return tv;
    }

    /**
     * Hides the title of the standard frame when no title is set.
     */
    protected void showTitleIfSet() {
        if (mTvTitle != null) {
            mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        }
    }
}
