/*
 * Lays out a flow by placing every adapter item on each layout pass. onLayoutChildren scraps the
 * attached views, measures each item, packs the items into lines, then places them shifted back by
 * the scroll offset. Scrolling keeps mScrollOffset within 0..maxOffset() and moves the children
 * already placed; no views are added or recycled while scrolling. The scroll range comes from
 * mContentLength, as set by the last layout pass.
 */
package cn.cytaria.framework.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flow layout for a RecyclerView: with VERTICAL the items run left to right and wrap into new
 * rows, scrolling up and down; with HORIZONTAL they run top to bottom and wrap into new columns,
 * scrolling sideways. Every item is laid out (it is meant for short lists such as labels), and
 * the RecyclerView can wrap its content.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final int mOrientation;
    /**
     * When this is false, both canScroll methods return false.
     */
    protected boolean mScrollEnabled = true;
    /**
     * Distance scrolled along the main axis, in pixels, kept between 0 and maxOffset().
     */
    private int mScrollOffset;
    /**
     * Total length of all lines along the main axis, set by onLayoutChildren.
     */
    private int mContentLength;

    /**
     * @param orientation RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
     */
    public FlowLayoutManager(int orientation) {
        mOrientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure on, RecyclerView runs onLayoutChildren while measuring and sizes
        // itself to the children's bounds, which lets it wrap its content.
        return true;
    }

    private boolean isVertical() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    /** Room across the flow: the width for rows, the height for columns. */
    private int crossSpace() {
        int space = isVertical() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int mode = isVertical() ? getWidthMode() : getHeightMode();
        // An UNSPECIFIED mode or no room gives an unlimited cross length, so every item then falls
        // on one line.
        return mode == View.MeasureSpec.UNSPECIFIED || space <= 0 ? Integer.MAX_VALUE : space;
    }

    /** Visible length along the scroll direction. */
    private int mainSpace() {
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            mScrollOffset = 0;
            mContentLength = 0;
            return;
        }
        int cross = crossSpace();
        // The flow is computed in (main, cross) coordinates: main runs along the scroll direction.
        int lineStart = 0;
        int lineLength = 0;
        int crossPos = 0;
        // Each frame holds main start, cross start, width and height. The frames are kept so items
        // can be placed after the content length and the clamped offset are known.
        int[][] frames = new int[count][];
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            int itemCross = isVertical() ? w : h;
            int itemMain = isVertical() ? h : w;
            // An item wraps when it would pass the cross edge, but never when it is first on its
            // line, so an item wider than the room gets a line to itself and overflows. With cross
            // 300 and items 120, 120 and 120, the third would start at 240; since 360 > 300, it
            // begins line two at the first line's length.
            if (crossPos > 0 && crossPos + itemCross > cross) {
                lineStart += lineLength;
                lineLength = 0;
                crossPos = 0;
            }
            frames[i] = new int[]{lineStart, crossPos, w, h};
            views[i] = view;
            crossPos += itemCross;
            // A line is as thick as its largest item along the main axis.
            lineLength = Math.max(lineLength, itemMain);
        }
        mContentLength = lineStart + lineLength;
        // Clamped again here because the content may have shrunk since the last scroll.
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxOffset()));
        for (int i = 0; i < count; i++) {
            int[] f = frames[i];
            int left;
            int top;
            if (isVertical()) {
                // In vertical mode the cross position is x and the main position is y, shifted up
                // by the scroll offset.
                left = getPaddingLeft() + f[1];
                top = getPaddingTop() + f[0] - mScrollOffset;
            } else {
                left = getPaddingLeft() + f[0] - mScrollOffset;
                top = getPaddingTop() + f[1];
            }
            layoutDecoratedWithMargins(views[i], left, top, left + f[2], top + f[3]);
        }
    }

    private int maxOffset() {
        int space = mainSpace();
        // When the main length is unbounded the view grows to fit, so nothing scrolls. Otherwise
        // the limit is the content beyond the visible length, e.g. content 800 and space 500 give
        // 300.
        boolean unbounded = (isVertical() ? getHeightMode() : getWidthMode()) == View.MeasureSpec.UNSPECIFIED;
        return unbounded ? 0 : Math.max(0, mContentLength - space);
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollEnabled && isVertical();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScrollEnabled && !isVertical();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = consume(dy);
        // Children move opposite to the consumed distance, so scrolling down by 20 moves them up
        // by 20.
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = consume(dx);
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    private int consume(int delta) {
        // For example, offset 290, max 300 and delta 30 give target 300 and consumed 10. The
        // smaller return value tells RecyclerView that the edge was reached.
        int target = Math.max(0, Math.min(mScrollOffset + delta, maxOffset()));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        return consumed;
    }
}
