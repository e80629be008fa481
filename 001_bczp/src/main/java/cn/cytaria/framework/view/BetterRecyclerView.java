/*
 * A RecyclerView that holds back its own touch interception until the tracked pointer has moved
 * past a slop distance along an axis the layout manager can scroll. This lets nested children that
 * scroll the other way keep their gestures. Down events record the tracked pointer and its rounded
 * start point, and move events compare the current point with that start. Every other action goes
 * straight to RecyclerView.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 仅在沿可滚动方向的移动超过触摸阈值时拦截触摸事件
 */
public class BetterRecyclerView extends RecyclerView {
    private static final int INVALID_POINTER = -1;
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Id of the pointer whose start point is stored. It is replaced on each ACTION_DOWN and
     * ACTION_POINTER_DOWN, so the newest finger becomes the one measured.
     */
    private int mScrollPointerId = INVALID_POINTER;
    private int mTouchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mTouchSlop = ViewConfiguration.get(this.getContext())
                .getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // The superclass keeps its own slop, but onInterceptTouchEvent compares against this copy.
        // Constants other than the two below leave the copy unchanged.
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(this.getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                this.mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                this.mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the cast rounds a non-negative coordinate to the nearest
                // pixel, so 10.6 becomes 11.
                this.mInitialTouchX = (int) (e.getX() + 0.5F);
                this.mInitialTouchY = (int) (e.getY() + 0.5F);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:
                this.mScrollPointerId = e.getPointerId(actionIndex);
                this.mInitialTouchX = (int) (e.getX(actionIndex) + 0.5F);
                this.mInitialTouchY = (int) (e.getY(actionIndex) + 0.5F);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(this.mScrollPointerId);
                // The tracked pointer is absent from this event, so nothing is intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5F);
                final int y = (int) (e.getY(index) + 0.5F);
                // Once RecyclerView is already dragging it decides by itself; the slop test only
                // guards the start of a drag.
                if (this.getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - this.mInitialTouchX;
                    final int dy = y - this.mInitialTouchY;
                    boolean startScroll = false;
                    boolean xOverDy = false;
                    boolean yOverDx = false;
                    boolean hs = this.getLayoutManager().canScrollHorizontally();
                    boolean vs = this.getLayoutManager().canScrollVertically();
                    // With both axes scrollable, passing the slop on either axis starts the
                    // scroll. With only vertical scrolling and a slop of 8, a move of dx 20 and dy
                    // 5 fails the vertical test because 5 is not over 8. False is then returned,
                    // and a horizontally scrolling child keeps the gesture.
                    if (hs && Math.abs(dx) > this.mTouchSlop) {
                        xOverDy = Math.abs(dx) >= Math.abs(dy);
                        startScroll = xOverDy || vs;
                    }

                    if (vs && Math.abs(dy) > this.mTouchSlop) {
                        yOverDx = Math.abs(dy) >= Math.abs(dx);
                        startScroll = startScroll || yOverDx || hs;
                    }

                    // 移动未超过阈值时不拦截
                    if (startScroll) {
                        return super.onInterceptTouchEvent(e);
                    }
                    return false;
                } else {
                    return super.onInterceptTouchEvent(e);
                }
        }
        default:
            return super.onInterceptTouchEvent(e);
        }
    }
}
