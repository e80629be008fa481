// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a layout
// around one content view with a header above it and an optional footer below. Pulling down where
// the content can scroll no further moves the content and header; releasing past the header's
// height calls the OnRefreshListener, and finishRefresh() moves them back. A TwoLevelHeader with its
// second floor enabled opens it when released far enough, until finishTwoLevel().
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    /** Pulled this many header heights, a second floor opens on release. */
    private static final float TWO_LEVEL_FLOOR_RATE = 1.9f;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableOverScrollDrag = true;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;

    private OnRefreshListener mRefreshListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private float mTouchY;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    /** Sorts the children into header, footer and content; adds a MaterialHeader if there is none. */
    private void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                mEnableLoadMore = !mManualLoadMore || mEnableLoadMore;
            } else if (mContent == null && child != (mRefreshHeader == null ? null : mRefreshHeader.getView())
                    && child != (mRefreshFooter == null ? null : mRefreshFooter.getView())) {
                mContent = child;
            }
        }
        if (mRefreshHeader == null) {
            setRefreshHeader(new MaterialHeader(getContext()));
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---- settings ----

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (footer.getSpinnerStyle() == SpinnerStyle.FixedBehind) {
            // Drawn first, so the content covers it until pulled away.
            addView(footer.getView(), 0, params);
        } else {
            addView(footer.getView(), params);
        }
        mEnableLoadMore = !mManualLoadMore || mEnableLoadMore;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Whether the content may be pulled past its ends where nothing refreshes or loads. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** Whether a pull past an end with nothing to refresh or load springs back (else it is ignored). */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /** Whether pulling up may load more when the content does not fill the layout. */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    // ---- refresh ----

    /** Opens the header and refreshes as if pulled; false when refreshing is off or busy. */
    public boolean autoRefresh() {
        ensureParts();
        if (!mEnableRefresh || mRefreshHeader == null || mState != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        onRelease();
        return true;
    }

    /** Ends a refresh: the header goes back out of sight. */
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            animateSpinner(0, RefreshState.None);
        }
        return this;
    }

    /** Closes an open second floor (TwoLevelHeader.finishTwoLevel). */
    public void finishTwoLevel() {
        if (mState == RefreshState.TwoLevel || mState == RefreshState.TwoLevelReleased) {
            setState(RefreshState.TwoLevelFinish);
            animateSpinner(0, RefreshState.None);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
        if (state == RefreshState.Refreshing) {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                // Nobody ends it, so it ends by itself.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishRefresh();
                    }
                }, 3000);
            }
        }
    }

    private int getHeaderHeight() {
        if (mRefreshHeader == null) {
            return 0;
        }
        View header = mRefreshHeader.getView();
        if (header instanceof TwoLevelHeader) {
            return ((TwoLevelHeader) header).getRefreshHeight();
        }
        return header.getMeasuredHeight();
    }

    private int getFooterHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(spinner, 0));
            if (mMultiPurposeListener != null && spinner >= 0) {
                int headerHeight = getHeaderHeight();
                mMultiPurposeListener.onHeaderMoving(mRefreshHeader, dragging,
                        headerHeight == 0 ? 0 : spinner * 1f / headerHeight, spinner, headerHeight, getHeight());
            }
        }
        if (mRefreshFooter != null && mRefreshFooter.getSpinnerStyle() == SpinnerStyle.Translate) {
            mRefreshFooter.getView().setTranslationY(Math.min(spinner, 0));
        }
    }

    private void animateSpinner(int to, final RefreshState endState) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && endState != null) {
                    setState(endState);
                }
            }
        });
        mAnimator.start();
    }

    // ---- touch ----

    private boolean canPullDown(float x, float y) {
        boolean header = mEnableRefresh && mRefreshHeader != null;
        return (header || mEnableOverScrollDrag) && mContent != null
                && !canScroll(mContent, -1, x - mContent.getLeft(), y - mContent.getTop());
    }

    private boolean canPullUp(float x, float y) {
        boolean footer = mEnableLoadMore && mRefreshFooter != null && (mEnableLoadMoreWhenContentNotFull
                || mContent != null && canScroll(mContent, -1, x - mContent.getLeft(), y - mContent.getTop()));
        return (footer || mEnableOverScrollDrag) && mContent != null
                && !canScroll(mContent, 1, x - mContent.getLeft(), y - mContent.getTop());
    }

    /** Whether the view under the point (or one inside it) can still scroll in that direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect rect = new Rect();
            float gx = x + group.getScrollX();
            float gy = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getHitRect(rect);
                if (rect.contains((int) gx, (int) gy)
                        && canScroll(child, direction, gx - child.getLeft(), gy - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != RefreshState.None && mState != RefreshState.PullDownToRefresh && mState != RefreshState.PullUpToLoad) {
            return mState != RefreshState.Refreshing;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown(ev.getX(), ev.getY())
                        || dy < -mTouchSlop && canPullUp(ev.getX(), ev.getY())) {
                    mDragging = true;
                    mTouchY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return true;
                }
                // The spinner follows half the finger's travel with no upper limit, whereas the
                // library's layout damps the pull more and more past the header's height, up to a
                // maximum drag.
                int spinner = (int) ((ev.getY() - mTouchY) * DRAG_RATE);
                onDrag(spinner);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onDrag(int spinner) {
        int headerHeight = getHeaderHeight();
        if (spinner > 0) {
            if (!mEnableRefresh || mRefreshHeader == null) {
                if (!mEnableOverScrollBounce) {
                    return;
                }
            } else if (twoLevelEnabled() && spinner >= headerHeight * TWO_LEVEL_FLOOR_RATE) {
                setState(RefreshState.ReleaseToTwoLevel);
            } else {
                setState(spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            }
        } else if (spinner < 0) {
            if (!mEnableLoadMore || mRefreshFooter == null) {
                if (!mEnableOverScrollBounce) {
                    return;
                }
            } else {
                setState(-spinner >= getFooterHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
        moveSpinner(spinner, true);
    }

    private boolean twoLevelEnabled() {
        return mRefreshHeader != null && mRefreshHeader.getView() instanceof TwoLevelHeader
                && ((TwoLevelHeader) mRefreshHeader.getView()).isEnableTwoLevel();
    }

    private void onRelease() {
        switch (mState) {
            case ReleaseToRefresh:
                animateSpinner(getHeaderHeight(), null);
                // The OnRefreshListener is called here, as the header starts to open, whereas the
                // library's layout calls it once the header has finished opening.
                setState(RefreshState.Refreshing);
                break;
            case ReleaseToTwoLevel:
                setState(RefreshState.TwoLevelReleased);
                animateSpinner(getHeight(), RefreshState.TwoLevel);
                break;
            default:
                // Not far enough, a pull up (nobody loads more here) or an over-scroll: back to rest.
                setState(RefreshState.None);
                animateSpinner(0, null);
                break;
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureParts();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            int childHeight;
            if (child == mContent) {
                childHeight = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (lp.height >= 0) {
                childHeight = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidth, childHeight);
            if (child == mContent) {
                contentHeight = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int height = getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mContent) {
                child.layout(left, getPaddingTop(), left + w, getPaddingTop() + h);
            } else if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                // Out of sight above the top; pulling moves it down.
                child.layout(left, -h, left + w, 0);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                if (mRefreshFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind) {
                    child.layout(left, height - h, left + w, height);
                } else {
                    child.layout(left, height, left + w, height + h);
                }
            } else {
                child.layout(left, getPaddingTop(), left + w, getPaddingTop() + h);
            }
        }
    }
}
