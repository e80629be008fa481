/*
 * Lets the user pick an intended job from a three-level category tree (industry, profession, job)
 * shown in three linked lists, or by keyword search over the job level, and returns the chosen uid
 * and name to the hosting activity as an OK result. The view model delivers the tree through live
 * data. The observer stores it in mJobCategories and preselects the entry whose uid matches the
 * job type passed in the arguments. Typing swaps the drawer for the search list and schedules a
 * delayed search through a handler component, which filters jobs by name. Back first closes the
 * drawer, then the search list, and only then lets the activity close.
 */
package cn.cytaria.framework.select.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.select.activity.SelectIntentJobActivity;
import cn.cytaria.framework.select.adapter.SelectIntentIndustryAdapter;
import cn.cytaria.framework.select.adapter.SelectIntentJobAdapter;
import cn.cytaria.framework.select.adapter.SelectIntentJobSearchAdapter;
import cn.cytaria.framework.select.adapter.SelectIntentPerfessionAdapter;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.select.viewModel.SelectViewModel;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter binds mViewModel to SelectViewModel, which loads the category tree and
 * exposes it as live data observed here.
 */
public class SelectIntentJobFragment extends BaseViewModelFragment<SelectViewModel> {

    private SelectIntentIndustryAdapter mIntentIndustryAdapter;
    private SelectIntentPerfessionAdapter mIntentPerfessionAdapter;
    private SelectIntentJobAdapter mIntentJobAdapter;
    private SelectIntentJobSearchAdapter mIntentJobSearchAdapter;
    /**
     * Full industry tree from the latest live-data emission; the search walks it, so it is null
     * until the first emission.
     */
    List<JobCategory> mJobCategories;

    /**
     * Uid of the preselected category as a string, or empty when the arguments lack it; it is
     * compared against both profession and job uids.
     */
    private String mJobType;

    RecyclerView mRvIndustry;
    RecyclerView mRvPerfession;
    RecyclerView mRvJob;
    RecyclerView mRvSearch;
    DrawerLayout mDrawerLayout;
    EditText mEditSearch;

    /**
     * Delays the search: text changes request a delayed message, and the listener registered in
     * initLifeCycles runs the filter when it arrives.
     */
    private HandlerComponent mHanderComponent;

    /**
     * The given bundle becomes the arguments directly; initArguments later reads
     * ARGUMENT_SELECT_JOB_TYPE from it.
     */
    public static SelectIntentJobFragment newInstance(Bundle bundle) {

        Bundle args = bundle;
        SelectIntentJobFragment fragment = new SelectIntentJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.select_intent_job_fragment;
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
        ImageView mIvBack = mRoot.findViewById(R.id.iv_activity_left_back);
        // The back icon reuses onTurnBack, so the icon and the system back follow the same order:
        // drawer, then search list, then finish.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        mRvIndustry.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        // Adapters start without data; the category live-data observer fills them.
        mIntentIndustryAdapter = new SelectIntentIndustryAdapter(null);
        mRvIndustry.setAdapter(mIntentIndustryAdapter);
        mRvPerfession.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        mIntentPerfessionAdapter = new SelectIntentPerfessionAdapter(null);
        mRvPerfession.setAdapter(mIntentPerfessionAdapter);
        mRvJob.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        mIntentJobAdapter = new SelectIntentJobAdapter(null);
        mRvJob.setAdapter(mIntentJobAdapter);

        mRvSearch.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        mIntentJobSearchAdapter = new SelectIntentJobSearchAdapter(null);
        mRvSearch.setAdapter(mIntentJobSearchAdapter);

        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the category drawer and hides results; any other text shows
                // the search list and schedules the search with a delay of 500. The handler
                // listener checks emptiness again, so a delayed message arriving after the field
                // is cleared does nothing.
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mDrawerLayout.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                } else {
                    mDrawerLayout.setVisibility(View.GONE);
                    mRvSearch.setVisibility(View.VISIBLE);
                    mHanderComponent.startDelay(500);
                }
            }
        });

        // Tapping the field re-applies the same visibility rule without starting a search. This
        // reshows results that back hid while the text remained.
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mDrawerLayout.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                } else {
                    mDrawerLayout.setVisibility(View.GONE);
                    mRvSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        mIntentIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Industry click marks the industry selected, then looks for mJobType among its
                // professions and their jobs to restore the preselected profession and job. When
                // there is no match, it selects the first profession and lists its jobs.
                JobCategory category = (JobCategory) adapter.getData().get(position);
                mIntentIndustryAdapter.setSelectJobCategory(category);
                mIntentIndustryAdapter.notifyDataSetChanged();
                boolean find = false;
                for (JobCategory perfession : category.getSub()) {
                    // A profession-level match selects that profession and its first job.
                    if (String.valueOf(perfession.getUid()).equals(mJobType)) {
                        mIntentPerfessionAdapter.setSelectJobCategory(perfession);
                        mIntentPerfessionAdapter.setNewData(category.getSub());
                        mIntentJobAdapter.setSelectJobCategory(perfession.getSub().get(0));
                        mIntentJobAdapter.setNewData(perfession.getSub());
                        find = true;
                        break;
                    }
                    // A job-level match selects the owning profession and the job itself; the
                    // inner break only leaves the job loop, so find carries it out of the
                    // profession loop.
                    for (JobCategory job : perfession.getSub()) {
                        if (String.valueOf(job.getUid()).equals(mJobType)) {
                            mIntentPerfessionAdapter.setSelectJobCategory(perfession);
                            mIntentPerfessionAdapter.setNewData(category.getSub());
                            mIntentJobAdapter.setSelectJobCategory(job);
                            mIntentJobAdapter.setNewData(perfession.getSub());
                            find = true;
                            break;
                        }
                    }
                    if (find) {
                        break;
                    }
                }
                // Fallback when mJobType is not in this industry: the first profession is selected
                // and its jobs are listed, but no job selection is set here.
                if (!find) {
                    mIntentPerfessionAdapter.setSelectJobCategory(category.getSub().get(0));
                    mIntentPerfessionAdapter.setNewData(category.getSub());
                    mIntentJobAdapter.setNewData(category.getSub().get(0).getSub());
                }
                // Both dependent lists return to the top because their contents were replaced, and
                // then the right drawer is opened.
                mRvPerfession.scrollToPosition(0);
                mRvJob.scrollToPosition(0);
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        mIntentPerfessionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Profession click replaces the job list with this profession's jobs. The job
                // selection moves only when mJobType is among them; otherwise the job adapter's
                // selection is not touched.
                JobCategory category = (JobCategory) adapter.getData().get(position);
                mIntentPerfessionAdapter.setSelectJobCategory(category);
                mIntentPerfessionAdapter.notifyDataSetChanged();
                for (JobCategory job : category.getSub()) {
                    if (String.valueOf(job.getUid()).equals(mJobType)) {
                        mIntentJobAdapter.setSelectJobCategory(job);
                        break;
                    }
                }

                mIntentJobAdapter.setNewData(category.getSub());
            }
        });

        mIntentJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Job click ends the picker: uid and name go back as strings under the activity's
                // argument keys, with RESULT_OK.
                JobCategory category = (JobCategory) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(category.getUid()));
                bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, String.valueOf(category.getName()));
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        mIntentJobSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Search results are the tree's own job objects, so picking one returns the same
                // extras as a job click.
                JobCategory category = (JobCategory) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(category.getUid()));
                bundle.putString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME, String.valueOf(category.getName()));
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        // Shown by the search adapter when a search yields no jobs.
        mIntentJobSearchAdapter.setEmptyView(R.layout.select_intent_job_empty_view, mRvSearch);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return AppTurnBackHelper.BackPress.CANCEL;
        } else if (mRvSearch.getVisibility() == View.VISIBLE) {
            mRvSearch.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.VISIBLE);
            AppSystemHelper.hideSoftKeyboard(getContext(), mEditSearch);
            return AppTurnBackHelper.BackPress.CANCEL;
        } else {
            return AppTurnBackHelper.BackPress.CLOSE;
        }
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Defaults to empty, so the observer treats a missing type as no preselection.
        mJobType = arguments.getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, "");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Added below as a lifecycle observer, so the handler component receives the fragment's
        // lifecycle events.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                // The text may have been cleared during the delay; then no search runs and the
                // drawer stays visible.
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    return;
                }
                // Matches job names only, by substring, case-sensitive as String.contains is. For
                // a profession P holding jobs A and AB, keyword A yields both, titled P-A and
                // P-AB. The title is written onto the tree's job objects themselves, not onto
                // copies.
                List<JobCategory> resultList = new ArrayList<>();
                for (JobCategory industry : mJobCategories) {
                    for (JobCategory perfession : industry.getSub()) {
                        for (JobCategory job : perfession.getSub()) {
                            if (job.getName().contains(mEditSearch.getText().toString())) {
                                job.setSubCategoryTitle(perfession.getName() + "-" + job.getName());
                                resultList.add(job);
                            }
                        }
                    }
                }
                // The keyword is set before the data, so the new rows are bound with it.
                mIntentJobSearchAdapter.setKeyWord(mEditSearch.getText().toString());
                mIntentJobSearchAdapter.setNewData(resultList);
            }

            @Override
            public void onStart() {

            }
        });
        lifecycle.addObserver(mHanderComponent);
        // Each emission replaces mJobCategories and refills the three lists.
        mViewModel.getJobCategoryMutabLiveData().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> data) {
                mJobCategories = data;
                // With a preselected type, the tree is scanned industry by industry for a
                // profession or job uid equal to it.
                if (!AppTextHelper.isEmpty(mJobType)) {
                    boolean find = false;
                    for (JobCategory industry : data) {
                        for (JobCategory perfession : industry.getSub()) {
                            // a matching profession only ends this industry; the drawer opens after the search
                            if (String.valueOf(perfession.getUid()).equals(mJobType)) {
                                mIntentIndustryAdapter.setSelectJobCategory(industry);
                                mIntentIndustryAdapter.setNewData(data);
                                mIntentPerfessionAdapter.setSelectJobCategory(perfession);
                                mIntentPerfessionAdapter.setNewData(industry.getSub());
                                mIntentJobAdapter.setSelectJobCategory(perfession.getSub().get(0));
                                mIntentJobAdapter.setNewData(perfession.getSub());
                                break;
                            }
                            // A job match fills all three lists around it, opens the drawer, and
                            // sets find, so the outer loops stop at the first job hit.
                            for (JobCategory job : perfession.getSub()) {
                                if (String.valueOf(job.getUid()).equals(mJobType)) {
                                    mIntentIndustryAdapter.setSelectJobCategory(industry);
                                    mIntentIndustryAdapter.setNewData(data);
                                    mIntentPerfessionAdapter.setSelectJobCategory(perfession);
                                    mIntentPerfessionAdapter.setNewData(industry.getSub());
                                    mIntentJobAdapter.setSelectJobCategory(job);
                                    mIntentJobAdapter.setNewData(perfession.getSub());
                                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                                    find = true;
                                    break;
                                }
                            }
                            if (find) {
                                break;
                            }
                        }
                        if (find) {
                            break;
                        }
                    }
                    // No job matched. If the industry list is still empty (for example, an unknown
                    // uid on first load), the lists show the first industry, its first profession
                    // and that profession's jobs without opening the drawer. Otherwise the drawer
                    // opens.
                    if (!find) {
                        if (mIntentIndustryAdapter.getData().isEmpty() && !data.isEmpty()) {
                            mIntentIndustryAdapter.setNewData(data);
                            mIntentPerfessionAdapter.setNewData(data.get(0).getSub());
                            mIntentJobAdapter.setNewData(data.get(0).getSub().get(0).getSub());
                        } else {
                            mDrawerLayout.openDrawer(Gravity.RIGHT);
                        }
                    }
                } else {
                    // No preselection: show the first industry, its first profession and that
                    // profession's jobs, with no selection marks set.
                    mIntentIndustryAdapter.setNewData(data);
                    mIntentPerfessionAdapter.setNewData(data.get(0).getSub());
                    mIntentJobAdapter.setNewData(data.get(0).getSub().get(0).getSub());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the view model to load the tree; the result arrives through the live data observed
        // in initLifeCycles.
        mViewModel.getIntentJobDatas();
    }
}
