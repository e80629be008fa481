/*
 * Runs a keyword search screen. As the user types, a delayed request fetches suggestions into the
 * list, while saved history and hot keyword tags fill flow layouts. initLifeCycles creates the
 * delay handler and subscribes to the view model's live data, initData loads the hot categories,
 * and onResume reloads history. Every search path (keyboard action, search button, suggestion tap,
 * history or hot tag tap) ends the host activity with RESULT_OK and the keyword under
 * "search_keyword". The typed text is saved to history only when it is non-empty. Activity tags
 * instead open their link in a web page.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.dao.SearchHistoryKeyWordEntity;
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

/**
 * Setting text on mEditSearch fires the watcher, which calls mHanderComponent, so the handler must
 * already exist whenever text changes, including the setText in initArguments.
 */
public class SearchReKeyWordListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherKeyWordViewModel> {

    @BindView(R.id.tv_search)
    EditText mEditSearch;
    @BindView(R.id.ll_search_keyword_empty)
    ScrollView mLLSearchKeyWordEmptyPage;
    @BindView(R.id.history_flowlayout)
    FlowLayout mHistoryFlowLayout;
    @BindView(R.id.ll_hot)
    LinearLayout mLLhot;
    @BindView(R.id.hot_flowlayout)
    FlowLayout mHotFlowLayout;
    @BindView(R.id.hot_activity_flowlayout)
    FlowLayout mHotActivityFlowlayout;
    @BindView(R.id.ll_action_search)
    TextView mLLActionSearch;
    @BindView(R.id.tv_left_back)
    TextView mTvLeftBack;
    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;
    @BindView(R.id.ll_action_clear_search_content)
    ImageView mLLActionClearSearchContent;


    /**
     * Keyword read in initArguments. It is "" when the bundle has none, so it is never null when
     * its length is used.
     */
    String mKeyWord;

    /**
     * Delays the suggestion request. It is created and added as a lifecycle observer in
     * initLifeCycles, and its message handler performs the fetch.
     */
    private HandlerComponent mHanderComponent;

    EmpRequestParams.SearchMode mSearchMode = EmpRequestParams.SearchMode.FULL;

    /**
     * The given bundle becomes the fragment arguments. Its "search_keyword" entry seeds the search
     * box.
     */
    public static SearchReKeyWordListFragment newInstance(Bundle bundle) {
        SearchReKeyWordListFragment searcherResultListFragment = new SearchReKeyWordListFragment();
        searcherResultListFragment.setArguments(bundle);
        return searcherResultListFragment;
    }



    @Override
    protected void initView() {
        super.initView();

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text. For example, "a" shows it and
                // deleting back to "" hides it again.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mLLActionClearSearchContent.setVisibility(View.GONE);
                } else {
                    mLLActionClearSearchContent.setVisibility(View.VISIBLE);
                }

                // debounce the keyword suggestion request
                mHanderComponent.startDelay(500L);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mLLActionClearSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the text watcher. That hides the clear button and schedules a
                // fetch whose observer then hides the suggestion list, because the text is empty.
                mEditSearch.setText("");
            }
        });


        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter key. The event is null
                // for plain editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // Empty text is not stored in history but is still returned, so the caller
                    // receives "" as the keyword.
                    if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        mViewModel.addResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());

                    } else {
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());

                    }

                    // Returning true consumes the action so the editor does not handle it again.
                    return true;
                }
                return false;
            }
        });


        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history tags are rebuilt only when the history live data emits again,
                // through its observer.
                mViewModel.removeAllResumeSearcherHistoryKeyWords();
            }
        });


        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The suggestion adapter holds the plain strings delivered by the suggestion live
                // data, hence the cast.
                String keyWord = (String) adapter.getData().get(position);
                mViewModel.addResumeSearcherHistoryKeyWord(keyWord);
                enterResumeSearcherResultListActivity(keyWord);
            }
        });


        mLLActionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the keyboard action: store only non-empty text, but always finish
                // with the text as the result.
                if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mViewModel.addResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                    enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                } else {
                    enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                }
            }
        });

        mTvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finishing. No result is set here, unlike in
                // enterResumeSearcherResultListActivity.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // Reads the keyword from the bundle passed in, defaulting to "". The caret then moves to
        // its end, so "java" puts the selection at 4.
        mKeyWord = savedInstanceState.getString("search_keyword", "");
        mEditSearch.setText(mKeyWord);

        mEditSearch.setSelection(mKeyWord.length());
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message message) {
                // The text is read when the delayed message fires, so only what is in the box
                // after the pause is queried.
                mViewModel.getResumeSeacherKeyWordList(mEditSearch.getText().toString());
            }

            @Override
            public void onStart() {

            }
        });
        lifecycle.addObserver(mHanderComponent);
        mViewModel.getResumeSeacherKeyWordListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> keyWordList) {
                // Empty text hides the list even if a late response brings results, so stale
                // suggestions never show over an empty box.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    if (!AppCollectionHelper.isEmpty(keyWordList)) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mBaseAdapter.setNewData(keyWordList);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }

                }
            }
        });

        mViewModel.getResumeSearchHistoryKeyWordEntityLiveData().observe(this, new Observer<List<SearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<SearchHistoryKeyWordEntity> keyWordEntityList) {
                // Clearing first keeps the tags from doubling, since onResume reloads history on
                // every resume.
                mHistoryFlowLayout.removeAllViews();
                for (SearchHistoryKeyWordEntity keyWordEntity : keyWordEntityList) {
                    View tagView = generateTagView(keyWordEntity.getKeyWord(), mHistoryFlowLayout);
                    mHistoryFlowLayout.addView(tagView);
                }
            }
        });


        mViewModel.getJobSectionCategoryLiveData().observe(this, new Observer<JobSection>() {
            @Override
            public void onChanged(JobSection jobSection) {
                // The hot section is hidden only when both the hot categories and the activity
                // keywords are empty.
                if (AppCollectionHelper.isEmpty(jobSection.getHotJobSectionCategories()) && AppCollectionHelper.isEmpty(jobSection.getActivityKeywordList())) {
                    mLLhot.setVisibility(View.GONE);
                } else {
                    mLLhot.setVisibility(View.VISIBLE);
                    // Activity tags are rebuilt only when the new list is non-empty. Otherwise any
                    // tags already shown stay in place.
                    if (!AppCollectionHelper.isEmpty(jobSection.getActivityKeywordList())) {
                        mHotActivityFlowlayout.removeAllViews();
                        for (JobSectionCategory jobSectionCategory : jobSection.getActivityKeywordList()) {
                            View tagView = generateActivityTagView(jobSectionCategory.getText(), jobSectionCategory.getLinkUrl(), mHotActivityFlowlayout);
                            mHotActivityFlowlayout.addView(tagView);
                        }
                    }

                    // Hot tags are cleared and rebuilt on every emission that leaves the section
                    // visible.
                    mHotFlowLayout.removeAllViews();
                    for (JobSectionCategory hotJobSectionCategory : jobSection.getHotJobSectionCategories()) {
                        View tagView = generateTagView(hotJobSectionCategory.getText(), mHistoryFlowLayout);
                        mHotFlowLayout.addView(tagView);
                    }
                }
            }
        });
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data. The suggestion observer fills it through setNewData.
        BaseQuickAdapter adapter = new SearchKeyWordAdapter(null);
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads history on every resume so tags reflect keywords saved from any search path.
        mViewModel.getResumeSearcherHistoryKeyWordList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Hot categories load once per initData. They reach the layouts through the JobSection
        // observer.
        mViewModel.getJobSectionCategoryData();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.search_keyword_re_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    /**
     * Inflates without attaching (attachToRoot false) so the caller adds the view. A tap opens
     * learnUrl in a web page instead of returning a keyword.
     */
    protected View generateActivityTagView(String keyWord, String learnUrl, FlowLayout layout) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_actvitiy_item, layout, false);
        TextView tvKeyWord = view.findViewById(R.id.tv_item);
        tvKeyWord.setText(keyWord);
        tvKeyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setJumpUrl(learnUrl);
                AppShareWebViewActivity.show(getActivity(),appWebViewParams);
            }
        });
        return view;
    }

    /**
     * A tap saves the tag's keyword to history and returns it as the search result, the same as
     * tapping a suggestion.
     */
    protected View generateTagView(String keyWord, FlowLayout layout) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_history_item, layout, false);
        view.setText(keyWord);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.addResumeSearcherHistoryKeyWord(keyWord);
                enterResumeSearcherResultListActivity(keyWord);
            }
        });
        return view;
    }

    /**
     * Delivers the keyword to whatever started the host activity: an Intent holding
     * "search_keyword" with RESULT_OK, then the activity finishes.
     */
    public void enterResumeSearcherResultListActivity(String keyWord) {

        AppSystemHelper.hideSoftKeyboard(getActivity());
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("search_keyword",keyWord);
        intent.putExtras(bundle);
        // The result must be set before finish so it is part of what the finishing activity
        // returns.
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }


}
