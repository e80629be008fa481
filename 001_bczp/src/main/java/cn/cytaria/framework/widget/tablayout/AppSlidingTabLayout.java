package cn.cytaria.framework.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Scrollable tab strip bound to a pager: one tab per page title (or per title given to
 * setViewPager), with an indicator that follows the pages; clicking a tab turns the pager to it
 * (FlycoTabLayout's SlidingTabLayout, whose tl_* attributes it takes). Besides a ViewPager it also
 * follows a ViewPager2, with the titles given.
 */
public class AppSlidingTabLayout extends SlidingTabLayout {
    private ViewPager2 mViewPager2;
    private ViewPager2.OnPageChangeCallback mPageCallback;

    public AppSlidingTabLayout(Context context) {
        super(context);
    }

    public AppSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the tabs to a ViewPager2. The strip itself works on a ViewPager, so it gets a
     * detached one with a page per title that mirrors the ViewPager2 both ways: page changes of
     * the ViewPager2 move the tabs, and a tab click turns the ViewPager2.
     */
    public void setViewPager(final ViewPager2 viewPager2, String[] titles) {
        if (mViewPager2 != null && mPageCallback != null) {
            mViewPager2.unregisterOnPageChangeCallback(mPageCallback);
        }
        mViewPager2 = viewPager2;
        final ViewPager mirror = new ViewPager(getContext());
        mirror.setAdapter(new MirrorAdapter(titles.length));
        mirror.setCurrentItem(viewPager2.getCurrentItem(), false);
        mirror.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager2.getCurrentItem() != position) {
                    viewPager2.setCurrentItem(position);
                }
            }
        });
        super.setViewPager(mirror, titles);
        mPageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                AppSlidingTabLayout.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mirror.setCurrentItem(position, false);
            }
        };
        viewPager2.registerOnPageChangeCallback(mPageCallback);
    }

    /**
     * Empty pages, one per title, for the mirror ViewPager.
     */
    private static class MirrorAdapter extends PagerAdapter {
        private final int mCount;

        MirrorAdapter(int count) {
            mCount = count;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = new View(container.getContext());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
