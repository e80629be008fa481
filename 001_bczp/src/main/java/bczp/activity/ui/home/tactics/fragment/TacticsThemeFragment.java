/*
 * Builds the video home screen: an ad banner with a page indicator, a two-column grid of hot
 * items, shortcut buttons to three lesson categories, and a paged list that reloads and loads
 * more. getContentData asks TacticsViewModel for ads, four hot items and the first list page, and
 * each reply reaches an observer set up in initLifeCycles. Observers fill the matching adapter.
 * Tapping a hot or list item opens LessonVideoDetailActivity with a request code. onActivityResult
 * then uses that code to put the returned list back into the right adapter, along with the page
 * index and scroll position.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;
import bczp.activity.ui.home.tactics.activity.TacticsSearchActivity;
import bczp.activity.ui.home.tactics.activity.TacticsTopActivity;
import bczp.activity.ui.home.tactics.adapter.TacticsThemeHotItemAdapter;
import bczp.activity.ui.home.tactics.adapter.TacticsThemeItemAdapter;
import bczp.activity.ui.home.tactics.bean.TacticsAdItem;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.bean.TacticsRequest;
import bczp.activity.ui.home.tactics.viewmodel.TacticsViewModel;
import bczp.activity.ui.lesson.activity.LessonCategoryActivity;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.view.AppBannerView;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;
import cn.cytaria.framework.widget.banner.widget.Banner.base.BaseBanner;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.indicator.FlycoPageIndicaor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;

import java.util.ArrayList;

/**
 * 职场视频
 */

public class TacticsThemeFragment extends BaseRvListFragment<TacticsViewModel> {
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppbarLayout;
    @BindView(R.id.app_banner)
    AppBannerView mAppBannerView;
    @BindView(R.id.ll_utils_indicator)
    FlycoPageIndicaor mLLUtilsIndicator;
    @BindView(R.id.ll_jump_tactic_top)
    LinearLayout mLLJumpTacticTop;
    @BindView(R.id.fl_banner_indicator)
    View mFlBannerIndicator;
    @BindView(R.id.rv_tactic_hot)
    RecyclerView mRvTacticHot;

    /**
     * Banner source list, reused across ad emissions: it is cleared and refilled each time, so old
     * ads never pile up.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();
    private TacticsThemeHotItemAdapter mTacticsHotItemAdapter;
    // The banner view that already carries the indicator page listener.
    private AppBannerView mPageListenerHost;

    @BindView(R.id.ll_jump_resume_helper)
    ImageView mLLJumpResumeHelper;
    @BindView(R.id.ll_jump_interview_helper)
    ImageView mLLJumpInterviewHelper;
    @BindView(R.id.ll_jump_job_tactics)
    ImageView mLLJumpJobTacitcs;
    /**
     * Not bound by id with the others; initTitleBar looks it up in the title layout, so it is null
     * until that runs.
     */
    ImageView mIvRightBtn;

    /**
     * The two request codes let onActivityResult tell whether the detail screen was opened from
     * the hot grid or the paged list.
     */
    private final int ARGUMENT_INT_HOT_REQUEST_CODE = 1;//热门返回Code
    private final int ARGUMENT_INT_LIST_REQUEST_CODE = 2;//列表返回Code

    public static TacticsThemeFragment newInstance() {
        Bundle args = new Bundle();
        TacticsThemeFragment fragment = new TacticsThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mIvRightBtn = (ImageView) view.findViewById(R.id.iv_activity_right_btn1);
        mIvRightBtn.setVisibility(View.VISIBLE);
        mIvRightBtn.setImageResource(R.drawable.ic_action_jump_search);
        mIvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TacticsSearchActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The hot grid is two columns with 5 dp spacing, so the four items asked for in
        // getContentData fill two rows.
        mRvTacticHot.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mTacticsHotItemAdapter = new TacticsThemeHotItemAdapter();
        mRvTacticHot.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getActivity(), 5)));
        mRvTacticHot.setAdapter(mTacticsHotItemAdapter);
        mLLJumpTacticTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TacticsTopActivity.show(getActivity());
            }
        });

        mTacticsHotItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The hot grid always sends page "1", sort "2" and no page size, because the hot
                // set is one fixed batch and not a page of the list.
                TacticsRequest request = new TacticsRequest();
                request.setPageIndex("1");
                request.setKeyword("");
                request.setSort("2");
                LessonVideoDetailActivity.show(TacticsThemeFragment.this, (ArrayList<TacticsItem>) adapter.getData(), request, position, ARGUMENT_INT_HOT_REQUEST_CODE);
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list sends the view model's current page number, sort "1" and page size
                // "15", so the detail screen can keep paging from where the list stands.
                TacticsRequest request = new TacticsRequest();
                request.setPageIndex(String.valueOf(mViewModel.getPageMutableLiveData().getValue()));
                request.setKeyword("");
                request.setSort("1");
                request.setPageSize("15");
                LessonVideoDetailActivity.show(TacticsThemeFragment.this, (ArrayList<TacticsItem>) adapter.getData(), request, position, ARGUMENT_INT_LIST_REQUEST_CODE);
            }
        });

        mLLJumpResumeHelper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each helper button opens LessonCategoryActivity with its own category number: 1,
                // 2 or 3.
                LessonCategoryActivity.show(getActivity(), 1);
            }
        });
        mLLJumpInterviewHelper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LessonCategoryActivity.show(getActivity(), 2);
            }
        });
        mLLJumpJobTacitcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LessonCategoryActivity.show(getActivity(), 3);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A hot emission replaces the whole grid, a first-page emission replaces the list, and a
        // more emission appends to it.
        mViewModel.getHotTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> tacticsItems) {
                mTacticsHotItemAdapter.setNewData(tacticsItems);
            }
        });

        mViewModel.getTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> tacticsItems) {
                mBaseAdapter.setNewData(tacticsItems);
            }
        });

        mViewModel.getMoreTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> tacticsItems) {
                mBaseAdapter.addData(tacticsItems);
            }
        });

        mViewModel.getTacticsAdLiveData().observe(this, new Observer<ArrayList<TacticsAdItem>>() {
            @Override
            public void onChanged(final ArrayList<TacticsAdItem> tacticsAdItems) {
                // A null or empty ad list hides both the banner and its indicator frame; any other
                // list shows them.
                if (AppCollectionHelper.isEmpty(tacticsAdItems)) {
                    mAppBannerView.setVisibility(View.GONE);
                } else {
                    mAppBannerView.setVisibility(View.VISIBLE);
                }
                mAppBanners.clear();
                if (AppCollectionHelper.isEmpty(tacticsAdItems)) {
                    mAppBannerView.setVisibility(View.GONE);
                    mFlBannerIndicator.setVisibility(View.GONE);
                } else {
                    mAppBannerView.setVisibility(View.VISIBLE);
                    mFlBannerIndicator.setVisibility(View.VISIBLE);
                    for (TacticsAdItem lableItem : tacticsAdItems) {
                        // Each ad becomes one AppBanner built from its picture url and its video
                        // id, with -1 as the third argument.
                        mAppBanners.add(new AppBanner(lableItem.getPicUrl(), lableItem.getVideoID(), -1));
                    }
                    mAppBannerView.setSource(mAppBanners).startScroll();
                    mLLUtilsIndicator.setIsSnap(true);
                    // The indicator count follows the banner count, so three ads give three dots.
                    mLLUtilsIndicator.setCount(mAppBanners.size());
                    // Adds the page listener once per banner view instance. Without this, every ad
                    // refresh would add another listener that forwards the same onPageSelected.
                    if (mPageListenerHost != mAppBannerView) {
                    mPageListenerHost = mAppBannerView;
                    mAppBannerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Checked because the indicator field is cleared to null when the
                            // views are unbound, while the banner may still report a page.
                            if (mLLUtilsIndicator != null) {
                                mLLUtilsIndicator.onPageSelected(position);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    }
                    // Set again on each emission, so the click handler always searches the latest
                    // ad list held in tacticsAdItems.
                    mAppBannerView.setOnItemClickL(new BaseBanner.OnItemClickL() {
                        @Override
                        public void onItemClick(Object data) {
                            final AppBanner _CurrentBanner = (AppBanner) data;
                            // A banner with an empty web url does nothing. Otherwise, the first ad
                            // whose video id equals that url has its video opened, and the loop
                            // stops there.
                            if (!AppTextHelper.isEmpty(_CurrentBanner.getWebUrl())) {

                                for (TacticsAdItem item : tacticsAdItems) {
                                    if (item.getVideoID().equals(_CurrentBanner.getWebUrl())) {
                                        LessonVideoDetailActivity.show(getActivity(), item.getAdvVideo());
                                        break;
                                    }
                                }

                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Loads the ads, asks for four hot items, and loads the first page of the list with an
        // empty keyword.
        mViewModel.getAdTactis();
        mViewModel.getHotTactis("4");
        mViewModel.getNewTactis("");
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Only the paged list grows on load-more; the ads and hot grid stay as they are.
        mViewModel.getMoreNewTactis("");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tactics_theme_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_with_icon_full;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TacticsThemeItemAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling starts on resume and pauses on pause, so the banner moves only while the
        // fragment is in front.
        mAppBannerView.startScroll();

    }

    @Override
    public void onPause() {
        super.onPause();
        mAppBannerView.pauseScroll();
    }

    @Override
    public void onDestroy() {
        // Clears the video player's cache for this context before the base class runs its own
        // teardown.
        CacheFactory.getCacheManager().clearCache(getContext(), null, null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK reply that carries a non-empty "video_list" changes anything; other
            // replies leave both lists as they are.
            ArrayList<TacticsItem> _VideoList = data.getParcelableArrayListExtra("video_list");
            if(!AppCollectionHelper.isEmpty(_VideoList)) {
                if (requestCode == ARGUMENT_INT_HOT_REQUEST_CODE) {
                    ArrayList<TacticsItem> _TempList = _VideoList;
                    // Keeps the grid at the size the first load used: if seven items come back,
                    // only the first four are shown.
                    if(_VideoList.size() > 4) {
                        _TempList = (ArrayList<TacticsItem>) AppCollectionHelper.subList(_VideoList, 0, 4);
                    }
                    mTacticsHotItemAdapter.setNewData(_TempList);
                } else if (requestCode == ARGUMENT_INT_LIST_REQUEST_CODE) {
                    // With no extras, the index defaults to 0 and the page to 1. Storing the page
                    // makes the next load-more continue after the page the detail screen reached.
                    int _CurrentIndex = data.getIntExtra("video_index", 0);
                    int _PageIndex = data.getIntExtra("video_page_index", 1);

                    //保留新页码
                    mViewModel.getPageMutableLiveData().setValue(_PageIndex);

                    //重置数据
                    mBaseAdapter.setNewData(_VideoList);
                    //折叠最新标题Bar
                    if (_CurrentIndex > 0) {
                        // The app bar collapses without animation only when the index is above 0,
                        // so the chosen item is not hidden under the banner.
                        mAppbarLayout.setExpanded(false, false);
                    }

                    //移动到最近点击的Item
                    mLayoutManager.scrollToPositionWithOffset(_CurrentIndex, 0);
                }
            }
        }
    }
}
