/*
 * Shows a paged RecyclerView list of ad items from HomeViewModel that can be filtered by one job
 * category. initView places a category picker panel inside mLLContent. Picking a category stores
 * its uid in mIntelligentCategory and reloads the list, and the clear button empties that value
 * and reloads. getContentData and getMoreContentData both send mIntelligentCategory to the view
 * model. The observers set up in initLifeCycles replace the adapter's data for a first page and
 * append it for a further page. Tapping an item opens a detail screen and posts a statistics
 * record through the view model.
 */
package bczp.activity.ui.home.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.home.adapter.AttractTalentMultiItemAdapter;
import bczp.activity.ui.home.home.bean.AttractTalentMultiItem;
import bczp.activity.ui.home.home.bean.AttractTalentStatistical;
import bczp.activity.ui.home.home.view.AttractTalentJobCategoryFilterViewHolder;
import bczp.activity.ui.home.home.viewmodel.HomeViewModel;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

/**
 * <CC>引才列表</CC>
 */
public class AttractTalentAdListFragment extends BaseRvListFragment<HomeViewModel> {

    /**
     * Host view that initView adds the category picker panel into.
     */
    @BindView(R.id.ll_content)
    FrameLayout mLLContent;

    /**
     * Toggles the picker panel and shows the selected category's name once one is picked.
     */
    @BindView(R.id.ll_action_change_job_category)
    RoundTextView mLLActionChangeJobCategory;

    /**
     * Clear-filter button; made visible after a selection and hidden again when the filter is
     * cleared.
     */
    @BindView(R.id.ll_action_clear_job_category)
    RoundTextView mLLActionClearJobCategory;

    /**
     * Category picker; created in initView, so it is null before that runs.
     */
    private AttractTalentJobCategoryFilterViewHolder mResumeSearcherJobCategoryFilterViewHolder;
    /**
     * Selected category uid as text, reset to empty by the clear button; first-page and next-page
     * requests both send it, so later pages stay under the same filter.
     */
    String mIntelligentCategory = "";

    /**
     * Passes an empty arguments Bundle; the fragment takes no parameters.
     */
    public static AttractTalentAdListFragment newInstance() {
        Bundle args = new Bundle();
        AttractTalentAdListFragment fragment = new AttractTalentAdListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.attract_talent_ad_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the LiveData observers in initLifeCycles fill it.
        return new AttractTalentMultiItemAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Item spacing is given as 9dp converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        mResumeSearcherJobCategoryFilterViewHolder = new AttractTalentJobCategoryFilterViewHolder(getContext());
        mResumeSearcherJobCategoryFilterViewHolder.setSelectedListener(new AttractTalentJobCategoryFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected(JobCategory category) {
                // The uid must be stored before getContentData runs, because that method reads
                // mIntelligentCategory to build the request.
                mIntelligentCategory = String.valueOf(category.getUid());
                getContentData();
                mResumeSearcherJobCategoryFilterViewHolder.getView().setVisibility(View.GONE);
                mLLActionChangeJobCategory.setText(category.getName());
                mLLActionClearJobCategory.setVisibility(View.VISIBLE);
            }
        });
        // The panel stays attached and is only shown or hidden, so its selection state lasts
        // across toggles.
        mLLContent.addView(mResumeSearcherJobCategoryFilterViewHolder.getView());
        mLLActionChangeJobCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as hidden; a VISIBLE or INVISIBLE panel is set to GONE.
                if (mResumeSearcherJobCategoryFilterViewHolder.getView().getVisibility() == View.GONE) {
                    mResumeSearcherJobCategoryFilterViewHolder.getView().setVisibility(View.VISIBLE);
                } else {
                    mResumeSearcherJobCategoryFilterViewHolder.getView().setVisibility(View.GONE);
                }
            }
        });
        mLLActionClearJobCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter is emptied before getContentData so the reload goes out without the
                // old category; the picker's own selection is cleared afterwards.
                mIntelligentCategory = "";
                mLLActionChangeJobCategory.setText("选择类别");
                mLLActionClearJobCategory.setVisibility(View.GONE);
                getContentData();
                mResumeSearcherJobCategoryFilterViewHolder.clear();
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast relies on the adapter holding AttractTalentMultiItem objects, which
                    // the observers in initLifeCycles supply.
                    AttractTalentMultiItem multiItem = (AttractTalentMultiItem) adapter.getData().get(position);
                AttractTalentStatistical attractTalentStatistical = new AttractTalentStatistical();
                // Type 800 opens the enterprise detail screen by entSN and type 700 the job detail
                // screen by jobSn. Both then post a record holding the item's advertisement and
                // today ids plus the current account's data. Any other type does nothing and posts
                // no record.
                switch (multiItem.getItemType()) {
                    case 800:
                        String entSN=multiItem.getEntSN();
                        EntDetailActivity.show(getContext(),entSN);
                        attractTalentStatistical.setAdvertisementId(multiItem.getAdvertisementId());
                        attractTalentStatistical.setTodayId(multiItem.getTodayId());
                        attractTalentStatistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
                        attractTalentStatistical.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                        attractTalentStatistical.setGenderType(AppAccountHelper.getAccountInfo().getResSex());
                        attractTalentStatistical.setPortType(3);
                        attractTalentStatistical.setIP(AppNetHelper.getIPAddress(App.getContext()));
                        mViewModel.postHomeRecommendStatistical(attractTalentStatistical);
                        break;
                    case 700:
                        JobDetailActivity.show(getContext(), String.valueOf(multiItem.getJobSn()));
                        attractTalentStatistical.setAdvertisementId(multiItem.getAdvertisementId());
                        attractTalentStatistical.setTodayId(multiItem.getTodayId());
                        attractTalentStatistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
                        attractTalentStatistical.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                        attractTalentStatistical.setGenderType(AppAccountHelper.getAccountInfo().getResSex());
                        attractTalentStatistical.setPortType(3);
                        attractTalentStatistical.setIP(AppNetHelper.getIPAddress(App.getContext()));
                        mViewModel.postHomeRecommendStatistical(attractTalentStatistical);
                        break;
                }
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observers are tied to this fragment's lifecycle; a first-page result replaces the whole
        // list.
        mViewModel.getAllAttractTalentLiveData().observe(this, new Observer<ArrayList<AttractTalentMultiItem>>() {
            @Override
            public void onChanged(ArrayList<AttractTalentMultiItem> attractTalentMultiItems) {
                mBaseAdapter.setNewData(attractTalentMultiItems);
            }
        });
        // A next-page result is added after the items already shown.
        mViewModel.getMoreAllAttractTalentLiveData().observe(this, new Observer<ArrayList<AttractTalentMultiItem>>() {
            @Override
            public void onChanged(ArrayList<AttractTalentMultiItem> attractTalentMultiItems) {
                mBaseAdapter.addData(attractTalentMultiItems);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Sends the current filter, so a reload after selecting or clearing a category reflects
        // it.
        mViewModel.getAllAttractTalentData(mIntelligentCategory);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Uses the same filter as the first page, so appended items match the list already shown.
        mViewModel.getMoreAllAttractTalentData(mIntelligentCategory);
    }
}
