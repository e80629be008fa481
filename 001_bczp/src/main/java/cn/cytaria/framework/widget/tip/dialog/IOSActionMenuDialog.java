/*
 * Builds an iOS-style bottom menu entirely in code. onCreateView lays out a rounded white card
 * holding a title row and one row per item, each item preceded by a 1-pixel separator, with a
 * separate rounded cancel row below the card. The items are copied in the constructor, while
 * title() only stores text that setUiBeforShow later applies. setUiBeforShow therefore needs
 * onCreateView to have run first, since it reads mTvTitle and the card's child order. mAnimateView
 * is shared by setUiBeforShow, which shrinks it, and superDismiss, which scales it back.
 */
package cn.cytaria.framework.widget.tip.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.bean.IOSActionMenuItem;

/**
 * Bottom action menu in the iOS style: an optional title, a column of items and a cancel button.
 * Clicking an item calls the listener of setOnOperItemClickL with its position as position and
 * id (the items are plain rows, so parent is null); the dialog stays open, the listener dismisses
 * it. Without a listener the click only dismisses. When an animateView is given it shrinks
 * slightly while the menu is shown.
 */
public class IOSActionMenuDialog extends BottomBaseDialog<IOSActionMenuDialog> {
    /**
     * The menu's own list, filled once in a constructor, so later changes to the caller's list do
     * not alter the rows.
     */
    private final ArrayList<IOSActionMenuItem> mItems = new ArrayList<>();
    private final View mAnimateView;
    private String mTitle;
    private OnOperItemClickL mOnOperItemClickL;
    private TextView mTvTitle;

    /**
     * A null list gives a menu with only the title row and cancel.
     */
    public IOSActionMenuDialog(Context context, ArrayList<IOSActionMenuItem> items, View animateView) {
        super(context);
        if (items != null) {
            mItems.addAll(items);
        }
        mAnimateView = animateView;
    }

    /**
     * Each string becomes an item with resource id 0, which onCreateView treats as "no icon".
     */
    public IOSActionMenuDialog(Context context, String[] items, View animateView) {
        super(context);
        if (items != null) {
            for (String item : items) {
                mItems.add(new IOSActionMenuItem(item, 0));
            }
        }
        mAnimateView = animateView;
    }

    /**
     * Only stores the text; it reaches the view in setUiBeforShow, where a null or empty title
     * hides the title row.
     */
    public IOSActionMenuDialog title(String title) {
        mTitle = title;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    /**
     * The root is a LinearLayout: the card with title and items, then the cancel button.
     */
    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp2px(10), 0, dp2px(10), dp2px(10));

        LinearLayout card = new LinearLayout(mContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(roundBg());
        // The title row is added first, so it is child 0 of the card and the first separator is
        // child 1; setUiBeforShow depends on this order.
        mTvTitle = createRow(13, Color.parseColor("#8F8F8F"));
        card.addView(mTvTitle);
        for (int i = 0; i < mItems.size(); i++) {
            // A final copy of the index, so each click listener keeps its own row's position.
            final int position = i;
            IOSActionMenuItem item = mItems.get(i);
            // A separator goes before every item, the first included. For three items the card
            // holds title, line, item, line, item, line, item.
            addLine(card);
            TextView tv = createRow(17, Color.parseColor("#303030"));
            tv.setText(item.mOperName);
            // A non-zero resource id draws an icon to the left of the text, 8dp away.
            if (item.mResId != 0) {
                tv.setCompoundDrawablesWithIntrinsicBounds(item.mResId, 0, 0, 0);
                tv.setCompoundDrawablePadding(dp2px(8));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOperItemClickL != null) {
                        // The same index is passed as both position and id. The listener is
                        // expected to close the menu.
                        mOnOperItemClickL.onOperItemClick(null, v, position, position);
                    } else {
                        // With no listener set, a click only closes the menu.
                        dismiss();
                    }
                }
            });
            card.addView(tv);
        }
        root.addView(card);

        TextView cancel = createRow(17, Color.parseColor("#303030"));
        cancel.setText("取消");
        cancel.setBackground(roundBg());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The 8dp top margin sets the cancel row apart from the card.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp2px(8);
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        // TextUtils.isEmpty covers both null and "", so either one hides the row.
        mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        // Child 1 is the separator above the first item. It is hidden together with the title so
        // no stray line shows at the top of the card. It is null when there are no items.
        View firstLine = ((ViewGroup) mTvTitle.getParent()).getChildAt(1);
        if (firstLine != null) {
            firstLine.setVisibility(mTvTitle.getVisibility());
        }
        if (mAnimateView != null) {
            // Scales to 95% over 250 ms, the same length as the slide-in set in the base
            // constructor.
            mAnimateView.animate().scaleX(0.95f).scaleY(0.95f).setDuration(250).start();
        }
    }

    @Override
    public void superDismiss() {
        // Restores the view to full size before the dialog itself is dismissed.
        if (mAnimateView != null) {
            mAnimateView.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        }
        super.superDismiss();
    }

    private TextView createRow(int textSizeSp, int textColor) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setTextColor(textColor);
        // Every row, title and cancel included, is at least 48dp tall.
        tv.setMinHeight(dp2px(48));
        tv.setPadding(dp2px(12), dp2px(8), dp2px(12), dp2px(8));
        return tv;
    }

    private void addLine(LinearLayout parent) {
        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#D7D7D9"));
        // The height of 1 is one pixel, not 1dp, so the line stays hairline on every density.
        parent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private GradientDrawable roundBg() {
        // A new drawable on each call, so the card and the cancel row do not share one background
        // instance.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(10));
        return bg;
    }
}
