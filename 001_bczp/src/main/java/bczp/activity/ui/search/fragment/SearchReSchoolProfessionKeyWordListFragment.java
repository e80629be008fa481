/*
 * Lets the user pick a keyword for a résumé search and hands it back to the calling activity.
 * Typing waits 500 ms through mHanderComponent, then asks the view model for suggestions. Three
 * observers fill the suggestion list, the history chips and the hot-keyword grid from view model
 * LiveData. Every pick path ends in enterResumeSearcherResultListActivity, which returns the
 * keyword as the result and finishes the activity. The text watcher calls mHanderComponent, so the
 * handler built in initLifeCycles must exist before any text change.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.dao.SearchHistoryKeyWordEntity;
import bczp.activity.ui.search.adapter.SearchKeyWordAdapter;
import bczp.activity.ui.search.adapter.SearchKeyWordSectionAdapter;
import bczp.activity.ui.search.bean.JobSectionCategory;
import bczp.activity.ui.search.viewmodel.ResumeSearcherKeyWordViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class supplies mRecyclerView and mBaseAdapter, which show the live suggestions here.
 * The bound views and the history and hot sections are managed by this fragment.
 */
public class SearchReSchoolProfessionKeyWordListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherKeyWordViewModel>{
    /**
     * 搜索框
     */
    @BindView(R.id.tv_search)EditText mEditSearch;
    /**
     * 搜索历史页面
     */
    @BindView(R.id.ll_search_keyword_empty)ScrollView mLLSearchKeyWordEmptyPage;
    /**
     * 历史
     */
    @BindView(R.id.history_flowlayout)FlowLayout mHistoryFlowLayout;
    /**
     * 热门
     */
    @BindView(R.id.hot_flowlayout)RecyclerView mHotFlowLayout;
    /**
     * 热门布局
     */
    @BindView(R.id.ll_hot)LinearLayout mLLHot;
    /**
     * 操作搜索
     */
    @BindView(R.id.ll_action_search)TextView mLLActionSearch;
    /**
     * 后退
     */
    @BindView(R.id.tv_left_back) TextView mTvLeftBack;
    /**
     * 删除历史
     */
    @BindView(R.id.iv_search_delete)ImageView mIvSearchDelete;
    /**
     * 清除输入文本
     */
    @BindView(R.id.ll_action_clear_search_content)ImageView mLLActionClearSearchContent;
    /**
     * 热门适配器
     */
    private SearchKeyWordSectionAdapter mHotFlowItemAdapter;
    /**
     * 打开页面的时候已经输入的关键词
     */
    String mKeyWord;

    /**
     * 处理输入搜索过滤关键词的handle
     */
    private HandlerComponent mHanderComponent;

    /**
     * The bundle is read in initArguments under "search_keyword" to prefill the search box.
     */
    public static SearchReSchoolProfessionKeyWordListFragment newInstance(Bundle bunlde){
        SearchReSchoolProfessionKeyWordListFragment fragment = new SearchReSchoolProfessionKeyWordListFragment();
        fragment.setArguments(bunlde);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_keyword_re_school_profession_list_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Hot keywords are laid out four per row.
        mHotFlowLayout.setLayoutManager(new GridLayoutManager(getContext(),4));
        // Starts with no data; the hot-keyword observer fills it once the view model emits.
        mHotFlowItemAdapter = new SearchKeyWordSectionAdapter(null);
        mHotFlowItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the hot-keyword observer fills this adapter only with
                // JobSectionCategory items.
                JobSectionCategory jobHotCategory = (JobSectionCategory) adapter.getData().get(position);
                mViewModel.addResumeSearcherHistoryKeyWord(jobHotCategory.getText());
                enterResumeSearcherResultListActivity(jobHotCategory.getText());
            }
        });
        mHotFlowLayout.setAdapter(mHotFlowItemAdapter);
        // Turns off the grid's own nested scrolling so it does not scroll separately from an
        // enclosing scrolling parent.
        mHotFlowLayout.setNestedScrollingEnabled(false);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box has text.
                if(AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    mLLActionClearSearchContent.setVisibility(View.GONE);
                } else {
                    mLLActionClearSearchContent.setVisibility(View.VISIBLE);
                }
                // Every change, including programmatic setText calls, schedules a suggestion
                // request. The handler reads the box text when the message arrives, not the text
                // at this keystroke.
                mHanderComponent.startDelay(500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mLLActionClearSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This empties the box and fires onTextChanged, which hides the clear button and
                // schedules a lookup. The suggestion observer then hides the list because the box
                // is empty.
                mEditSearch.setText("");
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event)
            {
                // Accepts either the keyboard's search action or a hardware Enter. The event is
                // null for plain IME actions, hence the null check.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH||
                        (event != null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER))
                {
                    // Only non-empty text is saved to history. An empty box still returns to the
                    // caller with an empty keyword, and both branches consume the action.
                    if(!AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                        mViewModel.addResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                        // 进入搜索结果页面
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                        return true;
                    } else {
                        // 进入搜索结果页面
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                        return true;
                    }
                }
                // Other editor actions are left to default handling.
                return false;
            }
        });
        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.removeAllResumeSearcherHistoryKeyWords();
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Suggestion items are plain strings, as the suggestion observer passes them to
                // setNewData.
                String keyWord = (String) adapter.getData().get(position);
                mViewModel.addResumeSearcherHistoryKeyWord(keyWord);
                enterResumeSearcherResultListActivity(keyWord);
            }
        });
        mLLActionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the keyboard action: save non-empty text, but return to the caller
                // either way.
                if(!AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    mViewModel.addResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                    // 进入搜索结果页面
                    enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                } else {
                    // 进入搜索结果页面
                    enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                }
            }
        });
        mTvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before closing; unlike the pick paths, no result intent is
                // set here.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle extras) {
        super.initArguments(extras);
        // The "" default keeps mKeyWord non-null for length(). For example, "java" puts the cursor
        // at index 4, after the last character.
        mKeyWord = extras.getString("search_keyword","");
        mEditSearch.setText(mKeyWord);
        mEditSearch.setSelection(mKeyWord.length());
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The handler is registered as a lifecycle observer so it follows this fragment's
        // lifecycle.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void handleMessageListener(Message msg) {
                // Uses the current text, so a burst of typing ends in a lookup for the final text.
                mViewModel.getResumeSeacherKeyWordList(mEditSearch.getText().toString());
            }
        });
        lifecycle.addObserver(mHanderComponent);
        mViewModel.getResumeSeacherKeyWordListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // An empty box always hides suggestions, even if results for earlier text arrive
                // late.
                if(AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    // A non-empty result shows and replaces the list; a null or empty result hides
                    // it.
                    if(!AppCollectionHelper.isEmpty(strings)){
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mBaseAdapter.setNewData(strings);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
        mViewModel.getResumeSearchHistoryKeyWordEntityLiveData().observe(this, new Observer<List<SearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<SearchHistoryKeyWordEntity> tmpKeyWords) {
                // Each emission rebuilds every chip from scratch, so the chips always mirror the
                // latest list.
                mHistoryFlowLayout.removeAllViews();
                for (SearchHistoryKeyWordEntity searchKeyWord : tmpKeyWords) {
                    mHistoryFlowLayout.addView(generateTagView(searchKeyWord.getKeyWord(), mHistoryFlowLayout));
                }
            }
        });
        mViewModel.getSchoolProfessionKeyWordsLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> strings) {
                // The hot section is made visible on the first emission. Each string is wrapped in
                // a JobSectionCategory because the section adapter works with that type.
                mLLHot.setVisibility(View.VISIBLE);
                ArrayList<JobSectionCategory> mResumeCreateSectionCategoryList = new ArrayList<>();
                for(String tmp_hotJobJXPosition:strings){
                    JobSectionCategory mJobHotCategory = new JobSectionCategory();
                    mJobHotCategory.setText(tmp_hotJobJXPosition);
                    mResumeCreateSectionCategoryList.add(mJobHotCategory);
                }
                mHotFlowItemAdapter.setNewData(mResumeCreateSectionCategoryList);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Supplies the base list's adapter with no data; the suggestion observer fills it.
        return new SearchKeyWordAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume, so the chips reflect changes made while the
        // fragment was off screen.
        mViewModel.getResumeSearcherHistoryKeyWordList();
    }


    @Override
    protected void initData() {
        super.initData();
        // Hot keywords are requested once, during data initialisation.
        mViewModel.getSchoolProfessionKeyWords();
    }

    /**
     * Inflating with the parent gives the chip the flow layout's layout params. Passing false
     * leaves it unattached, so the history observer adds it.
     */
    protected View generateTagView(final String keyWord, FlowLayout parent) {
        TextView view = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_history_item, parent, false);
        view.setText(keyWord);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录搜索历史关键词
                mViewModel.addResumeSearcherHistoryKeyWord(keyWord);
                // 先隐藏键盘
                enterResumeSearcherResultListActivity(keyWord);
            }
        });
        return view;
    }


    /**
     * 进入简历搜索结果页面
     */
    public void enterResumeSearcherResultListActivity(String keyWord){
        // 进入搜索结果页面
        AppSystemHelper.hideSoftKeyboard(getActivity());
        // 回传值
        Intent intent = new Intent();
        // The result uses the same "search_keyword" key that initArguments reads, so the caller
        // can pass it straight back when reopening.
        Bundle bundle = new Bundle();
        bundle.putString("search_keyword",keyWord);
        intent.putExtras(bundle);
        // Returns RESULT_OK with the keyword and closes the host activity, so the caller gets
        // exactly one keyword per visit.
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }

}
