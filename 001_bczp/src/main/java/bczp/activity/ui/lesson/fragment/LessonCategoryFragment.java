/*
 * Shows one lesson category as a paged list of videos, with an ad banner in a collapsible app bar
 * above it. initArguments builds a request with the category id and a page size of 10 and hands it
 * to the view model. getContentData asks for the ads and the first page, and getMoreContentData
 * asks for the next page. The view model's LiveData observers then fill the banner and the
 * adapter. Tapping an item opens the detail screen with the loaded list and request. When it
 * returns, onActivityResult restores the list, the page counter and the scroll position.
 */
package bczp.activity.ui.lesson.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;
import bczp.activity.ui.home.tactics.bean.CategoryAdBean;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.bean.TacticsRequest;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.lesson.adapter.LessonVideoListAdapter;
import bczp.activity.ui.lesson.model.LessonViewModel;
import bczp.activity.view.AppRvSpaceDecorator;
import bczp.activity.view.AppShadowBannerView;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.banner.widget.Banner.base.BaseBanner;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class LessonCategoryFragment extends BaseRvListFragment<LessonViewModel> {
    public static final String ARGUMENT_STRING_LESSON_CATEGORY = "video_category";
    /**
     * Request code for detail screens opened from a list item; onActivityResult only handles
     * results that carry this code.
     */
    private final int ARGUMENT_INT_REQUEST_CODE = 1;
    @BindView(R.id.app_banner)
    AppShadowBannerView mAppBanner;
    @BindView(R.id.ll_ad_banner)
    View mLLAdBanner;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppbarLayout;

    /**
     * Category id from the arguments; it is used both in the list request and in loadCategoryAd.
     */
    private String mCateId;
    /**
     * Banner items reused across ad updates; each non-empty update clears and rebuilds this list.
     */
    private ArrayList<AppBanner> mAppBanners = new ArrayList<>();

    public static LessonCategoryFragment newInstance(Bundle args) {
        LessonCategoryFragment fragment = new LessonCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.lesson_category_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected void initView() {
        super.initView();
        // The decorator gets 13dp and 15dp converted to pixels, so the spacing scales with screen
        // density.
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getActivity(), 13), 0,
                UIHelper.dpToPx(getActivity(), 15), true));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the adapter's current data, the view model's request (so the detail
                // screen can keep paging), the tapped position and the request code that routes
                // the result back here.
                LessonVideoDetailActivity.show(LessonCategoryFragment.this, (ArrayList<TacticsItem>) mBaseAdapter.getData(), mViewModel.getRequest(), position, ARGUMENT_INT_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mCateId = bundle.getString(ARGUMENT_STRING_LESSON_CATEGORY);
        TacticsRequest tacticsRequest = new TacticsRequest();
        tacticsRequest.setCateId(mCateId);
        // The page size is sent as the string "10", which is the type the request setter takes
        // here.
        tacticsRequest.setPageSize("10");
        mViewModel.initRequest(tacticsRequest);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new LessonVideoListAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
        mViewModel.getVideoAdListMutable().observe(this, new Observer<ArrayList<CategoryAdBean>>() {
            @Override
            public void onChanged(ArrayList<CategoryAdBean> bannerBeans) {
                // A null or empty ad list hides the whole app bar instead of showing an empty
                // banner.
                if (!AppCollectionHelper.isEmpty(bannerBeans)) {
                    mAppBanners.clear();
                    for (CategoryAdBean adBean : bannerBeans) {
                        // Each banner item carries the ad's picture and its video id converted to
                        // a string.
                        mAppBanners.add(new AppBanner(adBean.getPicUrl(), String.valueOf(adBean.getVideoID())));
                    }
                    mAppBanner.setSource(mAppBanners).startScroll();
                    mAppBanner.setOnItemClick(new BaseBanner.OnItemClick() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Looks up the tapped ad in the list captured by this update; banner
                            // positions match because mAppBanners was built from it in the same
                            // order.
                            CategoryAdBean adBean = bannerBeans.get(position);
                            TacticsItem video = adBean.getAdvVideo();
                            // An ad without a video shows an error toast and opens nothing.
                            if (video == null) {
                                AppToastHelper.error("视频已失效");
                                return;
                            }
                            LessonVideoDetailActivity.show(getContext(), video);
                        }
                    });
                    mAppbarLayout.setVisibility(View.VISIBLE);
                } else {
                    mAppbarLayout.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getLessonListLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> lessonList) {
                // A header row is set with every first-page result, so the first video sits at
                // adapter position 1.
                mBaseAdapter.setHeaderView(View.inflate(getContext(), R.layout.lesson_category_title_item, null));
                mBaseAdapter.setNewData(lessonList);
            }
        });

        mViewModel.getLessonListMoreLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> lessonList) {
                // Load-more results are appended after the rows already shown.
                mBaseAdapter.addData(lessonList);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner scrolling while the fragment is paused, and onResume starts it again.
        mAppBanner.pauseScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAppBanner.goOnScroll();


    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Ads and the first lesson page load together on each content request.
        mViewModel.loadCategoryAd(mCateId);
        mViewModel.getLessonList();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreLessonList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed detail screen leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_INT_REQUEST_CODE) {
            ArrayList<TacticsItem> videoList = data.getParcelableArrayListExtra("video_list");
            int videoIndex = data.getIntExtra("video_index", 0);
            // Falls back to index 0 and page 1 when the extras are missing.
            int videoPageIndex = data.getIntExtra("video_page_index", 1);
            if (!AppCollectionHelper.isEmpty(videoList)) {
                // Syncs the view model's page counter with the pages loaded in the detail screen,
                // so the next load-more continues from there.
                mViewModel.getPageMutableLiveData().setValue(videoPageIndex);
                mBaseAdapter.setNewData(videoList);
                // For any item past the first, the app bar collapses at once without animation.
                if (videoIndex > 0) {
                    mAppbarLayout.setExpanded(false, false);
                }
                // The one-row offset accounts for the header; for example, video index 4 scrolls
                // to adapter position 5.
                mLayoutManager.scrollToPositionWithOffset(videoIndex + 1, 0);
            }
        }
    }
}
