/*
 * Paged tactics search results for the host TacticsSearchResultActivity's keyword, laid out in a
 * two-column grid with an optional category banner. getContentData and getMoreContentData ask the
 * view model for the first and next pages, and the item observers replace or append adapter data
 * while the page counter stays in the view model. Tapping an item opens a video detail screen with
 * the current list and a request describing where to continue. When that screen returns,
 * onActivityResult restores the returned list, page and scroll position.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.activity.TacticsSearchResultActivity;
import bczp.activity.ui.home.tactics.adapter.TacticsResultItemAdapter;
import bczp.activity.ui.home.tactics.bean.OnRefresh;
import bczp.activity.ui.home.tactics.bean.TacticsAdCategoryItem;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.bean.TacticsRequest;
import bczp.activity.ui.home.tactics.viewmodel.TacticsViewModel;
import bczp.activity.ui.lesson.activity.LessonCategoryActivity;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class TacticsResultTab1Fragment extends BaseRvListFragment<TacticsViewModel> implements OnRefresh {
    @BindView(R.id.ll_jump_tactics_category)
    ImageView mLLJumpTacticsCategory;
    /**
     * Banner container, hidden whenever the view model publishes a null category.
     */
    @BindView(R.id.ll_jump_tactics_category_wrapper)
    ConstraintLayout mLLJumpTacticsategoryWrapper;

    /**
     * Request code that ties detail-screen results back to onActivityResult.
     */
    private final int ARGUMENT_INT_REQUEST_CODE = 1;

    public static TacticsResultTab1Fragment newInstance() {
        Bundle args = new Bundle();
        TacticsResultTab1Fragment fragment = new TacticsResultTab1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns with 5 dp gaps, converted to pixels for the current screen density.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getActivity(), 5)));
        mRecyclerView.setAdapter(mBaseAdapter);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TacticsRequest request = new TacticsRequest();
                // The detail screen gets the view model's current page as a string, e.g. page 3
                // becomes "3", so it can keep loading from where this list stopped.
                request.setPageIndex(String.valueOf(mViewModel.getPageMutableLiveData().getValue()));
                request.setSort("2");
                request.setKeyword(getKeyWord());
                // The whole list goes along with the tapped position, so the detail screen opens
                // at that item and can move through its neighbours.
                LessonVideoDetailActivity.show(TacticsResultTab1Fragment.this, (ArrayList<TacticsItem>) adapter.getData(), request, position, ARGUMENT_INT_REQUEST_CODE);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tactics_result_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TacticsResultItemAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getTacticsCategoryLiveData().observe(this, new Observer<TacticsAdCategoryItem>() {
            @Override
            public void onChanged(final TacticsAdCategoryItem tacticsAdCategoryItem) {
                // A null category hides the banner; otherwise the image is loaded and a tap opens
                // the lesson category by its id.
                if (tacticsAdCategoryItem != null) {
                    GlideApp.with(getActivity()).load(tacticsAdCategoryItem.getPicUrl()).into(mLLJumpTacticsCategory);
                    mLLJumpTacticsategoryWrapper.setVisibility(View.VISIBLE);
                    mLLJumpTacticsCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LessonCategoryActivity.show(getActivity(), tacticsAdCategoryItem.getCategoryID());
                        }
                    });
                } else {
                    mLLJumpTacticsategoryWrapper.setVisibility(View.GONE);
                }
            }
        });

        mViewModel.getTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> cardPackItems) {
                ((TacticsResultItemAdapter) mBaseAdapter).setKeyWord(getKeyWord());
                // A first page replaces the list, while the observer for later pages below appends
                // to it.
                mBaseAdapter.setNewData(cardPackItems);
            }
        });

        mViewModel.getMoreTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> cardPackItems) {
                mBaseAdapter.addData(cardPackItems);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The keyword is read from the host activity on every load, so a new search there takes
        // effect on the next load.
        mViewModel.getTopTactis(getKeyWord());
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreTopTactis(getKeyWord());
    }

    /**
     * Reloads page one directly, unlike refresh(), which goes through the base class's
     * getRefreshContent.
     */
    public void onRefresh() {
        getContentData();
    }

    @Override
    public void refresh() {
        getRefreshContent();
    }

    @Override
    public String getKeyWord() {
        // The cast requires the host to be TacticsSearchResultActivity; any other host throws
        // ClassCastException.
        return ((TacticsSearchResultActivity) getActivity()).getKeyWord();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, and returns without RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == ARGUMENT_INT_REQUEST_CODE) {
            //接收视频列表
            ArrayList<TacticsItem> tacticsItems = data.getParcelableArrayListExtra("video_list");
            int videoIndex = data.getIntExtra("video_index", 0);
            // Falls back to index 0 and page 1 when the detail screen omits these extras.
            int videoPageIndex = data.getIntExtra("video_page_index", 1);
            // An empty or absent list leaves the current grid and page unchanged.
            if (!AppCollectionHelper.isEmpty(tacticsItems)) {
                mViewModel.getPageMutableLiveData().setValue(videoPageIndex);
                mBaseAdapter.setNewData(tacticsItems);
                // Offset 0 puts the returned item at the top edge, e.g. index 7 scrolls so that
                // item 7 is the first visible row.
                mLayoutManager.scrollToPositionWithOffset(videoIndex, 0);
            }
        }
    }
}
