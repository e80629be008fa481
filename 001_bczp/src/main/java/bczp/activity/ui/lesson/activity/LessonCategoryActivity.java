/*
 * Shows a full-screen activity with three swipeable tabs, each a LessonCategoryFragment told
 * through its arguments which video category to list. show() starts it with a 1-based tab
 * position. initView wires the ViewPager and the tab strip to an adapter over getPagers(), and
 * initArguments turns the position into a page index. Reselecting the current tab is passed on to
 * that page's fragment when the fragment can handle it, and the close button finishes the
 * activity.
 */
package bczp.activity.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.lesson.fragment.LessonCategoryFragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.cytaria.framework.view.MainNavigateTabBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class LessonCategoryActivity extends BaseActivity {

    /**
     * Extras key for the 1-based tab to open, so 1 means the first tab.
     */
    public static final String ARGUMENT_INT_POSITION = "position";
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;
    int mPosition;

    @BindView(R.id.stab_position)
    SlidingTabLayout mSlidingTabLayout;


    /**
     * Packs position under ARGUMENT_INT_POSITION and starts the activity from the given context.
     */
    public static void show(Context context,int position) {
        Intent intent = new Intent(context, LessonCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_INT_POSITION,position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lesson_category_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(this, getSupportFragmentManager(), getPagers());
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        // With three pages, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            // Tapping the tab that is already selected asks the current fragment to react, but
            // only when it implements MainNavigateTabBar.OnTabReselectListener; any other fragment
            // is left alone.
            @Override
            public void onTabReselect(int position) {
                if (mAppViewPagerFragmentAdapter.getCurFragment() != null && mAppViewPagerFragmentAdapter.getCurFragment() instanceof MainNavigateTabBar.OnTabReselectListener) {
                    ((MainNavigateTabBar.OnTabReselectListener) mAppViewPagerFragmentAdapter.getCurFragment()).onTabReselect();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing extra defaults to 1. The value is 1-based, so show(context, 3) selects page
        // index 2, the third tab, while 0 or a negative value leaves the pager on its first page.
        mPosition = bundle.getInt(ARGUMENT_INT_POSITION, 1);
        if (mPosition > 0)
            mViewPager.setCurrentItem(mPosition-1);
    }

    /**
     * Builds the three pages in tab order; each gets its own tag and a video_category of "1", "2"
     * or "3" matching its position.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> list = new ArrayList<>();
        Bundle arguments0 = new Bundle();
        arguments0.putString("video_category", "1");

        Bundle arguments1 = new Bundle();
        arguments1.putString("video_category", "2");

        Bundle arguments2 = new Bundle();
        arguments2.putString("video_category", "3");

        list.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("简历指导",  "LessonCategoryFragment"+"1", LessonCategoryFragment.class, arguments0));
        list.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("面试技巧", "LessonCategoryFragment"+"2", LessonCategoryFragment.class, arguments1));
        list.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("职场攻略", "LessonCategoryFragment"+"3", LessonCategoryFragment.class, arguments2));

        return list;
    }


    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
}
