package bczp.activity.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the app's lists. Three forms:
 * <ul>
 * <li>(space): a vertical list with space between items;</li>
 * <li>(space, spanCount): a grid of spanCount columns with space between the cells;</li>
 * <li>(first, last, space, vertical): a list with first before the first item, last after the
 * last one and space between items, down a vertical list or across a horizontal one.</li>
 * </ul>
 */
public class AppRvSpaceDecorator extends RecyclerView.ItemDecoration {

    private final int mFirst;
    private final int mLast;
    private final int mSpace;
    private final int mSpanCount;
    private final boolean mVertical;

    public AppRvSpaceDecorator(int space) {
        this(0, 0, space, true);
    }

    public AppRvSpaceDecorator(int space, int spanCount) {
        mFirst = 0;
        mLast = 0;
        mSpace = space;
        mSpanCount = spanCount;
        mVertical = true;
    }

    public AppRvSpaceDecorator(int first, int last, int space, boolean vertical) {
        mFirst = first;
        mLast = last;
        mSpace = space;
        mSpanCount = 0;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        if (mSpanCount > 0) {
            // Each cell gives up the same share of the gaps, so all cells keep one width.
            int column = position % mSpanCount;
            outRect.left = column * mSpace / mSpanCount;
            outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpace;
            }
            return;
        }
        int before = position == 0 ? mFirst : mSpace;
        int after = position == count - 1 ? mLast : 0;
        if (mVertical) {
            outRect.top = before;
            outRect.bottom = after;
        } else {
            outRect.left = before;
            outRect.right = after;
        }
    }
}
