package cn.cytaria.framework.widget.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;

/**
 * Wheel picker list: shows wheel_visibleCount rows (5 by default, an odd number) of
 * getItemHeight() each, with the selection row in the middle between two lines. Scrolling stops
 * with a row exactly in the middle, and the row in the middle is the first visible item of the
 * layout manager (the rows above and below it lie in the padding), so after
 * scrollToPosition(p) item p is the selected one. The {@link ScrollListener} hears the scroll
 * state changes; on RecyclerView.SCROLL_STATE_IDLE the middle row is the selection.
 */
public class WheelRecyclerView extends RecyclerView {

    public interface ScrollListener {
        void scrollChanged(int newState);
    }

    private final int mItemHeight;
    private final int mVisibleCount;
    private final Paint mLinePaint = new Paint();
    private ScrollListener mScrollListener;

    public WheelRecyclerView(Context context) {
        this(context, null);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WheelRecyclerView);
        mItemHeight = ta.getDimensionPixelSize(R.styleable.WheelRecyclerView_wheel_itemHeight, (int) (40 * density));
        int visible = ta.getInt(R.styleable.WheelRecyclerView_wheel_visibleCount, 5);
        mLinePaint.setColor(ta.getColor(R.styleable.WheelRecyclerView_wheel_lineColor, Color.parseColor("#EEEEEE")));
        ta.recycle();
        mVisibleCount = visible % 2 == 0 ? visible + 1 : Math.max(1, visible);
        mLinePaint.setStrokeWidth(Math.max(1, density));
        int pad = mItemHeight * (mVisibleCount / 2);
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mVisibleCount, MeasureSpec.EXACTLY));
    }

    /**
     * Every row gets the wheel's row height, so that the rows line up with the middle.
     */
    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp != null && lp.height != mItemHeight) {
            lp.height = mItemHeight;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mScrollListener != null) {
            mScrollListener.scrollChanged(state);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        float top = getPaddingTop();
        float bottom = top + mItemHeight;
        c.drawLine(0, top, getWidth(), top, mLinePaint);
        c.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }
}
