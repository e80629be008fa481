package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import cn.cytaria.framework.R;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * Bottom tab bar of the main screen. Each tab (addTab) has an icon, a selected icon and a title,
 * which is also its tag, and a fragment class. After init(FragmentManager) the bar shows one
 * tab's fragment at a time in the container view (navigateTabContainerId, main_container by
 * default), creating it on first use and hiding the others. A click first asks the
 * {@link OnTabClickListener} (false keeps the current tab); clicking the current tab calls its
 * fragment's {@link OnTabReselectListener}. Each tab can show an unread badge. The text colours,
 * the background colour and the icons given as resources follow the loaded skin.
 */
public class MainNavigateTabBar extends LinearLayout implements SkinCompatSupportable {
    private static final String KEY_CURRENT_TAG = "MainNavigateTabBar.currentTag";

    public interface OnTabClickListener {
        /**
         * @return true to go on and select the tab
         */
        boolean onTabClick(ViewHolder holder);
    }

    /**
     * Implemented by a tab fragment that reacts to a click on its tab while it is shown.
     */
    public interface OnTabReselectListener {
        void onTabReselect();
    }

    /**
     * Implemented by a tab fragment that reloads its content on updateFragment.
     */
    public interface OnRefreshListener {
        void onTabRefresh();
    }

    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    public static class ViewHolder {
        public String tag;
        public TabParam pageParam;
        public Class<?> fragmentClass;
        public ImageView tabIcon;
        public TextView tabTitle;
        public MsgView msgView;

        public String getTag() {
            return tag;
        }
    }

    private final List<ViewHolder> mViewHolders = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private final int mContainerId;
    private int mTextColor;
    private int mSelectedTextColor;
    private final int mTextColorResId;
    private final int mSelectedTextColorResId;
    private final int mBackgroundResId;
    private ViewHolder mCurrentSelected;
    private String mRestoreTag;
    private OnTabClickListener mTabClickListener;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MainNavigateTabBar);
        mContainerId = ta.getResourceId(R.styleable.MainNavigateTabBar_navigateTabContainerId, R.id.main_container);
        mTextColor = ta.getColor(R.styleable.MainNavigateTabBar_navigateTabTextColor, Color.parseColor("#999999"));
        mSelectedTextColor = ta.getColor(R.styleable.MainNavigateTabBar_navigateTabSelectedTextColor, Color.parseColor("#3C7FF7"));
        mTextColorResId = ta.getResourceId(R.styleable.MainNavigateTabBar_navigateTabTextColor, 0);
        mSelectedTextColorResId = ta.getResourceId(R.styleable.MainNavigateTabBar_navigateTabSelectedTextColor, 0);
        ta.recycle();
        mBackgroundResId = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0);
        applySkin();
    }

    public void addTab(Class<?> fragmentClass, TabParam tabParam) {
        float density = getResources().getDisplayMetrics().density;
        final ViewHolder holder = new ViewHolder();
        holder.tag = tabParam.title;
        holder.pageParam = tabParam;
        holder.fragmentClass = fragmentClass;

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        FrameLayout iconFrame = new FrameLayout(getContext());
        holder.tabIcon = new ImageView(getContext());
        holder.tabIcon.setImageDrawable(SkinCompatResources.getDrawable(getContext(), tabParam.iconResId));
        int iconSize = (int) (24 * density);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER);
        iconLp.setMargins((int) (8 * density), (int) (4 * density), (int) (8 * density), 0);
        iconFrame.addView(holder.tabIcon, iconLp);
        holder.msgView = new MsgView(getContext());
        holder.msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        holder.msgView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        holder.msgView.setVisibility(GONE);
        iconFrame.addView(holder.msgView, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tab.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        holder.tabTitle = new TextView(getContext());
        holder.tabTitle.setText(tabParam.title);
        holder.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        holder.tabTitle.setTextColor(mTextColor);
        tab.addView(holder.tabTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(holder);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mViewHolders.add(holder);
    }

    /**
     * Shows the tab saved by onSaveInstanceState, else the first tab.
     */
    public void init(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        ViewHolder holder = mRestoreTag != null ? find(mRestoreTag) : null;
        if (holder == null && !mViewHolders.isEmpty()) {
            holder = mViewHolders.get(0);
        }
        if (holder != null) {
            showFragment(holder);
        }
    }

    private void onTabClick(ViewHolder holder) {
        if (mTabClickListener != null && !mTabClickListener.onTabClick(holder)) {
            return;
        }
        if (holder == mCurrentSelected) {
            Fragment fragment = findFragment(holder.tag);
            if (fragment instanceof OnTabReselectListener) {
                ((OnTabReselectListener) fragment).onTabReselect();
            }
            return;
        }
        showFragment(holder);
    }

    private ViewHolder find(String tag) {
        for (ViewHolder holder : mViewHolders) {
            if (holder.tag.equals(tag)) {
                return holder;
            }
        }
        return null;
    }

    private Fragment findFragment(String tag) {
        return mFragmentManager == null ? null : mFragmentManager.findFragmentByTag(tag);
    }

    private void showFragment(ViewHolder holder) {
        if (mFragmentManager == null) {
            mRestoreTag = holder.tag;
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (ViewHolder other : mViewHolders) {
            Fragment fragment = mFragmentManager.findFragmentByTag(other.tag);
            if (other != holder && fragment != null) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(holder.tag);
        if (fragment == null) {
            fragment = mFragmentManager.getFragmentFactory().instantiate(
                    getContext().getClassLoader(), holder.fragmentClass.getName());
            ft.add(mContainerId, fragment, holder.tag);
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        mCurrentSelected = holder;
        showTabStates();
    }

    private void showTabStates() {
        for (ViewHolder h : mViewHolders) {
            boolean selected = h == mCurrentSelected;
            h.tabIcon.setImageDrawable(SkinCompatResources.getDrawable(getContext(),
                    selected ? h.pageParam.iconSelectedResId : h.pageParam.iconResId));
            h.tabTitle.setTextColor(selected ? mSelectedTextColor : mTextColor);
        }
    }

    /**
     * Reads the colours given as resources again from the skin (or the app's own) and redraws the tabs.
     */
    @Override
    public void applySkin() {
        if (mTextColorResId != 0) {
            mTextColor = SkinCompatResources.getColor(getContext(), mTextColorResId);
        }
        if (mSelectedTextColorResId != 0) {
            mSelectedTextColor = SkinCompatResources.getColor(getContext(), mSelectedTextColorResId);
        }
        if (mBackgroundResId != 0) {
            setBackgroundColor(SkinCompatResources.getColor(getContext(), mBackgroundResId));
        }
        showTabStates();
    }

    /**
     * Shows the tab with this tag, without asking the click listener.
     */
    public void setCurrentSelectedTab(String tag) {
        ViewHolder holder = find(tag);
        if (holder != null) {
            showFragment(holder);
        }
    }

    public String getCurrentTag() {
        return mCurrentSelected == null ? null : mCurrentSelected.tag;
    }

    /**
     * Gives the tab a new fragment class; its old fragment is dropped, and when the tab is shown
     * the new fragment takes its place at once.
     */
    public void setTabFragment(Class<?> fragmentClass, String tag) {
        ViewHolder holder = find(tag);
        if (holder == null) {
            return;
        }
        holder.fragmentClass = fragmentClass;
        Fragment old = findFragment(tag);
        if (old != null) {
            mFragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        if (holder == mCurrentSelected) {
            showFragment(holder);
        }
    }

    /**
     * Asks the tab's fragment, if created, to reload (see {@link OnRefreshListener}).
     */
    public void updateFragment(String tag) {
        Fragment fragment = findFragment(tag);
        if (fragment instanceof OnRefreshListener) {
            ((OnRefreshListener) fragment).onTabRefresh();
        }
    }

    public void updateAllFragment() {
        for (ViewHolder holder : mViewHolders) {
            updateFragment(holder.tag);
        }
    }

    /**
     * Badge with the count (99+ above 99); a count of 0 or less hides it.
     */
    public void showMsgView(String tag, int count) {
        ViewHolder holder = find(tag);
        if (holder == null) {
            return;
        }
        holder.msgView.setText(count > 99 ? "99+" : String.valueOf(count));
        holder.msgView.setMinWidth(0);
        holder.msgView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Plain red dot, without the number; a count of 0 or less hides it.
     */
    public void showMsgView2(String tag, int count) {
        ViewHolder holder = find(tag);
        if (holder == null) {
            return;
        }
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        holder.msgView.setText("");
        holder.msgView.setMinWidth(dot);
        holder.msgView.setMinHeight(dot);
        holder.msgView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void clearAllMsgView() {
        for (ViewHolder holder : mViewHolders) {
            holder.msgView.setVisibility(GONE);
        }
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        mTabClickListener = tabClickListener;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_CURRENT_TAG, getCurrentTag());
    }

    /**
     * Brings back the tab saved by onSaveInstanceState (at once when already initialised).
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        String tag = savedInstanceState.getString(KEY_CURRENT_TAG);
        if (tag == null) {
            return;
        }
        mRestoreTag = tag;
        if (mFragmentManager != null) {
            setCurrentSelectedTab(tag);
        }
    }
}
