/*
 * Pages a vertical stack of children one full-height page at a time. On the first measure with an
 * exact height, onMeasure sizes every child to the parent's width and height, and that height
 * becomes the page stride. scrollTo(int) starts a Scroller animation toward the chosen page's
 * offset. computeScroll, run during drawing, then moves the view each frame until the Scroller
 * finishes and reports the page index to the ScrollListener.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class FullViewLayout extends LinearLayout {

    private static final int SCROLL_DURATION = 500;

    private Scroller mScroller;

    /**
     * Page height taken from the first exact measure; it stays zero until then, so scrollTo before
     * layout targets offset zero.
     */
    private int mChildHeight;

    private int mCurrentX;

    private int mCurrentY;

    private int mCurrentIndex;

    ScrollListener mListener;

    private boolean mIsScrolling;

    public FullViewLayout(Context context) {
        super(context);
        init(context, null);
    }

    public FullViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mScroller = new Scroller(context);
    }

    /**
     * Ignored for an index past the last child, while an animation is running, or for the page
     * already current. Example: with 1920-pixel pages at offset 0, scrollTo(2) animates dy = 3840
     * over 500 ms.
     */
    public void scrollTo(int page) {
        if (page < getChildCount() && !mIsScrolling && mCurrentIndex != page) {
            mCurrentIndex = page;
            int
                    dst = mChildHeight * mCurrentIndex,
                    cur = mCurrentY;

            mScroller.startScroll(mCurrentX, mCurrentY, 0, dst - cur, SCROLL_DURATION);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // The zero check makes this run once, so later measures do not reset child params;
        // setLayoutParams requests another layout pass that measures the children at the new size.
        if (heightMode == MeasureSpec.EXACTLY && mChildHeight == 0) {
            mChildHeight = parentHeight;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = getChildAt(i);
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) childView.getLayoutParams();

                if (layoutParams == null) {
                    layoutParams = new MarginLayoutParams(parentWidth, parentHeight);
                }

                layoutParams.height = parentHeight;
                layoutParams.width = parentWidth;

                childView.setLayoutParams(layoutParams);

            }
        }
    }

    protected void measureChildView(View child, int width, int height) {
        int lpHeight = Math.max(0, height);
        int lpWidth = Math.max(0, width);

        child.measure(MeasureSpec.makeMeasureSpec(lpWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public void computeScroll() {

        super.computeScroll();

        if (mScroller == null) {
            return;
        }

        // Returns true on every animating frame and once more on the frame the animation ends, so
        // the isFinished check below fires the listener on that last frame.
        if (mScroller.computeScrollOffset()) {

            mCurrentY = mScroller.getCurrY();
            mIsScrolling = true;
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();

            if (mScroller.isFinished()) {
                mIsScrolling = false;
                if (mListener != null) {
                    mListener.onFinish(mCurrentIndex);
                }
            }

        }

    }

    public void setListener(ScrollListener listener) {
        mListener = listener;
    }

    public static interface ScrollListener {
        public void onFinish(int index);
    }

}
