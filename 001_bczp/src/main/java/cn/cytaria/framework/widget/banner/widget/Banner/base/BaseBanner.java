package cn.cytaria.framework.widget.banner.widget.Banner.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.cytaria.framework.R;

/**
 * Banner: pages through the items of setSource, one view per item (onCreateItemView), with a
 * bottom bar holding the item's title (onTitleSlect; hidden when empty) and an indicator.
 * startScroll shows the items and, with more than one, turns to the next page every bb_period
 * seconds (5 by default; bb_isAutoScrollEnable false turns it off), from the last back to the
 * first. A touch pauses the turning until the finger lifts; pauseScroll and goOnScroll do so from
 * code. A click on an item goes to the OnItemClickL / OnItemClick listeners.
 *
 * @param <E> the item type
 * @param <T> the banner subclass, returned by setSource
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    public interface OnItemClickL {
        void onItemClick(Object data);
    }

    public interface OnItemClick {
        void onItemClick(Object data, int position);
    }

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected ViewPager mViewPager;
    protected LinearLayout mLlBottomBar;
    protected TextView mTvTitle;
    protected int mCurrentPosition;
    private final long mPeriodMillis;
    private final boolean mAutoScrollEnable;
    private boolean mScrollStarted;
    private boolean mPaused;
    private OnItemClickL mOnItemClickL;
    private OnItemClick mOnItemClick;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            scheduleNext();
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseBanner);
        mPeriodMillis = ta.getInt(R.styleable.BaseBanner_bb_period, 5) * 1000L;
        mAutoScrollEnable = ta.getBoolean(R.styleable.BaseBanner_bb_isAutoScrollEnable, true);
        boolean indicatorShow = ta.getBoolean(R.styleable.BaseBanner_bb_isIndicatorShow, true);
        ta.recycle();

        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new InnerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLlBottomBar = new LinearLayout(context);
        mLlBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mLlBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * density);
        mLlBottomBar.setPadding(pad, pad / 2, pad, pad / 2);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mLlBottomBar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        View indicator = onCreateIndicator(attrs);
        if (indicator != null) {
            indicator.setVisibility(indicatorShow ? VISIBLE : GONE);
            mLlBottomBar.addView(indicator, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        LayoutParams barLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLlBottomBar, barLp);
    }

    /**
     * The page view of the item at position.
     */
    public abstract View onCreateItemView(int position);

    /**
     * Writes the title of the item at position into the bottom bar's text.
     */
    public abstract void onTitleSlect(TextView tv, int position);

    /**
     * The indicator placed at the right of the bottom bar, or null for none. Called from the
     * constructor, with the banner's XML attributes.
     */
    public abstract View onCreateIndicator(AttributeSet attrs);

    /**
     * Marks the indicator of the page at position.
     */
    public abstract void setCurrentIndicator(int position);

    /**
     * The items; shown by startScroll.
     */
    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = new ArrayList<>();
        if (list != null) {
            mDatas.addAll(list);
        }
        return (T) this;
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Shows the items from the first and starts the automatic page turning.
     */
    public void startScroll() {
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        onPageShown(0);
        mScrollStarted = true;
        mPaused = false;
        scheduleNext();
    }

    public void pauseScroll() {
        mPaused = true;
        mHandler.removeCallbacks(mScrollTask);
    }

    public void goOnScroll() {
        mPaused = false;
        scheduleNext();
    }

    private void scheduleNext() {
        mHandler.removeCallbacks(mScrollTask);
        if (mScrollStarted && !mPaused && mAutoScrollEnable && mDatas.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mScrollTask, mPeriodMillis);
        }
    }

    private void onPageShown(int position) {
        mCurrentPosition = position;
        if (position < mDatas.size()) {
            mTvTitle.setText("");
            onTitleSlect(mTvTitle, position);
            mTvTitle.setVisibility(TextUtils.isEmpty(mTvTitle.getText()) ? INVISIBLE : VISIBLE);
            setCurrentIndicator(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacks(mScrollTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scheduleNext();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    private class InnerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position >= mDatas.size()) {
                        return;
                    }
                    E data = mDatas.get(position);
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(data);
                    }
                    if (mOnItemClick != null) {
                        mOnItemClick.onItemClick(data, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt whenever the source changes.
            return POSITION_NONE;
        }
    }
}
