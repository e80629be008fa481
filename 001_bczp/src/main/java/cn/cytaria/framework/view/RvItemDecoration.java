/*
 * Adds spacing around RecyclerView items along one axis: left and right when horizontal, top and
 * bottom otherwise. getItemOffsets picks one of three cases by adapter position: the first item,
 * the last item, or any other item.
 */
package cn.cytaria.framework.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RvItemDecoration extends RecyclerView.ItemDecoration {

    private boolean mHorizontal;
    private int mFirstTopSpace;
    private int mLastBottomSpace;
    private int mNormalSpace;

    public RvItemDecoration(boolean horizontal, int firstTopSpace, int lastBottomSpace, int normalSpace) {
        this.mHorizontal = horizontal;
        this.mFirstTopSpace = firstTopSpace;
        this.mLastBottomSpace = lastBottomSpace;
        this.mNormalSpace = normalSpace;
    }

    public RvItemDecoration(boolean horizontal, int normalSpace) {
        this.mHorizontal = horizontal;
        this.mFirstTopSpace = 0;
        this.mLastBottomSpace = 0;
        this.mNormalSpace = normalSpace;
    }

    /**
     * The first and last spacing keep Java's default of 0, and the layout is vertical.
     */
    public RvItemDecoration(int normalSpace) {
        this.mHorizontal = false;
        this.mNormalSpace = normalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without an adapter there is no item count from which to find the last position, so the
        // offsets are left untouched.
        if (parent.getAdapter() == null) {
            return;
        }

        //第一个子元素与顶部的间距
        if (parent.getChildAdapterPosition(view) == 0) {
            // Position 0 is tested first, so in a one-item list that item gets only the leading
            // space and never mLastBottomSpace.
            if (this.mHorizontal) {
                outRect.left = mFirstTopSpace;
                outRect.right = 0;
            } else {
                outRect.top = mFirstTopSpace;
                outRect.bottom = 0;
            }

            //最后一个子元素与底部的间距
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            // The last item keeps the normal gap before it and adds the trailing space after it.
            // For example, a vertical list of three items with first=20, normal=10 and last=30
            // gets tops of 20, 10 and 10, and only the third item gets a bottom of 30.
            if (this.mHorizontal) {
                outRect.left = mNormalSpace;
                outRect.right = mLastBottomSpace;

            } else {
                outRect.top = mNormalSpace;
                outRect.bottom = mLastBottomSpace;
            }
        } else {
            // Middle items set the gap only on their leading side, so neighbouring items sit
            // exactly mNormalSpace apart.
            if (this.mHorizontal) {
                outRect.left = mNormalSpace;
                outRect.right = 0;
            } else {
                outRect.top = mNormalSpace;
                outRect.bottom = 0;
            }
        }
    }
}
