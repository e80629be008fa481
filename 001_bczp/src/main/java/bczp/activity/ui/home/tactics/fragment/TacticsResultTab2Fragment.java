/*
 * Shows the search results for a keyword as a two-column grid, and can show a category banner
 * above them. The keyword always comes from the hosting TacticsSearchResultActivity. The base list
 * fragment calls getContentData for the first page and getMoreContentData for later pages, and
 * both hand the work to the view model. Observers registered in initLifeCycles then put the
 * results into the adapter: a first page replaces the list and a later page is appended. Tapping
 * an item opens the video detail screen with the loaded list and current paging state. When that
 * screen returns RESULT_OK, its extras restore the list, the page counter and the scroll position.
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

public class TacticsResultTab2Fragment extends BaseRvListFragment<TacticsViewModel> implements OnRefresh {

    @BindView(R.id.ll_jump_tactics_category)
    ImageView mLLJumpTacticsCategory;

    @BindView(R.id.ll_jump_tactics_category_wrapper)
    ConstraintLayout mLLJumpTacticsategoryWrapper;

    /**
     * The same code is used when the detail screen is launched and when onActivityResult checks
     * the result, so both places must keep the same value.
     */
    private final int ARGUMENT_INT_REQUEST_CODE = 1;

    public static TacticsResultTab2Fragment newInstance(){
        Bundle bundle = new Bundle();
        TacticsResultTab2Fragment tacticsResultTab2Fragment = new TacticsResultTab2Fragment();
        tacticsResultTab2Fragment.setArguments(bundle);
        return tacticsResultTab2Fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns, and the grid spacing is 5dp converted to pixels for the current screen
        // density.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getActivity(),5)));
        mRecyclerView.setAdapter(mBaseAdapter);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TacticsRequest tacticsRequest = new TacticsRequest();
                // The view model's current page value is sent as a string, so page 3 becomes "3".
                // The request also carries sort "1" and the host activity's keyword.
                tacticsRequest.setPageIndex(String.valueOf(mViewModel.getPageMutableLiveData().getValue()));
                tacticsRequest.setSort("1");
                tacticsRequest.setKeyword(getKeyWord());
                // The adapter's whole data list is passed as a raw ArrayList, together with the
                // tapped position, so the detail screen receives every loaded item, not just the
                // tapped one.
                LessonVideoDetailActivity.show(TacticsResultTab2Fragment.this, (ArrayList) adapter.getData(),tacticsRequest,position,ARGUMENT_INT_REQUEST_CODE);
            }
        });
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
                // A null banner item hides the wrapper. A non-null one loads its picture and shows
                // the wrapper. The click listener is set again on every change, so it opens the
                // category ID of the latest item.
                if (tacticsAdCategoryItem != null){
                    GlideApp.with(getActivity()).load(tacticsAdCategoryItem.getPicUrl()).into(mLLJumpTacticsCategory);
                    mLLJumpTacticsategoryWrapper.setVisibility(View.VISIBLE);
                    mLLJumpTacticsCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LessonCategoryActivity.show(getActivity(),tacticsAdCategoryItem.getCategoryID());
                        }
                    });
                }else{
                    mLLJumpTacticsategoryWrapper.setVisibility(View.GONE);
                }

            }
        });

        mViewModel.getTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> tacticsItems) {
                ((TacticsResultItemAdapter)mBaseAdapter).setKeyWord(getKeyWord());
                mBaseAdapter.setNewData(tacticsItems);
            }
        });

        mViewModel.getMoreTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> tacticsItems) {
                // Later pages are appended and the rows already shown are kept. First pages go
                // through setNewData above.
                mBaseAdapter.addData(tacticsItems);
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
    protected void getContentData() {
        super.getContentData();
        mViewModel.getNewTactis(getKeyWord());
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreNewTactis(getKeyWord());
    }

    public void onRefresh() {
       getContentData();
    }

    @Override
    public void refresh() {
       getRefreshContent();
    }


    @Override
    public String getKeyWord(){
        // The host activity is cast without a check, so this fragment must sit inside
        // TacticsSearchResultActivity or a ClassCastException is thrown.
        return ((TacticsSearchResultActivity)getActivity()).getKeyWord();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The intent data is read only after both the request code and RESULT_OK match. A
        // cancelled or unrelated result changes nothing.
        if(requestCode == ARGUMENT_INT_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            ArrayList<TacticsItem> videoList = data.getParcelableArrayListExtra("video_list");
            // Missing extras fall back to index 0 and page 1.
            int videoIndex = data.getIntExtra("video_index",0);
            int pageIndex = data.getIntExtra("video_page_index",1);
            // A null or empty list leaves the current list and page as they are.
            if(!AppCollectionHelper.isEmpty(videoList)){
                // The page counter is set before the list is replaced, so it matches the restored
                // items. With page 2 returned, the next getMoreContentData asks from that counter.
                mViewModel.getPageMutableLiveData().setValue(pageIndex);
                mBaseAdapter.setNewData(videoList);
                // An offset of 0 puts the item at the returned index at the top of the grid.
                mLayoutManager.scrollToPositionWithOffset(videoIndex,0);
            }
        }
    }
}
