/*
 * Builds a search page with a text box, live keyword suggestions, saved search history, hot
 * keyword and activity chips, and a live-stream strip. Typing shows or hides the clear button and
 * sets a delayed handler message, which asks the ViewModel for suggestions for whatever text the
 * box holds when it fires. Any search, whether typed, picked from suggestions or tapped on a chip,
 * passes through enterSearchResultListActivity. Every path except an empty query or an activity
 * chip first saves the keyword to history. Several LiveData observers rebuild the views from
 * ViewModel results, and initLifeCycles uses mTIMLiveViewModel, which initView creates, so
 * initView must run first.
 */
package bczp.activity.ui.discovery.fragment;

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

import bczp.activity.R;
import bczp.activity.dao.SearchHistoryKeyWordEntity;
import bczp.activity.ui.discovery.activity.ExploreShopPlaySearchResultActivity;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.TIMLiveViewHolder;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.ui.search.adapter.SearchKeyWordAdapter;
import bczp.activity.ui.search.bean.JobSection;
import bczp.activity.ui.search.bean.JobSectionCategory;
import bczp.activity.ui.search.viewmodel.ResumeSearcherKeyWordViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class ExploreShopKeyWordFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherKeyWordViewModel> {
    @BindView(R.id.tv_search)
    EditText mEditSearch;
    @BindView(R.id.history_flowlayout)
    FlowLayout mHistoryFlowLayout;
    @BindView(R.id.ll_hot)
    LinearLayout mLLhot;
    @BindView(R.id.hot_flowlayout)
    FlowLayout mHotFlowLayout;
    @BindView(R.id.ll_tim_live_wrapper)
    FrameLayout mLLTIMLiveWrapper;//ll_tim_live_wrapper
    @BindView(R.id.hot_activity_flowlayout)
    FlowLayout mHotActivityFlowlayout;//hot_activity_flowlayout
    //取消 ll_action_cancel
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;
    //搜索 ll_action_search
    @BindView(R.id.ll_action_search)
    TextView mLLActionSearch;
    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;
    @BindView(R.id.ll_action_clear_search_content)
    ImageView mLLActionClearSearchContent;
    /**
     * Delays suggestion lookups after typing; it is created in initLifeCycles and tied to the
     * fragment lifecycle as an observer.
     */
    private HandlerComponent mHanderComponent;

    private TIMLiveViewModel mTIMLiveViewModel;
    private TIMLiveViewHolder mTIMLiveViewHolder;

    public static ExploreShopKeyWordFragment newInstance() {
        ExploreShopKeyWordFragment fragment = new ExploreShopKeyWordFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_keyword_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Scoped to this fragment, separate from the fragment's main keyword ViewModel.
        mTIMLiveViewModel = new ViewModelProvider(this).get(TIMLiveViewModel.class);
        mTIMLiveViewHolder = new TIMLiveViewHolder(getActivity());

        // The live holder's view is added into the wrapper once here, and its items are filled in
        // later by the observer in initLifeCycles.
        mLLTIMLiveWrapper.addView(mTIMLiveViewHolder.getView());
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only when the box has text, so clearing the text hides it
                // again.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mLLActionClearSearchContent.setVisibility(View.GONE);
                } else {
                    mLLActionClearSearchContent.setVisibility(View.VISIBLE);
                }
                // Suggestions aren't requested on every keystroke: a message fires after a delay
                // of 500 and its listener reads the text box at that moment.
                mHanderComponent.startDelay(500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
        mLLActionClearSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides this button and schedules a
                // lookup, and the suggestion observer then hides the list because the text is
                // empty.
                mEditSearch.setText("");
            }
        });
        mLLActionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query still opens the result page but is not saved to history.
                if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mViewModel.addResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                    enterSearchResultListActivity(mEditSearch.getText().toString());
                } else {
                    enterSearchResultListActivity(mEditSearch.getText().toString());
                }
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for the keyboard's search action or a hardware Enter key; the event can be
                // null for keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        mViewModel.addResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                        enterSearchResultListActivity(mEditSearch.getText().toString());
                        // Returning true consumes the action so the default editor handling does
                        // not also run; other actions return false and keep their normal
                        // behaviour.
                        return true;
                    } else {
                        enterSearchResultListActivity(mEditSearch.getText().toString());
                        return true;
                    }
                }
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
                // Suggestion rows hold plain strings, so the tapped item is cast straight to the
                // keyword.
                String keyWord = (String) adapter.getData().get(position);
                mViewModel.addResumeSearcherHistoryKeyWord(keyWord);
                enterSearchResultListActivity(keyWord);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message message) {
                // Uses the current text rather than the text at the time of the keystroke, so
                // after fast typing only the latest text is looked up.
                mViewModel.getResumeSeacherKeyWordList(mEditSearch.getText().toString());
            }

            @Override
            public void onStart() {

            }
        });
        // Registering the component as a lifecycle observer lets it follow the fragment's
        // lifecycle events.
        lifecycle.addObserver(mHanderComponent);
        mTIMLiveViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveItems) {
                mTIMLiveViewHolder.setTIMLiveItems(timLiveItems);
            }
        });
        mViewModel.getResumeSeacherKeyWordListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // An empty box hides suggestions even if a late result arrives after the text was
                // cleared.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    //如果搜索文字为空则隐藏
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    if (!AppCollectionHelper.isEmpty(strings)) {
                        //显示联动信息
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mBaseAdapter.setNewData(strings);
                    } else {
                        //隐藏联动信息
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }

            }
        });
        mViewModel.getResumeSearchHistoryKeyWordEntityLiveData().observe(this, new Observer<List<SearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<SearchHistoryKeyWordEntity> searchHistoryKeyWordEntities) {
                // The history chips are rebuilt from scratch on each update, so removed entries
                // disappear and no chip is duplicated.
                mHistoryFlowLayout.removeAllViews();
                for (SearchHistoryKeyWordEntity entity : searchHistoryKeyWordEntities) {
                    mHistoryFlowLayout.addView(generateTagView(entity.getKeyWord(), mHistoryFlowLayout));
                }
            }
        });
        mViewModel.getJobSectionCategoryLiveData().observe(this, new Observer<JobSection>() {
            @Override
            public void onChanged(JobSection jobSectionCategories) {
                // The whole hot section is hidden only when both the hot keywords and the activity
                // keywords are empty.
                if (AppCollectionHelper.isEmpty(jobSectionCategories.getHotJobSectionCategories()) && AppCollectionHelper
                        .isEmpty(jobSectionCategories.getActivityKeywordList())) {
                    mLLhot.setVisibility(View.GONE);
                } else {
                    mLLhot.setVisibility(View.VISIBLE);

                    // Each chip group is rebuilt only when its own list has items; an empty list
                    // leaves that group's earlier chips in place.
                    if (!AppCollectionHelper.isEmpty(jobSectionCategories.getActivityKeywordList())) {
                        mHotActivityFlowlayout.removeAllViews();
                        for (JobSectionCategory jobSectionCategory : jobSectionCategories.getActivityKeywordList()) {
                            mHotActivityFlowlayout.addView(generateActivityTagView(jobSectionCategory.getText(), jobSectionCategory
                                    .getLinkUrl(), mHotActivityFlowlayout));
                        }
                    }

                    if (!AppCollectionHelper.isEmpty(jobSectionCategories.getHotJobSectionCategories())) {
                        mHotFlowLayout.removeAllViews();
                        for (JobSectionCategory jobSectionCategory : jobSectionCategories.getHotJobSectionCategories()) {
                            mHotFlowLayout.addView(generateTagView(jobSectionCategory.getText(), mHistoryFlowLayout));
                        }
                    }
                }

            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SearchKeyWordAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads history on every resume, so a keyword saved before opening the results page
        // appears once the user comes back.
        mViewModel.getResumeSearcherHistoryKeyWordList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Hot keywords and the live list load once at start, unlike history, which reloads on
        // every resume.
        mViewModel.getJobSectionCategoryData();
        mTIMLiveViewModel.getTIMLiveList();
    }

    protected View generateTagView(String keyWord, FlowLayout flowLayout) {
        // Inflates with the flow layout as parent so its layout params apply, but doesn't attach;
        // the caller adds the view.
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        TextView tv = (TextView) mInflater.inflate(R.layout.search_keyword_list_history_item,
                flowLayout, false);
        tv.setText(keyWord);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chip tap behaves like a typed search: it saves the keyword and opens results.
                mViewModel.addResumeSearcherHistoryKeyWord(keyWord);
                enterSearchResultListActivity(keyWord);
            }
        });
        return tv;
    }

    /**
     * Activity chips open their link in the web view and don't touch search history.
     */
    protected View generateActivityTagView(String keyWord, final String linkUrl, FlowLayout flowLayout) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_actvitiy_item,
                flowLayout, false);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(keyWord);
        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(linkUrl);
                AppShareWebViewActivity.show(getActivity(), params);
            }
        });
        return view;
    }

    public void enterSearchResultListActivity(String keyWord) {
        // Hides the soft keyboard before opening results, so the keyboard doesn't stay open over
        // the next screen.
        AppSystemHelper.hideSoftKeyboard(getActivity());
        ExploreShopPlaySearchResultActivity.show(getContext(), keyWord);
    }
}
