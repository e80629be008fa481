/*
 * Draws 1px grey lines between grid cells. getItemOffsets reserves a gap right of and under each
 * cell. onDraw asks it again for every visible child and paints exactly those gaps, so the lines
 * and the reserved space always agree. A layout manager other than GridLayoutManager counts as one
 * column, so each item then gets only a bottom line, except the last.
 */
package bczp.activity.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin grey lines between the cells of a grid (the week schedule tables): one line right of
 * every cell that is not last in its row, one line under every cell that is not in the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * The size is in raw pixels, not dp.
     */
    private final int mSize = 1;

    public DividerGridItemDecoration() {
        mPaint.setColor(Color.parseColor("#eeeeee"));
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Position 2 in 3 columns gives 3 % 3 == 0, the last column.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int count) {
        // The last row holds count % spanCount items, or a full row when that is 0. With 10 items
        // in 3 columns it starts at 9; with 9 items it starts at 6.
        int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        outRect.right = isLastColumn(position, spanCount) ? 0 : mSize;
        outRect.bottom = isLastRow(position, spanCount, state.getItemCount()) ? 0 : mSize;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // Recomputes the offsets instead of storing them, so drawing uses the same rules as
            // layout; a child without an adapter position gets zero offsets and draws nothing.
            getItemOffsets(offsets, child, parent, state);
            if (offsets.right > 0) {
                // The right line reaches down by the bottom offset to fill the corner where the
                // two gaps meet.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right,
                        child.getBottom() + offsets.bottom, mPaint);
            }
            if (offsets.bottom > 0) {
                // The bottom line reaches right by the right offset, covering that same corner.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + offsets.right,
                        child.getBottom() + offsets.bottom, mPaint);
            }
        }
    }
}
