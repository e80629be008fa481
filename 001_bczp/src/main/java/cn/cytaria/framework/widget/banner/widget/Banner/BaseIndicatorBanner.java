/*
 * Adds a dot indicator to the banner. The base constructor calls onCreateIndicator, which reads
 * the two colours and builds an empty horizontal row. setSource then fills that row with one plain
 * view per item, and setCurrentIndicator gives every dot its background. Because onCreateIndicator
 * runs inside super(), a field initialiser added to the fields below would run afterwards and
 * overwrite what it stored.
 */
package cn.cytaria.framework.widget.banner.widget.Banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import cn.cytaria.framework.R;
import cn.cytaria.framework.widget.banner.widget.Banner.base.BaseBanner;

/**
 * Banner with a row of dots as indicator, one per item, the current one in the selected colour.
 * The dots are hidden when there is only one item.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private LinearLayout mLlIndicators;
    private int mSelectColor;
    private int mUnselectColor;
    private int mDotSize;
    private int mDotGap;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the BaseBanner constructor, so the indicator's attributes are read here.
     */
    @Override
    public View onCreateIndicator(AttributeSet attrs) {
        // Converts dp to pixels. On a density of 2.0 the 6dp size and gap become 12 pixels each.
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BaseIndicatorBanner);
        mSelectColor = ta.getColor(R.styleable.BaseIndicatorBanner_bib_indicatorSelectColor, Color.WHITE);
        mUnselectColor = ta.getColor(R.styleable.BaseIndicatorBanner_bib_indicatorUnselectColor, Color.parseColor("#88FFFFFF"));
        ta.recycle();
        // The cast truncates, so a density of 1.5 gives 9 pixels.
        mDotSize = (int) (6 * density);
        mDotGap = (int) (6 * density);
        mLlIndicators = new LinearLayout(getContext());
        mLlIndicators.setOrientation(LinearLayout.HORIZONTAL);
        mLlIndicators.setGravity(Gravity.CENTER_VERTICAL);
        return mLlIndicators;
    }

    @Override
    public T setSource(List<E> list) {
        T banner = super.setSource(list);
        // Clears the dots of an earlier setSource. With zero or one item the row stays empty, and
        // so no dot is shown.
        mLlIndicators.removeAllViews();
        if (mDatas.size() > 1) {
            for (int i = 0; i < mDatas.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mDotSize, mDotSize);
                // The gap goes only between dots. Three 12px dots with a 12px gap make a row of
                // 60px.
                lp.leftMargin = i == 0 ? 0 : mDotGap;
                mLlIndicators.addView(dot, lp);
            }
        }
        // The new dots are plain views with no background, so they stay invisible until this
        // paints them. On an empty row the loop does nothing.
        setCurrentIndicator(0);
        return banner;
    }

    @Override
    public void setCurrentIndicator(int position) {
        for (int i = 0; i < mLlIndicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position outside the row leaves every dot in the unselected colour.
            dot.setColor(i == position ? mSelectColor : mUnselectColor);
            mLlIndicators.getChildAt(i).setBackground(dot);
        }
    }
}
