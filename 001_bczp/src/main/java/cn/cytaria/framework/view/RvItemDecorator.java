/*
 * Sets RecyclerView item spacing along one axis, left/right when horizontal and top/bottom
 * otherwise, from the item's adapter position. Each item gets a gap on its leading edge, with
 * special values at the list's start and end. For example, three vertical items with first 16,
 * normal 8 and last 24 get tops 16, 8, 8, and the third also gets bottom 24.
 */
package cn.cytaria.framework.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RvItemDecorator extends RecyclerView.ItemDecoration{

    private boolean mHorizontal = false;
    /**
     * Leading-edge offset used only for adapter position 0.
     */
    private int mFirstTopSpace;
    /**
     * Trailing-edge offset added only after the last adapter position.
     */
    private int mLastBottomSpace;
    private int mNormalSpace;

    public RvItemDecorator(boolean horizontal, int firstTopSpace, int lastBottomSpace, int normalSpace){
        mHorizontal = horizontal;
        mFirstTopSpace = firstTopSpace;
        mLastBottomSpace = lastBottomSpace;
        mNormalSpace = normalSpace;
    }

    public RvItemDecorator(boolean horizontal, int normalSpace){
        mHorizontal = horizontal;
        mFirstTopSpace = 0;
        mLastBottomSpace = 0;
        mNormalSpace = normalSpace;
    }

    /**
     * First and last spaces keep their int default of 0, as in the two-argument form.
     */
    public RvItemDecorator(int normalSpace){
        mHorizontal =false;
        mNormalSpace = normalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The item count can't be read without an adapter, so outRect is left as passed in.
        if (null == parent.getAdapter()){
            return;
        }
        // Position 0 is checked first, so a one-item list gets the first space but never the last
        // space.
        if (parent.getChildAdapterPosition(view) == 0){
            if (mHorizontal){
                outRect.left = mFirstTopSpace;
                outRect.right = 0;
            }else{
                outRect.top = mFirstTopSpace;
                outRect.bottom = 0;
            }
        }else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1){
            if (mHorizontal){
                outRect.left = mNormalSpace;
                outRect.right = mLastBottomSpace;
            }else{
                outRect.top = mNormalSpace;
                outRect.bottom = mLastBottomSpace;
            }
        }else{
            if (mHorizontal){
                outRect.left = mNormalSpace;
                outRect.right = 0;
            }else{
                outRect.top = mNormalSpace;
                outRect.bottom = 0;
            }
        }
    }
}
