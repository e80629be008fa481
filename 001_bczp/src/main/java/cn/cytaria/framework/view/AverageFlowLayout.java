/*
 * Places the children in a grid of equal cells. onMeasure and onLayout walk the children in the
 * same order, skip gone ones, and count only visible ones to find each child's column and the
 * point where a row closes. Both passes get the cell size from cellWidth. Row heights are not
 * stored between the passes: onLayout works them out again from the children's measured heights.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.cytaria.framework.R;

/**
 * Lays its children out in rows of afl_column equal-width cells (4 by default), left to right and
 * then top to bottom, with afl_horizontalSpacing between cells and afl_verticalSpacing between
 * rows. A row is as tall as its tallest child; gone children take no cell.
 */
public class AverageFlowLayout extends ViewGroup {
    /**
     * Cells per row. The constructor keeps it at least 1, so index % mColumn and the division in
     * cellWidth never divide by zero.
     */
    private int mColumn;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public AverageFlowLayout(Context context) {
        this(context, null);
    }

    public AverageFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AverageFlowLayout);
        mColumn = Math.max(1, ta.getInt(R.styleable.AverageFlowLayout_afl_column, 4));
        // The 10 dp defaults are turned into pixels with the display density, e.g. 30 px at
        // density 3.
        mHorizontalSpacing = ta.getDimensionPixelSize(R.styleable.AverageFlowLayout_afl_horizontalSpacing, (int) (10 * density));
        mVerticalSpacing = ta.getDimensionPixelSize(R.styleable.AverageFlowLayout_afl_verticalSpacing, (int) (10 * density));
        ta.recycle();
    }

    /**
     * Splits the content width, after padding and the mColumn - 1 gaps, evenly. For example, width
     * 400, no padding, 4 columns and spacing 10 give (400 - 30) / 4 = 92. Integer division drops
     * the remainder, which stays as empty space on the right, and a negative result becomes 0.
     */
    private int cellWidth(int width) {
        int content = width - getPaddingLeft() - getPaddingRight();
        return Math.max(0, (content - mHorizontalSpacing * (mColumn - 1)) / mColumn);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = cellWidth(width);
        // Every child gets exactly the cell width, whatever its own layout width says.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int index = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The child's height comes from its layout height measured against the parent's height
            // spec, with no padding taken out.
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            index++;
            // Each mColumn-th visible child closes a row, which adds the row's tallest height and
            // one vertical gap.
            if (index % mColumn == 0) {
                height += rowHeight + mVerticalSpacing;
                rowHeight = 0;
            }
        }
        // A partly filled last row still adds its height. A full last row has already added a
        // trailing gap, so that gap is taken back here. With no visible children only the padding
        // remains. For example, 5 children in 4 columns with row heights 50 and 40 and spacing 10
        // give 50 + 10 + 40 = 100 plus padding.
        if (index % mColumn != 0) {
            height += rowHeight;
        } else if (index > 0) {
            height -= mVerticalSpacing;
        }
        // The width always takes the spec's size, even under WRAP_CONTENT. resolveSize limits the
        // summed height to an AT_MOST or EXACTLY spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = cellWidth(r - l);
        int top = getPaddingTop();
        int index = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int column = index % mColumn;
            // Columns step by cell width plus spacing, so column 2 with cells of 92 and spacing 10
            // starts at padding + 204.
            int left = getPaddingLeft() + column * (cellWidth + mHorizontalSpacing);
            // Each child keeps its measured size and is aligned to the top of its row.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            index++;
            // The next row starts below the tallest child of this one plus the vertical gap,
            // matching the height sum in onMeasure.
            if (index % mColumn == 0) {
                top += rowHeight + mVerticalSpacing;
                rowHeight = 0;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
