/*
 * Lets the user pick up to three job categories from a three-level tree (industry, profession,
 * job) that the view model loads, either by browsing or by keyword search. The industry list is
 * always visible. Tapping an industry opens a right-side drawer that shows its professions and
 * their jobs. Every pick goes through notifyLayoutState into one shared selection list, which the
 * three browse adapters render and a flow layout shows as removable tags. Typing in the search box
 * schedules a delayed scan of the whole tree. Confirming returns the picked uids and names as
 * comma-joined strings in the activity result.
 */
package cn.cytaria.framework.select.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import cn.cytaria.framework.select.adapter.SelectIntentJobSearchAdapter;
import cn.cytaria.framework.select.adapter.SelectMultiIntentIndustryAdapter;
import cn.cytaria.framework.select.adapter.SelectMultiIntentJobAdapter2;
import cn.cytaria.framework.select.adapter.SelectMultiIntentPerfessionAdapter;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.select.viewModel.SelectViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectIntentMultiJobFragment extends BaseViewModelFragment<SelectViewModel> {
    /**
     * Current picks in the order they were added. Adapters, tags and the returned result all read
     * this one list, so every change is followed by notifySelectLabelsChanged and adapter
     * refreshes.
     */
    protected ArrayList<JobCategory> mSelectJobCategorys;
    /**
     * Full industry tree from the last view model emission, kept so the search can scan it. It
     * stays unset until the first emission.
     */
    List<JobCategory> mJobCategories;

    RecyclerView mRvIndustry;

    RecyclerView mRvPerfession;

    RecyclerView mRvJob;

    RecyclerView mRvSearch;

    DrawerLayout mDrawerLayout;

    EditText mEditSearch;

    TextView mTvSelectCount;

    FlowLayout mFlowLayout;

    TextView mRightTitle;

    ImageView mIvSearch;

    private ImageView mLLActionClear;

    /**
     * Runs the delayed search. It is added as a lifecycle observer in initLifeCycles.
     */
    private HandlerComponent mHanderComponent;

    private SelectMultiIntentIndustryAdapter mMultiIntentIndustryAdapter;

    private SelectMultiIntentPerfessionAdapter mMultiIntentPerfessionAdapter;

    private SelectMultiIntentJobAdapter2 mMultiIntentJobAdapter;

    private SelectIntentJobSearchAdapter mIntentJobSearchAdapter;

    /**
     * Taken from the arguments. It picks which view model loader initData calls and is passed on
     * to the job adapter.
     */
    private boolean mSearchMode;

    /**
     * Comma-separated uids to preselect, such as "12,40". It defaults to "" when the argument is
     * absent.
     */
    private String mJobType = "";

    public static SelectIntentMultiJobFragment newInstance(Bundle bundle) {
        SelectIntentMultiJobFragment fragment = new SelectIntentMultiJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.select_intent_multijob_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRvIndustry = mRoot.findViewById(R.id.rv_industry);
        mRvPerfession = mRoot.findViewById(R.id.rv_profession);
        mRvJob = mRoot.findViewById(R.id.rv_job);
        mRvSearch = mRoot.findViewById(R.id.rv_search);
        mDrawerLayout = mRoot.findViewById(R.id.drawer_layout);
        mEditSearch = mRoot.findViewById(R.id.edit_search_keyword);
        mTvSelectCount = mRoot.findViewById(R.id.tv_select_count);
        mFlowLayout = mRoot.findViewById(R.id.flowlayout);
        mRightTitle = mRoot.findViewById(R.id.tv_right_title);
        mIvSearch = mRoot.findViewById(R.id.iv_search);
        mLLActionClear = mRoot.findViewById(R.id.ll_action_clear);
        mSelectJobCategorys = new ArrayList<>();
        // Confirm button. With at least one pick it joins uids and names in selection order and
        // finishes with RESULT_OK. With none it only shows an error toast.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder type = new StringBuilder();

                StringBuilder names = new StringBuilder();
                if (AppCollectionHelper.isEmpty(mSelectJobCategorys)) {
                    AppToastHelper.error("请选择一种职位类型");
                } else {
                    // Example: picks with uids 12 then 40, named A then B, give type "12,40" and
                    // names "A,B". The first element gets no leading comma.
                    for (int i = 0; i < mSelectJobCategorys.size(); i++) {
                        if (i == 0) {
                            type.append(mSelectJobCategorys.get(i).getUid());
                            names.append(mSelectJobCategorys.get(i).getName());
                        } else {
                            type.append(",").append(mSelectJobCategorys.get(i).getUid());
                            names.append(",").append(mSelectJobCategorys.get(i).getName());
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE, type.toString());
                    bundle.putString(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME, names.toString());

                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        ImageView ivBack = mRoot.findViewById(R.id.iv_activity_left_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes the activity when onTurnBack reports nothing else was closed
                // first.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mLLActionClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditSearch.setText("");
                // setText("") fires the watcher, which hides the list and clear button on empty
                // text as well.
                mLLActionClear.setVisibility(View.GONE);
                mRvSearch.setVisibility(View.GONE);
            }
        });
        mRvIndustry.setLayoutManager(new LinearLayoutManager(getContext()));

        // The header is inflated without a parent and handed to the adapter, which adds it above
        // the industry rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_intent_multi_job_header, null);
        mMultiIntentIndustryAdapter = new SelectMultiIntentIndustryAdapter(null);
        mMultiIntentIndustryAdapter.addHeaderView(view);
        mRvIndustry.setAdapter(mMultiIntentIndustryAdapter);
        mMultiIntentIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an industry fills the drawer. If any current pick lies under this
                // industry, the drawer jumps to that pick's profession. Otherwise it shows the
                // jobs of the first profession.
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                mMultiIntentIndustryAdapter.notifyDataSetChanged();
                //默认设置职业行业的第一个浏览
                List<JobCategory> childrens = jobCategory.getSub();
                boolean selectFirst = true;

                // Picks are checked in selection order, so the earliest pick found under this
                // industry wins. The labelled break leaves all three loops at once.
                foreach:
                for (JobCategory select : mSelectJobCategorys) {
                    for (JobCategory children : childrens) {
                        for (JobCategory job : children.getSub()) {
                            if (job.getUid() == select.getUid()) {
                                //定位到包含已选职位的职业
                                mMultiIntentPerfessionAdapter.setSelectJobCategory(children);
                                mMultiIntentJobAdapter.setNewData(children.getSub());
                                mRvJob.scrollToPosition(0);
                                selectFirst = false;
                                break foreach;
                            }
                        }
                    }
                }
                // The profession list is replaced after the search, so both branches end with this
                // industry's professions shown and scrolled to the top.
                mMultiIntentPerfessionAdapter.setNewData(childrens);
                mRvPerfession.scrollToPosition(0);
                //设置职业第一个数据
                if (selectFirst) {
                    mMultiIntentJobAdapter.setNewData(childrens.get(0).getSub());
                    mRvJob.scrollToPosition(0);
                }

                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        mRvPerfession.setLayoutManager(new LinearLayoutManager(getContext()));
        mMultiIntentPerfessionAdapter = new SelectMultiIntentPerfessionAdapter(null);
        mRvPerfession.setAdapter(mMultiIntentPerfessionAdapter);
        mMultiIntentPerfessionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped profession as current and swaps the job column to its children.
                JobCategory perfession = (JobCategory) adapter.getData().get(position);
                mMultiIntentPerfessionAdapter.setSelectJobCategory(perfession);
                mMultiIntentPerfessionAdapter.notifyDataSetChanged();
                mMultiIntentJobAdapter.setNewData(perfession.getSub());
            }
        });
        mRvJob.setLayoutManager(new LinearLayoutManager(getContext()));
        mMultiIntentJobAdapter = new SelectMultiIntentJobAdapter2(null);
        mRvJob.setAdapter(mMultiIntentJobAdapter);
        mMultiIntentJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Job taps and search-result taps both toggle through notifyLayoutState, so both
                // follow the same three-item limit and parent/child rules.
                JobCategory job = (JobCategory) adapter.getData().get(position);
                notifyLayoutState(job);
            }
        });
        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field schedules nothing and hides the list at once. A search already
                // scheduled rechecks the text when it fires and hides the list instead.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mLLActionClear.setVisibility(View.GONE);
                    mRvSearch.setVisibility(View.GONE);
                    return;
                }
                // Each keystroke with text restarts the 500 ms delay, so only the pause after
                // typing triggers the scan.
                mHanderComponent.startDelay(500L);
            }
        });

        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobSearchAdapter = new SelectIntentJobSearchAdapter(null);
        mRvSearch.setAdapter(mIntentJobSearchAdapter);
        mIntentJobSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory job = (JobCategory) adapter.getData().get(position);
                notifyLayoutState(job);
            }
        });

        // Shown by the search adapter when a keyword matches nothing.
        mIntentJobSearchAdapter.setEmptyView(R.layout.select_intent_job_empty_view, mRvSearch);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back closes layers from the top down. The search results close first, then the open
        // drawer, and only when neither is showing is CLOSE returned. CANCEL means the press was
        // used up here.
        if (mRvSearch.getVisibility() == View.VISIBLE) {
            mRvSearch.setVisibility(View.GONE);
            AppSystemHelper.hideSoftKeyboard(getContext(), mEditSearch);
            return AppTurnBackHelper.BackPress.CANCEL;
        } else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return AppTurnBackHelper.BackPress.CANCEL;
        } else {
            return AppTurnBackHelper.BackPress.CLOSE;
        }
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The default "" keeps the preselection loop in the observer from running when no type was
        // passed.
        mJobType = arguments.getString(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE, "");
        mSearchMode = arguments.getBoolean(SelectIntentMultiJobActivity.ARGUMENT_BOOLEAN_SELECT_MODE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message message) {
                if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mRvSearch.setVisibility(View.VISIBLE);
                    mLLActionClear.setVisibility(View.VISIBLE);
                    List<JobCategory> results = new ArrayList<>();
                    // Only third-level entries are matched, using a case-sensitive substring test.
                    // Each match gets a "profession-job" title, such as "Sales-Sales Manager", for
                    // the result row. That title is set on the shared tree object itself.
                    for (JobCategory industry : mJobCategories) {
                        for (JobCategory perfession : industry.getSub()) {
                            for (JobCategory job : perfession.getSub()) {
                                if (job.getName().contains(mEditSearch.getText().toString())) {
                                    job.setSubCategoryTitle(perfession.getName() + "-" + job.getName());
                                    results.add(job);
                                }
                            }
                        }
                    }
                    // The keyword goes to the adapter along with the results.
                    mIntentJobSearchAdapter.setKeyWord(mEditSearch.getText().toString());
                    mIntentJobSearchAdapter.setNewData(results);
                } else {
                    mRvSearch.setVisibility(View.GONE);
                    mLLActionClear.setVisibility(View.GONE);
                }
            }
        });
        lifecycle.addObserver(mHanderComponent);
        mViewModel.getJobCategoryMutabLiveData().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> jobCategories) {
                mJobCategories = jobCategories;

                //职位类别
                String[] jobIds = mJobType.split(",");
                if (!AppTextHelper.isEmpty(mJobType)) {
                    for (JobCategory industry : mJobCategories) {
                        for (JobCategory perfession : industry.getSub()) {
                            for (JobCategory job : perfession.getSub()) {
                                // Example: mJobType "12,40" adds every job whose uid prints as
                                // "12" or "40". Matching compares strings, so the ids must be
                                // written exactly as String.valueOf prints the uid.
                                for (String id : jobIds) {
                                    if (String.valueOf(job.getUid()).equals(id)) {
                                        mSelectJobCategorys.add(job);
                                    }
                                }
                            }
                        }
                    }
                    notifySelectLabelsChanged();
                }

                // Each adapter is handed the selection list before its data, so the first render
                // can already mark the preselected items.
                mMultiIntentIndustryAdapter.setSelectJobCategorys(mSelectJobCategorys);
                mMultiIntentIndustryAdapter.setNewData(jobCategories);

                mMultiIntentPerfessionAdapter.setSelectJobCategorys(mSelectJobCategorys);
                mMultiIntentPerfessionAdapter.setNewData(jobCategories.get(0).getSub());
                //默认设置第一个职位
                mMultiIntentJobAdapter.setSearchMode(mSearchMode);
                mMultiIntentJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
                mMultiIntentJobAdapter.setNewData(jobCategories.get(0).getSub().get(0).getSub());
            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
        // The flag chooses between the two view model loaders. Either one is expected to post to
        // the job category LiveData observed above.
        if (mSearchMode) {
            mViewModel.getIntentJobDatas();
        } else {
            mViewModel.getIntentJobDatas2();
        }
    }

    /**
     * 根据获取FlowLayout中的TextView
     */
    protected View generateTagView(final JobCategory tag, FlowLayout parent) {
        // Each tag removes its own category when tapped, then refreshes all three columns and
        // rebuilds the tags.
        final View tagView = LayoutInflater.from(getContext()).inflate(R.layout.intent_job_select_label_item,
                parent, false);
        final TextView tv = (TextView) tagView.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove relies on JobCategory equality, matching the contains checks in
                // notifyLayoutState.
                mSelectJobCategorys.remove(tag);

                mMultiIntentIndustryAdapter.notifyDataSetChanged();
                mMultiIntentPerfessionAdapter.notifyDataSetChanged();
                mMultiIntentJobAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();
            }
        });

        tv.setText(tag.getName());
        return tagView;
    }

    /**
     * True once three categories are picked, which is the cap shown in the "x/3" counter.
     */
    private boolean isSelectFill() {
        if (mSelectJobCategorys.size() >= 3) {
            return true;
        } else {
            return false;
        }
    }

    public void notifySelectLabelsChanged() {
        // Tags are rebuilt from scratch each time, so their order always matches the selection
        // list.
        mFlowLayout.removeAllViews();
        for (JobCategory jobCategory : mSelectJobCategorys) {
            mFlowLayout.addView(generateTagView(jobCategory, mFlowLayout));
        }
        mTvSelectCount.setText(String.format("已选中 ( %s/3 )", mSelectJobCategorys.size()));
    }

    /**
     * Toggles one category. An already-picked item is simply removed. A new item first drops any
     * pick that is its direct child or its direct parent, then is added if fewer than three picks
     * remain.
     */
    public void notifyLayoutState(JobCategory job) {
        if (mSelectJobCategorys.contains(job)) {
            mSelectJobCategorys.remove(job);
        } else {
            //移除已选中的下级类别
            Iterator<JobCategory> iterator = mSelectJobCategorys.iterator();
            while (iterator.hasNext()) {
                JobCategory selectJobCategory = iterator.next();
                List<JobCategory> jobs = job.getSub();
                if (jobs.contains(selectJobCategory)) {
                    iterator.remove();
                }
            }
            //移除已选中的上级类别
            iterator = mSelectJobCategorys.iterator();
            while (iterator.hasNext()) {
                JobCategory selectJobCategory = iterator.next();
                List<JobCategory> jobs = selectJobCategory.getSub();
                if (jobs.contains(job)) {
                    iterator.remove();
                }
            }

            // The cap is checked after the removals. Example: with picks {P, Q, R}, where P is the
            // parent of the tapped job, P is dropped, two remain, and the job is added. With three
            // unrelated picks nothing changes and the toast is shown.
            if (isSelectFill()) {
                AppToastHelper.show("最多选择3个职位类别");
                return;
            }
            mSelectJobCategorys.add(job);
        }
        // The tags and all three columns are refreshed after either branch. The capped case
        // returns early because it changed nothing.
        notifySelectLabelsChanged();
        mMultiIntentIndustryAdapter.notifyDataSetChanged();
        mMultiIntentPerfessionAdapter.notifyDataSetChanged();
        mMultiIntentJobAdapter.notifyDataSetChanged();
    }
}
