/*
 * Runs the keyword search screen: a search box with delayed suggestions, tappable history, hot and
 * activity tags, a live-item strip and a city picker, leading into SearchResultListActivity. Text
 * edits schedule a message on mHanderComponent, and its handler asks the view model for
 * suggestions. The view model's LiveData streams then refill the suggestion list, the history flow
 * layout and the hot section. The submit, suggestion and plain-tag paths record the keyword and
 * call enterSearchResultListActivity, which writes onto the shared mEmpRequestParams. initView
 * must run before initLifeCycles, and initData before any search click, because each reads state
 * the earlier step creates.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.SearchHistoryKeyWordEntity;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.TIMLiveViewHolder;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.ui.search.activity.SearchHopeJobAreaActivity;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;
import bczp.activity.ui.search.activity.SearchResultListActivity;
import bczp.activity.ui.search.adapter.SearchKeyWordAdapter;
import bczp.activity.ui.search.bean.JobSection;
import bczp.activity.ui.search.bean.JobSectionCategory;
import bczp.activity.ui.search.viewmodel.ResumeSearcherKeyWordViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class SearchKeyWordListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherKeyWordViewModel> {
    @BindView(R.id.tv_search)
    EditText mEditSearch;
    @BindView(R.id.history_flowlayout)
    FlowLayout mHistoryFlowLayout;
    @BindView(R.id.hot_flowlayout)
    FlowLayout mHotFlowLayout;
    @BindView(R.id.hot_activity_flowlayout)
    FlowLayout mHotActivityFlowlayout;
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;
    @BindView(R.id.ll_action_jump_hope_job_area)
    FrameLayout mLLActionJumpHopeJobArea;
    @BindView(R.id.tv_action_jump_hope_job_area)
    TextView mTvActionJumpHopeJobArea;
    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;
    // 工作区域
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA = 1;
    // 搜索参数
    EmpRequestParams mEmpRequestParams;
    /**
     * Scoped to this fragment in initView; its live-item LiveData is observed in initLifeCycles
     * and pushed into mTIMLiveViewHolder.
     */
    private TIMLiveViewModel mTIMLiveViewModel;
    private TIMLiveViewHolder mTIMLiveViewHolder;
    @BindView(R.id.ll_tim_live_wrapper)
    FrameLayout mLLTIMLiveWrapper;
    @BindView(R.id.ll_hot)
    LinearLayout mLLhot;
    @BindView(R.id.ll_action_clear_search_content)
    ImageView mLLActionClearSearchContent;
    /**
     * Created and added as a lifecycle observer in initLifeCycles; the text watcher only calls
     * startDelay on it, and its message handler requests the suggestions.
     */
    private HandlerComponent mHanderComponent;

    public static SearchKeyWordListFragment newInstance() {
        return new SearchKeyWordListFragment();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.search_keyword_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be created here before initLifeCycles observes its LiveData, or that call
        // dereferences null.
        mTIMLiveViewModel = new ViewModelProvider(this).get(TIMLiveViewModel.class);
        mTIMLiveViewHolder = new TIMLiveViewHolder(getActivity());
        mLLTIMLiveWrapper.addView(mTIMLiveViewHolder.getView());
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mLLActionClearSearchContent.setVisibility(View.GONE);
                } else {
                    mLLActionClearSearchContent.setVisibility(View.VISIBLE);
                }
                // The handler reads mEditSearch's current text when it fires, not s, so the
                // request carries the text at firing time.
                mHanderComponent.startDelay(500);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mLLActionClearSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs onTextChanged, which hides this button and schedules a
                // request; the suggestion observer then hides the list because the box is empty.
                mEditSearch.setText("");
            }
        });
        // 搜索提交按钮
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Example: the soft keyboard's search key gives IME_ACTION_SEARCH with a null
                // event and enters; a hardware Enter enters only on ACTION_DOWN.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 当软软键盘 点击 搜索(或者 回车)时的业务逻辑
                    if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        mViewModel.addResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                        enterSearchResultListActivity(mEditSearch.getText().toString());
                        return true;

                    } else {
                        // An empty query still opens results, with an empty keyword, but is not
                        // written to history.
                        enterSearchResultListActivity(mEditSearch.getText().toString());
                        return true;
                    }
                }
                // Reached for other actions or an Enter key-up; returning true for Enter consumes
                // the key-up, so one press starts only one search.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.removeAllResumeSearcherHistoryKeyWords();
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the suggestion strings set in the suggestion observer, so
                // each item is a String.
                final String s = (String) adapter.getData().get(position);
                mViewModel.addResumeSearcherHistoryKeyWord(s);
                enterSearchResultListActivity(s);
            }
        });
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
        // The city picker entry is hidden when the APP_CHANNEL meta-data value equals "bczppad"
        // and shown for any other value, including none.
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(getContext(), "APP_CHANNEL"))) {
            mLLActionJumpHopeJobArea.setVisibility(View.GONE);
        } else {
            mLLActionJumpHopeJobArea.setVisibility(View.VISIBLE);
        }
        mLLActionJumpHopeJobArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen value returns through onActivityResult under
                // ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA.
                SearchHopeJobAreaActivity.show(SearchKeyWordListFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA, mEmpRequestParams);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                // Reads the current text, so suggestions match whatever is in the box when the
                // delayed message fires.
                mViewModel.getResumeSeacherKeyWordList(mEditSearch.getText().toString());
            }

            @Override
            public void onStart() {

            }
        });
        lifecycle.addObserver(mHanderComponent);
        // Relies on initView having assigned mTIMLiveViewModel and mTIMLiveViewHolder.
        mTIMLiveViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveItems) {
                mTIMLiveViewHolder.setTIMLiveItems(timLiveItems);
            }
        });
        mViewModel.getResumeSeacherKeyWordListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // Checked first so a response that arrives after the box was cleared keeps the
                // list hidden.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                if (!AppCollectionHelper.isEmpty(strings)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mBaseAdapter.setNewData(strings);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getResumeSearchHistoryKeyWordEntityLiveData().observe(this, new Observer<List<SearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<SearchHistoryKeyWordEntity> resumeSearchHistoryKeyWordEntities) {
                // 显示搜索历史
                mHistoryFlowLayout.removeAllViews();
                for (SearchHistoryKeyWordEntity searchHistoryKeyWordEntity : resumeSearchHistoryKeyWordEntities) {
                    mHistoryFlowLayout.addView(generateTagView(searchHistoryKeyWordEntity.getKeyWord(), mHistoryFlowLayout));
                }
            }
        });
        mViewModel.getJobSectionCategoryLiveData().observe(this, new Observer<JobSection>() {
            @Override
            public void onChanged(JobSection jobSection) {
                // The hot section is hidden only when both lists are empty; an empty list in a
                // non-empty section leaves its flow layout's earlier tags, since removal happens
                // only inside each non-empty branch.
                if (AppCollectionHelper.isEmpty(jobSection.getHotJobSectionCategories()) && AppCollectionHelper.isEmpty(jobSection.getActivityKeywordList())) {
                    mLLhot.setVisibility(View.GONE);
                } else {
                    mLLhot.setVisibility(View.VISIBLE);
                    if (!AppCollectionHelper.isEmpty(jobSection.getActivityKeywordList())) {
                        mHotActivityFlowlayout.removeAllViews();
                        // 活动
                        for (JobSectionCategory jobSectionCategory : jobSection.getActivityKeywordList()) {
                            mHotActivityFlowlayout.addView(generateActivityTagView(jobSectionCategory.getText(), jobSectionCategory.getLinkUrl(), mHotActivityFlowlayout));
                        }
                    }
                    if (!AppCollectionHelper.isEmpty(jobSection.getHotJobSectionCategories())) {
                        mHotFlowLayout.removeAllViews();
                        // 热词
                        for (JobSectionCategory jobSectionCategory : jobSection.getHotJobSectionCategories()) {
                            mHotFlowLayout.addView(generateTagView(jobSectionCategory.getText(), mHistoryFlowLayout));
                        }
                    }
                }
            }
        });
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with null data; setNewData in the suggestion observer supplies the strings.
        return new SearchKeyWordAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 查询搜索的历史（数据库）
        mViewModel.getResumeSearcherHistoryKeyWordList();
    }

    @Override
    protected void initData() {
        super.initData();
        // The hot sections and live items arrive later through the LiveData observers set in
        // initLifeCycles.
        mViewModel.getJobSectionCategoryData();
        mTIMLiveViewModel.getTIMLiveList();
        // 更新城市
        mEmpRequestParams = new EmpRequestParams();
        mEmpRequestParams.setWorkCity(AppConfig.getSelectCityCode());
        mEmpRequestParams.setWorkCityName(AppConfig.getSelectCityName());
        mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
    }


    /**
     * The parent is passed only for layout params with attachToRoot false; the caller adds the
     * tag. A tap saves the keyword to history and searches it.
     */
    protected View generateTagView(final String keyWord, FlowLayout averageFlowLayout) {
        TextView tag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_history_item, averageFlowLayout, false);
        tag.setText(keyWord);
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.addResumeSearcherHistoryKeyWord(keyWord);
                enterSearchResultListActivity(keyWord);
            }
        });
        return tag;
    }

    /**
     * Unlike generateTagView, a tap saves no history and starts no search; it opens the tag's link
     * in AppShareWebViewActivity.
     */
    protected View generateActivityTagView(final String keyWord, String linkurl, FlowLayout averageFlowLayout) {
        View tag = LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_actvitiy_item, averageFlowLayout, false);
        TextView textView = tag.findViewById(R.id.tv_item);
        textView.setText(keyWord);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 活动链接
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(linkurl );
                AppShareWebViewActivity.show(getActivity(), params);

            }
        });
        return tag;
    }

    /**
     * Mutates the shared mEmpRequestParams, so these values stay on it for later searches and
     * picker launches. Example: after a school search left workExpr "1" and hideBidding "1", this
     * call sets them back to "-1" and "0".
     */
    public void enterSearchResultListActivity(String keyWord) {
        AppSystemHelper.hideSoftKeyboard(getActivity());
        mEmpRequestParams.setSearchMode(EmpRequestParams.SearchMode.FULL);
        mEmpRequestParams.setWorkExpr("-1");
        mEmpRequestParams.setHideBidding("0");
        mEmpRequestParams.setKeyWord(keyWord);
        SearchResultListActivity.show(getContext(), mEmpRequestParams);
    }

    /**
     * Counterpart of enterSearchResultListActivity: sets SCHOOL mode, workExpr "1", hideBidding
     * "1" and an empty keyword on the same shared params.
     */
    public void enterSchoolSearchResultListActivity() {
        AppSystemHelper.hideSoftKeyboard(getActivity());
        mEmpRequestParams.setSearchMode(EmpRequestParams.SearchMode.SCHOOL);
        mEmpRequestParams.setWorkExpr("1");
        mEmpRequestParams.setHideBidding("1");
        mEmpRequestParams.setKeyWord("");
        SearchResultListActivity.show(getContext(), mEmpRequestParams);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so the current params and city label
        // stay unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA) {

            // Replaces the whole params object with the picker's copy, so later searches use every
            // field it returned. This assumes data is non-null and carries that extra.
            mEmpRequestParams = (EmpRequestParams) data
                    .getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());

        }
    }
}
