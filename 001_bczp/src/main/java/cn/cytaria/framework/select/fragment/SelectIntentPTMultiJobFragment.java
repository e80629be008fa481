/*
 * Shows a multi-choice picker that lets the user select up to three part-time job categories. The
 * choices appear as removable tags in a flow layout with a count label. One list,
 * mSelectJobCategorys, holds the selection and is given to the job adapter by reference so the
 * adapter can mark chosen rows. That list is changed by notifyLayoutState for clicks in either
 * list, by tag clicks, and by the LiveData observer, which preselects children whose uids appear
 * in the comma-separated job-type argument. Search works as in the single-choice picker: a text
 * change calls startDelay(500) on a handler component, and its callback matches children by name.
 * The right title button joins the selection into comma-separated uid and name strings, returns
 * them as RESULT_OK and finishes the activity.
 */
package cn.cytaria.framework.select.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.cytaria.framework.select.adapter.SelectIntentJobSearchAdapter;
import cn.cytaria.framework.select.adapter.SelectMultiIntentParttimeJobAdapter;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.select.viewModel.SelectViewModel;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectIntentPTMultiJobFragment extends BaseViewModelFragment<SelectViewModel> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.select_intent_pt_multijob_fragment;
    }

    @Override
    protected int getTitleId() {
        // Returns 0 for the title layout; this fragment's own content layout provides both title
        // bars, the back icon and the confirm text.
        return 0;
    }

    RecyclerView mRvJob;
    RecyclerView mRvSearch;
    ConstraintLayout mActivityTitle2;
    TextView mSearchModBack;
    EditText mEditSearch;
    TextView mTvSelectCount;
    FlowLayout mFlowLayout;
    TextView mRightTitle;
    ImageView mIvSearch;

    private SelectMultiIntentParttimeJobAdapter mMultiIntentParttimeJobAdapter;
    private SelectIntentJobSearchAdapter mIntentJobSearchAdapter;

    private HandlerComponent mHanderComponent;

    @Override
    protected void initView() {
        super.initView();
        mActivityTitle2 = mRoot.findViewById(R.id.rv_activity_title2);
        mSearchModBack = mRoot.findViewById(R.id.tv_right_title2);
        mEditSearch = mRoot.findViewById(R.id.edit_search_keyword);
        mTvSelectCount = mRoot.findViewById(R.id.tv_select_count);
        mFlowLayout = mRoot.findViewById(R.id.flowlayout);
        mRightTitle = mRoot.findViewById(R.id.tv_right_title);
        mIvSearch = mRoot.findViewById(R.id.iv_search);

        mRvJob = mRoot.findViewById(R.id.rv_job);
        mRvSearch = mRoot.findViewById(R.id.rv_search);
        // The left back icon goes through onTurnBack, so with the search list open it only closes
        // the search and the page finishes only on CLOSE.
        ImageView mIvActivityLeftBack = mRoot.findViewById(R.id.iv_activity_left_back);
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTurnBackHelper.BackPress backPress = onTurnBack();
                if (backPress == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mSelectJobCategorys = new ArrayList<>();

        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first item is appended without a separator and each later one after a comma.
                // Uids 3 and 8 named A and B give "3,8" and "A,B". An empty selection returns two
                // empty strings.
                StringBuilder mIds = new StringBuilder();
                StringBuilder mNames = new StringBuilder();
                for (int i = 0; i < mSelectJobCategorys.size(); i++) {
                    if (i == 0) {
                        mIds.append(mSelectJobCategorys.get(i).getUid());
                        mNames.append(mSelectJobCategorys.get(i).getName());
                    } else {
                        mIds.append(",");
                        mNames.append(",");
                        mIds.append(mSelectJobCategorys.get(i).getUid());
                        mNames.append(mSelectJobCategorys.get(i).getName());
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE, mIds.toString());
                bundle.putString(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_NAME, mNames.toString());
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        //搜索
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSystemHelper.showSoftKeyboard(getActivity(), mEditSearch);
                mActivityTitle2.setVisibility(View.VISIBLE);
                mRvSearch.setVisibility(View.VISIBLE);
            }
        });

        mRvJob.setLayoutManager(new LinearLayoutManager(getContext()));
        mMultiIntentParttimeJobAdapter = new SelectMultiIntentParttimeJobAdapter(null);
        // The adapter sees later adds and removals only after notifyDataSetChanged, which each
        // change path calls.
        mMultiIntentParttimeJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mRvJob.setAdapter(mMultiIntentParttimeJobAdapter);
        mMultiIntentParttimeJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                // A row click toggles that category through notifyLayoutState, the same path used
                // by search results.
                notifyLayoutState(jobCategory);
            }
        });
        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntentJobSearchAdapter = new SelectIntentJobSearchAdapter(null);
        mRvSearch.setAdapter(mIntentJobSearchAdapter);

        mIntentJobSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                notifyLayoutState(jobCategory);
            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AppTextHelper.isEmpty(mEditSearch.getEditableText().toString())) {
                    mRvSearch.setVisibility(View.GONE);
                    return;
                }
                mRvSearch.setVisibility(View.VISIBLE);
                // Each keystroke calls startDelay(500); the search itself runs in the handler
                // callback below.
                mHanderComponent.startDelay(500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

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

        // The second title bar's right text leaves search mode: it hides the keyboard, that bar
        // and the result list, and keeps the typed text.
        mSearchModBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditSearch);
                mActivityTitle2.setVisibility(View.GONE);
                mRvSearch.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // The null check covers calls that arrive before initView has found the search list.
        if (mRvSearch != null && mRvSearch.getVisibility() == View.VISIBLE) {
            mRvSearch.setVisibility(View.GONE);
            AppSystemHelper.hideSoftKeyboard(getActivity(), mEditSearch);
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    private String mJobType;

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The value can hold several uids joined by commas, and is "" when the key is absent.
        mJobType = arguments.getString(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE, "");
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
                if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    List<JobCategory> searchJobCategories = new ArrayList<>();
                    // Same search as the single-choice picker: children whose names contain the
                    // text, each titled "parent-child".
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

                if (!AppTextHelper.isEmpty(mJobType)) {
                    // Only children are compared, and each id is compared as an exact string.
                    // "3,8" preselects the children with uid 3 and 8, while a top-level uid 3 is
                    // not matched. This path does not apply the three-item cap.
                    String[] mIds = mJobType.split(",");
                    for (JobCategory jobCategory : jobCategories) {
                        for (JobCategory child : jobCategory.getSub()) {
                            for (String mId : mIds) {
                                if (String.valueOf(child.getUid()).equals(mId)) {
                                    mSelectJobCategorys.add(child);
                                }
                            }
                        }
                    }
                    notifySelectLabelsChanged();
                }
                // The job list always shows the first group's children, even when the preselected
                // items belong to other groups.
                mMultiIntentParttimeJobAdapter.setNewData(jobCategories.get(0).getSub());
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getIntentJobPartDatas();
    }

    List<JobCategory> mJobCategories;
    protected ArrayList<JobCategory> mSelectJobCategorys;

    public static SelectIntentPTMultiJobFragment newInstance(Bundle bundle) {
        SelectIntentPTMultiJobFragment selectMultiIntentParttimeFragment = new SelectIntentPTMultiJobFragment();
        selectMultiIntentParttimeFragment.setArguments(bundle);
        return selectMultiIntentParttimeFragment;
    }

    /**
     * Clicking a selected category removes it. Otherwise, selected children of the clicked
     * category are dropped, then any selected category that contains it as a child is dropped, and
     * only then is the cap checked. So with [A, B, C] selected, clicking parent P of A and B
     * leaves [C] and then adds P. Clicking an unrelated D instead adds nothing and shows the
     * toast.
     */
    public void notifyLayoutState(JobCategory jobCategory) {
        if (mSelectJobCategorys.contains(jobCategory)) {
            mSelectJobCategorys.remove(jobCategory);
            notifySelectLabelsChanged();
            mMultiIntentParttimeJobAdapter.notifyDataSetChanged();
        } else {

            //如果要添加的是父分类，那么消除已选中的它的子分类
            Iterator<JobCategory> categoryJobCategoryIterator = mSelectJobCategorys.iterator();
            while (categoryJobCategoryIterator.hasNext()) {
                JobCategory selectJobCategory = categoryJobCategoryIterator.next();
                if (jobCategory.getSub().contains(selectJobCategory)) {
                    categoryJobCategoryIterator.remove();
                }
            }

            //如果要添加的是子分类，那么消除已选中的它的父分类
            Iterator<JobCategory> jobCategoryIterator = mSelectJobCategorys.iterator();
            while (jobCategoryIterator.hasNext()) {
                JobCategory category = jobCategoryIterator.next();
                if (category.getSub().contains(jobCategory)) {
                    jobCategoryIterator.remove();
                }
            }

            // The cap is checked after the removals above, so replacing children with their parent
            // still works when three items are already selected.
            if (!isSelectFill()) {
                mSelectJobCategorys.add(jobCategory);
                notifySelectLabelsChanged();
                mMultiIntentParttimeJobAdapter.notifyDataSetChanged();
            } else {
                // The toast says at most three job categories can be chosen. Nothing changed on
                // this path, so no refresh is needed.
                AppToastHelper.show("最多选择3个职位类别");
            }
        }
    }

    private boolean isSelectFill() {
        // Returns true at three or more, so adds are allowed only while the list holds 0, 1 or 2
        // items.
        return mSelectJobCategorys.size() >= 3 ? true : false;
    }


    /**
     * Rebuilds every tag from scratch on each call and updates the count label, so two selected
     * items show as "2/3" in the label.
     */
    public void notifySelectLabelsChanged() {
        mFlowLayout.removeAllViews();
        for (JobCategory jobCategory : mSelectJobCategorys) {
            mFlowLayout.addView(generateTagView(jobCategory, mFlowLayout));
        }
        mTvSelectCount.setText(String.format("已选中 ( %s/3 )", mSelectJobCategorys.size()));
    }

    /**
     * 渲染标签
     */
    protected View generateTagView(final JobCategory jobCategory, final FlowLayout parent) {
        // Inflated with attachToRoot false because the caller adds it to the flow layout itself.
        View tagView = LayoutInflater.from(getContext()).inflate(R.layout.intent_job_select_label_item, parent, false);

        TextView tv = tagView.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag tap removes only that category. Removal cannot break the cap, so both the
                // row markers and the tags are just refreshed.
                mSelectJobCategorys.remove(jobCategory);
                mMultiIntentParttimeJobAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();
            }
        });
        tv.setText(jobCategory.getName());
        return tagView;
    }
}
