/*
 * Shows a keyword search result list of shop videos, plays video inline as the user scrolls, and
 * hands the list to a full-screen player activity. The view model loads the first page and later
 * pages for mKeyWord, and its two LiveData streams either replace or append the adapter's data. A
 * new keyword comes back from the keyword search activity through onActivityResult. It is pushed
 * to the search box and the adapter, and then the list is refreshed. The player activity returns a
 * list, an index and a page number that replace the adapter's data and the view model's page.
 * mFull is set on rotation and stops scroll-driven play handling while the screen is in landscape.
 */
package bczp.activity.ui.discovery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.discovery.activity.ExploreShopPlayListActivity;
import bczp.activity.ui.discovery.adapter.ExploreShopSearchAdapter;
import bczp.activity.ui.discovery.viewmodel.ExploreShopViewModel;
import bczp.activity.ui.entdetail.actvity.EntAccountPostJobActivity;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.entdetail.bean.ExploreShopData;
import bczp.activity.ui.search.activity.SearchReKeyWordListActivity;
import bczp.activity.view.AppRvSpaceDecorator;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;

public class ExploreShopPlaySearchResultFragment extends BaseRvListFragment<ExploreShopViewModel> {
    /**
     * Request code for the player activity; a result with this code replaces the list and the page
     * number.
     */
    private final int ARGUMENT_REQUEST_CODE_EXPLORESHOP_PLAY = 1;
    /**
     * Request code for the keyword search activity; a result with this code swaps in a new keyword
     * and reloads the list.
     */
    public static int ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST = 4;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;
    /**
     * Current search keyword, read from the "video_keyword" argument or from the keyword
     * activity's result, and sent with every first-page and next-page request.
     */
    public String mKeyWord = "";
    /**
     * True while the screen is in landscape; while it is set, onScrolled skips the scroll
     * calculator.
     */
    boolean mFull = false;

    public static ExploreShopPlaySearchResultFragment newInstance(final Bundle bundle) {
        final ExploreShopPlaySearchResultFragment fragment = new ExploreShopPlaySearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_play_search_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ExploreShopSearchAdapter();
    }

    @Override
    protected void initView() {
        super.initView();

        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(0, 0, UIHelper.dpToPx(getContext(), 10), true));
        // Auto-play region: 200dp above and below the screen centre
        int topBound = CommonUtil.getScreenHeight(getContext()) / 2 - CommonUtil.dip2px(getContext(), 200);

        // Example: on a screen 1920px high at 3px per dp, 200dp is 600px, so the region spans
        // 360px to 1560px.
        int bottomBound = CommonUtil.getScreenHeight(getContext()) / 2 + CommonUtil.dip2px(getContext(), 200);
        // The helper gets the video view id and the region; the listener below feeds it the scroll
        // state and the range of visible items.
        final ScrollCalculatorHelper scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.app_video_view, topBound, bottomBound);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                if (!mFull) {
                    // The last argument is the visible span minus one: with items 3 to 6 visible
                    // it is 3.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExploreShopData.Video entpic = (ExploreShopData.Video) adapter.getItem(position);
                switch (view.getId()) {
                    // A tap on the job count starts the company detail activity and then its
                    // posted-jobs activity, both keyed by the item's company serial as a string.
                    case R.id.ll_job_count:
                        EntDetailActivity.show(getActivity(), String.valueOf(entpic.getEntSn()));
                        EntAccountPostJobActivity.show(getActivity(), String.valueOf(entpic.getEntSn()));
                        break;
                }

            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs the adapter's backing list to be an ArrayList. The whole loaded
                // list, not just the tapped item, goes to the player together with the keyword,
                // the position and the current page, and the result restores them.
                final ArrayList<ExploreShopData.Video> items = (ArrayList<ExploreShopData.Video>) mBaseAdapter.getData();
                ExploreShopPlayListActivity.show(mFragment, items, mKeyWord, position
                        , mViewModel.getPageMutableLiveData().getValue(), ARGUMENT_REQUEST_CODE_EXPLORESHOP_PLAY);
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the keyword search activity prefilled with the current search text; the
                // chosen keyword comes back in onActivityResult.
                SearchReKeyWordListActivity.show(ExploreShopPlaySearchResultFragment.this, ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST, mTvSearch.getText().toString());
            }
        });
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden before the host activity is finished.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing keyword falls back to an empty string. The search box and the adapter get the
        // same keyword, so mTvSearch must already be bound when this runs.
        mKeyWord = arguments.getString("video_keyword", "");
        mTvSearch.setText(mKeyWord);
        ((ExploreShopSearchAdapter) mBaseAdapter).setKeyWord(mKeyWord);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(final ExploreShopData bean) {
                // A first-page load replaces the list and scrolls back to the top.
                mBaseAdapter.setNewData(bean.getVideos());
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        mViewModel.getMoreExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(final ExploreShopData bean) {
                // Next-page loads are appended to the existing items.
                mBaseAdapter.addData(bean.getVideos());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Both loads read mKeyWord at call time, so a keyword change must update the field before
        // the refresh.
        mViewModel.getExploreShopList(mKeyWord);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreExploreShopList(mKeyWord);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        mFull = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is resumed or released only when the adapter reports that it holds video.
        if (((ExploreShopSearchAdapter) mBaseAdapter).isHasVideo()) {
            GSYVideoManager.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (((ExploreShopSearchAdapter) mBaseAdapter).isHasVideo()) {
            // Leaving the screen releases all players rather than pausing them.
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the keyword and the list stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST) {
            // The new keyword updates the field, the search box and the adapter before
            // getRefreshContent reloads the list with it.
            mKeyWord = data.getExtras().getString("search_keyword");
            mTvSearch.setText(mKeyWord);
            ((ExploreShopSearchAdapter) mBaseAdapter).setKeyWord(mKeyWord);
            getRefreshContent();
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_EXPLORESHOP_PLAY) {
            // A missing index falls back to 0 and a missing page to 1. An empty or missing list
            // leaves the adapter and the page number unchanged. Otherwise the view model's page
            // number is set, the list is replaced, and the returned index is scrolled to the top
            // edge.
            final ArrayList<ExploreShopData.Video> videos = (ArrayList<ExploreShopData.Video>) data.getExtras().getSerializable("video_list");
            final int position = data.getIntExtra("video_index", 0);
            final int pageNo = data.getIntExtra("video_page_index", 1);
            if (!AppCollectionHelper.isEmpty(videos)) {
                mViewModel.getPageMutableLiveData().setValue(pageNo);
                mBaseAdapter.setNewData(videos);
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }

        }
    }
}
