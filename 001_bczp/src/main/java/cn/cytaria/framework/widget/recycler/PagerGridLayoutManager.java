/*
 * Keeps one pixel scroll position, mOffset, along the paging axis. onLayoutChildren derives the
 * page count, rescales and clamps the offset when the page size changes, and lays out only the
 * visible pages through fill. scrollBy moves the offset, refills and recomputes the page.
 * setPageCount and setPageIndex pass only changes to the listener. The package-private pageLength,
 * currentPage and distanceToPage express the same offset in pages.
 */
package cn.cytaria.framework.widget.recycler;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of rows x columns equal cells: items fill a page row by row, then the next page, which
 * lies to the right (HORIZONTAL) or below (VERTICAL). Tells its {@link PageListener} the number of
 * pages and the page shown. Used with {@link PagerGridSnapHelper} so that scrolling stops on
 * whole pages. When the RecyclerView's height is not fixed, it is rows times the height of the
 * first item.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    /**
     * Any orientation value other than HORIZONTAL behaves as VERTICAL, because isHorizontal tests
     * only for equality.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    /**
     * Items per page, e.g. 2 rows by 4 columns gives 8.
     */
    private final int mOnePageSize;
    /**
     * Pixels scrolled from the start of page 0, kept between 0 and maxOffset.
     */
    private int mOffset;
    /**
     * -1 means not reported yet, so the first real value always differs and reaches the listener,
     * while setPageListener skips it.
     */
    private int mPageCount = -1;
    private int mPageIndex = -1;
    /**
     * Page length seen at the last layout, used to rescale mOffset when the view is resized.
     */
    private int mPageLength;
    private PageListener mPageListener;
    /**
     * Reused for every child so fill allocates no Rect per item.
     */
    private final Rect mDecorInsets = new Rect();

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Clamping to at least 1 keeps the divisions by mColumns and mOnePageSize from dividing by
        // zero.
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
        mOnePageSize = mRows * mColumns;
    }

    /**
     * Reports the current page count and page at once when they are already known.
     */
    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        if (pageListener != null) {
            if (mPageCount >= 0) {
                pageListener.onPageSizeChanged(mPageCount);
            }
            if (mPageIndex >= 0) {
                pageListener.onPageSelect(mPageIndex);
            }
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Length of one page in the paging direction. */
    int pageLength() {
        return isHorizontal() ? pageWidth() : pageHeight();
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    int getPageCount() {
        // Hides the -1 sentinel, giving 0 before the first layout.
        return Math.max(0, mPageCount);
    }

    int getOffset() {
        return mOffset;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // A fixed height is used as given; otherwise the height comes from the first item, so a
        // wrapping list must have at least one item to size itself.
        if (heightMode != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) first.getLayoutParams();
            int itemWidth = (widthSize - getPaddingLeft() - getPaddingRight()) / mColumns;
            // The first item gets the width of one column, and either its own fixed height or,
            // when that is not positive, an unconstrained height.
            first.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // E.g. an item 60 px high, 3 rows and 8 px padding top and bottom give 196 px.
            int height = first.getMeasuredHeight() * mRows + getPaddingTop() + getPaddingBottom();
            // The view was fetched only to measure it, so it goes straight back to the pool.
            recycler.recycleView(first);
            // AT_MOST caps the computed height at the parent's limit; UNSPECIFIED takes it as it
            // is.
            heightSize = heightMode == View.MeasureSpec.AT_MOST ? Math.min(height, heightSize) : height;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout is skipped, so no predictive item animations are run.
        if (state.isPreLayout()) {
            return;
        }
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            setPageCount(0);
            return;
        }
        // Ceiling division, e.g. 17 items at 8 per page gives (17 + 7) / 8 = 3 pages.
        setPageCount((count + mOnePageSize - 1) / mOnePageSize);
        int length = pageLength();
        if (length > 0 && length != mPageLength) {
            if (mPageLength > 0) {
                // Rounds to the nearest old page and moves to the same page at the new size, e.g.
                // an offset of 1600 at length 1000 gives page 2, so the new offset is 2 times the
                // new length.
                mOffset = (mOffset + mPageLength / 2) / mPageLength * length;
            }
            mPageLength = length;
        }
        // Clamps after items are removed, so the offset never points past the last page.
        mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        fill(recycler);
        setPageIndex(currentPage());
    }

    private int maxOffset() {
        return Math.max(0, (getPageCount() - 1) * pageLength());
    }

    /** The page nearest to the current scroll position. */
    int currentPage() {
        int length = pageLength();
        // Rounds to the nearest page, e.g. at length 1000 an offset of 1499 gives page 1 and 1500
        // gives page 2, capped at the last page.
        return length <= 0 ? 0 : Math.min(getPageCount() - 1, (mOffset + length / 2) / length);
    }

    private void fill(RecyclerView.Recycler recycler) {
        // All children go to scrap first; getViewForPosition below takes them back from scrap, and
        // whatever is left is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int length = pageLength();
        int count = getItemCount();
        // Until the view has a size there is nothing to place.
        if (length <= 0) {
            return;
        }
        int itemWidth = pageWidth() / mColumns;
        int itemHeight = pageHeight() / mRows;
        // At most two pages are visible: an offset of 1500 at length 1000 gives pages 1 and 2,
        // while an offset of exactly 1000 gives only page 1.
        int firstPage = mOffset / length;
        int lastPage = Math.min(getPageCount() - 1, (mOffset + length - 1) / length);
        for (int page = firstPage; page <= lastPage; page++) {
            for (int k = 0; k < mOnePageSize; k++) {
                int position = page * mOnePageSize + k;
                if (position >= count) {
                    // Only the last page can be partly filled.
                    break;
                }
                // Cell k fills row by row, e.g. k = 5 with 4 columns lands in column 1 of row 1.
                int left = getPaddingLeft() + (k % mColumns) * itemWidth;
                int top = getPaddingTop() + (k / mColumns) * itemHeight;
                if (isHorizontal()) {
                    // Shifts the cell by the page's start minus the scroll position along the
                    // paging axis only.
                    left += page * length - mOffset;
                } else {
                    top += page * length - mOffset;
                }
                View view = recycler.getViewForPosition(position);
                addView(view);
                calculateItemDecorationsForChild(view, mDecorInsets);
                // The child is measured to the cell minus its decoration insets, so with its
                // decorations it fills exactly the cell placed by layoutDecorated.
                view.measure(View.MeasureSpec.makeMeasureSpec(
                        Math.max(0, itemWidth - mDecorInsets.left - mDecorInsets.right), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(
                                Math.max(0, itemHeight - mDecorInsets.top - mDecorInsets.bottom), View.MeasureSpec.EXACTLY));
                layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
            }
        }
        // Views of pages scrolled out of sight go back to the pool.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void setPageCount(int pageCount) {
        // Only a change is reported, so repeated layouts do not flood the listener.
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
    }

    private void setPageIndex(int pageIndex) {
        if (pageIndex != mPageIndex) {
            mPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Clamped to the valid range, so at an edge less than the full delta is consumed, e.g. a
        // delta of -30 at offset 0 consumes nothing.
        int target = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        int consumed = target - mOffset;
        if (consumed != 0) {
            mOffset = target;
            fill(recycler);
            setPageIndex(currentPage());
        }
        return consumed;
    }

    /** Distance from the current scroll position to the start of the page, along the paging axis. */
    int distanceToPage(int page) {
        // Negative when the page lies before the current position, e.g. page 2 at length 1000 and
        // offset 1400 gives 600.
        return page * pageLength() - mOffset;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign is used: it points the smooth scroller toward the target's page until the
        // target view is attached, and it is 0 when already there.
        int distance = distanceToPage(targetPosition / mOnePageSize);
        float direction = Math.signum(distance);
        return isHorizontal() ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /**
     * Shows the page holding the position.
     */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Jumps to the page's start; the requested layout then clamps the offset and refills.
        mOffset = (position / mOnePageSize) * Math.max(0, pageLength());
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // Once the target is laid out, the scroll goes to the start of its page rather
                // than to the view itself, so it ends on a page boundary; a zero distance yields
                // no time and no update.
                int distance = distanceToPage(getPosition(targetView) / mOnePageSize);
                int time = calculateTimeForDeceleration(Math.abs(distance));
                if (time > 0) {
                    action.update(isHorizontal() ? distance : 0, isHorizontal() ? 0 : distance,
                            time, mDecelerateInterpolator);
                }
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
