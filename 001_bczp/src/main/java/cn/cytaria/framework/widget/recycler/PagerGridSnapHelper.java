/*
 * Snaps a RecyclerView laid out by PagerGridLayoutManager to the start of a page. On a fling,
 * findTargetSnapPosition picks the first position of the target page. The scroller from
 * createScroller then asks calculateDistanceToFinalSnap for the pixels left once that view is
 * found. When scrolling stops, findSnapView gives the current page's first view to align the same
 * way. With any other layout manager each method returns an empty result: null, NO_POSITION or a
 * zero distance.
 */
package cn.cytaria.framework.widget.recycler;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Makes a RecyclerView with a {@link PagerGridLayoutManager} stop on whole pages: after a drag it
 * settles on the nearest page, after a fling on the next page in the fling's direction.
 */
public class PagerGridSnapHelper extends SnapHelper {
    /**
     * Kept from attachToRecyclerView only for the context createScroller needs; while it is null,
     * no scroller is built.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
            // Position divided by page size gives the page index: position 13 with 8 items per
            // page is page 1.
            int distance = lm.distanceToPage(lm.getPosition(targetView) / lm.getOnePageSize());
            if (lm.canScrollHorizontally()) {
                out[0] = distance;
            } else {
                out[1] = distance;
            }
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        if (lm.getPageCount() == 0) {
            return null;
        }
        return lm.findViewByPosition(lm.currentPage() * lm.getOnePageSize());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int length = lm.pageLength();
        if (length <= 0 || lm.getPageCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = lm.canScrollHorizontally() ? velocityX : velocityY;
        // With page length 100 and offset 250 the page starts as 2: a forward fling gives 3 and a
        // backward one keeps 2. At offset 200 a backward fling gives 1, and zero velocity keeps
        // the page.
        int page = lm.getOffset() / length;
        // Forward goes to the page after the one the view starts in; backward to the page the
        // view starts in, or the one before when it sits exactly on a page.
        if (velocity > 0) {
            page++;
        } else if (velocity < 0 && lm.getOffset() % length == 0) {
            page--;
        }
        // Clamping keeps the result between 0 and pageCount - 1, so a backward fling on page 0
        // stays on page 0.
        page = Math.max(0, Math.min(lm.getPageCount() - 1, page));
        return page * lm.getOnePageSize();
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(final RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || mRecyclerView == null) {
            return null;
        }
        return new LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                int[] distance = calculateDistanceToFinalSnap(layoutManager, targetView);
                // Timed by the larger of the two axes; a zero time means nothing is left to
                // scroll, so the action is left unchanged.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(distance[0]), Math.abs(distance[1])));
                if (time > 0) {
                    action.update(distance[0], distance[1], time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi, 60 / 480 = 0.125 ms per pixel, so a 1000 px page takes 125 ms before
                // the deceleration timing stretches it.
                return 60f / displayMetrics.densityDpi;
            }
        };
    }
}
