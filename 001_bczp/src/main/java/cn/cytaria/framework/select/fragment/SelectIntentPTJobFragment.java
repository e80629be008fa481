/*
 * Shows a single-choice picker for part-time job categories, with a list of one top-level group's
 * children and a search result list that can cover it. The view model's category tree arrives
 * through LiveData. The observer stores the tree and uses the incoming job-type argument to pick
 * which group's children to list. Typing calls startDelay(500) on a handler component, whose
 * message callback filters every second-level category by name into the search adapter. Clicking
 * an item in either list hands its uid and name back to the calling activity as RESULT_OK and
 * finishes it; Back first closes an open search list.
 */
package cn.cytaria.framework.select.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.select.activity.SelectIntentPTJobActivity;
import cn.cytaria.framework.select.adapter.SelectIntentJobSearchAdapter;
import cn.cytaria.framework.select.adapter.SelectIntentPartJobAdapter;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.select.viewModel.SelectViewModel;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectIntentPTJobFragment extends BaseViewModelFragment<SelectViewModel> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.select_intent_pt_job_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        // The title view from the white title layout is kept but given empty text.
        mTitle.setText("");
    }

    RecyclerView mRvJob;
    RecyclerView mRvSearch;
    EditText mEditSearch;

    private SelectIntentJobSearchAdapter mIntentJobSearchAdapter;
    private SelectIntentPartJobAdapter mIntentPartJobAdapter;

    /**
     * Created in initLifeCycles; the text watcher below calls it, so it must exist before the user
     * can type.
     */
    private HandlerComponent mHanderComponent;

    @Override
    protected void initView() {
        super.initView();

        mRvJob = mRoot.findViewById(R.id.rv_job);
        mRvSearch = mRoot.findViewById(R.id.rv_search);
        mEditSearch = mRoot.findViewById(R.id.edit_search_keyword);

        mRvJob.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with no data; the job list is filled by the LiveData observer and
        // the search list by the handler callback.
        mIntentPartJobAdapter = new SelectIntentPartJobAdapter(null);
        mRvJob.setAdapter(mIntentPartJobAdapter);

        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobSearchAdapter = new SelectIntentJobSearchAdapter(null);
        mRvSearch.setAdapter(mIntentJobSearchAdapter);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box only hides the search list and schedules nothing, so the last
                // search results stay in the adapter until the next search runs.
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mRvSearch.setVisibility(View.GONE);
                    return;
                }
                mRvSearch.setVisibility(View.VISIBLE);
                // The text watcher never passes the text to the search; the handler callback reads
                // the box again when it fires, so it uses the latest text.
                mHanderComponent.startDelay(500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the box shows the search list again when it still holds text, for example after
        // Back has hidden it.
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mRvSearch.setVisibility(View.GONE);
                    return;
                }
                mRvSearch.setVisibility(View.VISIBLE);
            }
        });

        mIntentPartJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The uid goes back as a string, so a category with uid 12 is returned as "12"
                // along with its name.
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentPTJobActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(jobCategory.getUid()));
                bundle.putString(SelectIntentPTJobActivity.ARGUMENT_SELECT_JOB_NAME, jobCategory.getName());
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        // Search hits return the same two extras as the main list, so the caller cannot tell which
        // list the choice came from.
        mIntentJobSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentPTJobActivity.ARGUMENT_SELECT_JOB_TYPE, String.valueOf(jobCategory.getUid()));
                bundle.putString(SelectIntentPTJobActivity.ARGUMENT_SELECT_JOB_NAME, jobCategory.getName());
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // While the search list is open, Back only hides it and the keyboard. It returns CANCEL
        // instead of CLOSE, so the page stays open.
        if (mRvSearch.getVisibility() == View.VISIBLE) {
            mRvSearch.setVisibility(View.GONE);
            AppSystemHelper.hideSoftKeyboard(getContext(), mEditSearch);
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    private String mJobType;

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Falls back to "" when the key is absent. The Bundle itself must be non-null because
        // getString is called on it.
        mJobType = arguments.getString(SelectIntentPTJobActivity.ARGUMENT_SELECT_JOB_TYPE, "");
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
            public void handleMessageListener(Message msg) {
                // If the box was emptied before the callback fired, nothing is recomputed.
                if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    List<JobCategory> searchJobCategories = new ArrayList<>();
                    // mJobCategories is null until the LiveData observer has delivered data. Only
                    // children are matched, and top-level names are never compared. The contains
                    // check is case-sensitive. For example, text "Phone" matches child "Phone
                    // Sales" under "Sales" and gives it the title "Sales-Phone Sales". That title
                    // is set on the same child objects the job list displays.
                    for (JobCategory jobCategory : mJobCategories) {

                        for (JobCategory category : jobCategory.getSub()) {
                            if (category.getName().contains(mEditSearch.getText().toString())) {
                                category.setSubCategoryTitle(jobCategory.getName() + "-" + category.getName());
                                searchJobCategories.add(category);
                            }
                        }

                    }
                    mIntentJobSearchAdapter.setKeyWord(mEditSearch.getText().toString());
                    mIntentJobSearchAdapter.setNewData(searchJobCategories);
                }
            }
        });
        lifecycle.addObserver(mHanderComponent);

        mViewModel.getJobPartCategoryMutabLiveData().observe(this, new Observer<List<JobCategory>>() {
            @Override
            public void onChanged(List<JobCategory> jobCategories) {
                mJobCategories = jobCategories;

                // mJobType may be a top-level uid or a child uid, compared as strings. If it
                // matches nothing, the first top-level group's children are shown.
                if (!AppTextHelper.isEmpty(mJobType)) {
                    // Each group is checked against its own uid first and then against its
                    // children's uids before the next group is tried. With mJobType "7", a group
                    // whose uid is 7 and a group that has a child with uid 7 both lead to showing
                    // that group's children, and whichever comes first in the list wins.
                    for (JobCategory jobCategory : jobCategories) {
                        //如果父分类的ID 和上层传来的ID一样默认选中
                        if (String.valueOf(jobCategory.getUid()).equals(mJobType)) {
                            mIntentPartJobAdapter.setNewData(jobCategory.getSub());
                            return;
                        } else {
                            //否则看有没有子分类
                            for (JobCategory child : jobCategory.getSub()) {
                                if (String.valueOf(child.getUid()).equals(mJobType)) {
                                    mIntentPartJobAdapter.setNewData(jobCategory.getSub());
                                    return;
                                }
                            }
                        }
                    }
                    mIntentPartJobAdapter.setNewData(jobCategories.get(0).getSub());
                } else {
                    mIntentPartJobAdapter.setNewData(jobCategories.get(0).getSub());
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Only starts the fetch; the result reaches this fragment through the observer registered
        // in initLifeCycles.
        mViewModel.getIntentJobPartDatas();
    }

    /**
     * Holds the full two-level tree from the last LiveData update and is read by the search
     * callback.
     */
    List<JobCategory> mJobCategories;

    /**
     * The given bundle becomes the fragment arguments that initArguments reads the job type from.
     */
    public static SelectIntentPTJobFragment newInstance(Bundle bundle) {
        SelectIntentPTJobFragment selectIntentJobFragment = new SelectIntentPTJobFragment();
        selectIntentJobFragment.setArguments(bundle);
        return selectIntentJobFragment;
    }
}
