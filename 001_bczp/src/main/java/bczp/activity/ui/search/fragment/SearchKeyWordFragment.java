/*
 * Runs the keyword search screen. Typing schedules a delayed suggestion query through
 * mHanderComponent, and the suggestion LiveData observer fills or hides the list. Observers
 * registered in initLifeCycles rebuild the banner, the live strip, the history tags and the hot
 * and activity tags whenever the view model emits. Each way of starting a search (the keyboard
 * action, a suggestion click or a tag click) ends in enterSearchResultListActivity, which writes
 * into the shared mEmpRequestParams and opens the results screen. initView must run before
 * initLifeCycles, because the latter registers the holders that initView creates.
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
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.home.home.viewholder.AppBannerViewHolder2;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.TIMLiveViewHolder;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.ui.search.activity.SearchHopeJobAreaActivity;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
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

import java.util.ArrayList;
import java.util.List;

public class SearchKeyWordFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherKeyWordViewModel> {


    /**
     * Request code for the area picker opened from mLLActionJumpHopeJobArea; onActivityResult
     * reads the returned params only when the request code equals this value.
     */
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA = 1;


    @BindView(R.id.ll_content)
    LinearLayout mLLHeader;
    /**
     * Created in initView, then added to mLLHeader and registered as a lifecycle observer in
     * initLifeCycles; setData is called on it whenever banners arrive.
     */
    AppBannerViewHolder2 mAppBannerViewHolder;
    @BindView(R.id.tv_search)
    EditText mEditSearch;
    @BindView(R.id.history_flowlayout)
    FlowLayout mHistoryFlowLayout;
    @BindView(R.id.ll_hot)
    LinearLayout mLLhot;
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
    @BindView(R.id.iv_search_delete) ImageView mIvSearchDelete;
    @BindView(R.id.ll_action_clear_search_content)
    ImageView mLLActionClearSearchContent;
    @BindView(R.id.ll_tim_live_wrapper) FrameLayout mLLTIMLiveWrapper;

    /**
     * Search parameters shared by the whole screen. initData builds them from the selected city,
     * enterSearchResultListActivity overwrites their search fields on each search, the area picker
     * receives them, and onActivityResult replaces them with the object it returns.
     */
    EmpRequestParams mEmpRequestParams;
    /**
     * Delays suggestion queries. It is created in initLifeCycles, so any text change before that
     * point would reach a null field.
     */
    private HandlerComponent mHanderComponent;
    /**
     * Takes no arguments; all start-up data comes from AppConfig and the view models in initData.
     */
    public static SearchKeyWordFragment newInstance() {
        return new SearchKeyWordFragment();
    }

    private TIMLiveViewModel mTIMLiveViewModel;
    private TIMLiveViewHolder mTIMLiveViewHolder;

    @Override
    protected void initView() {
        super.initView();
        mAppBannerViewHolder = new AppBannerViewHolder2(getActivity());
        //add HeaderView
        mLLHeader.addView(mAppBannerViewHolder.getView());
        //live
        mTIMLiveViewModel = new ViewModelProvider(this).get(TIMLiveViewModel.class);
        mTIMLiveViewHolder = new TIMLiveViewHolder(getActivity());
        mLLTIMLiveWrapper.addView(mTIMLiveViewHolder.getView());

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text, so it hides again as
                // soon as the text becomes empty.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    mLLActionClearSearchContent.setVisibility(View.GONE);
                }else{
                    mLLActionClearSearchContent.setVisibility(View.VISIBLE);
                }
                // The query runs 500 ms later and reads the text current at that moment in
                // handleMessageListener, not the text passed to this callback.
                mHanderComponent.startDelay(500);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mLLActionClearSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers onTextChanged, which hides this button and schedules
                // a query; the suggestion observer then hides the list because the box is empty.
                mEditSearch.setText("");
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts either the keyboard search action or Enter, but only with no key event
                // or on key-down. A hardware Enter sends a down and then an up event: the down
                // event starts one search, and the up event falls through to the final return.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    //跳转到搜索打结果，更新搜索历史
                    if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                        // Only non-empty text is recorded in history; empty text still opens the
                        // results screen with an empty keyword.
                        mViewModel.addResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                        enterSearchResultListActivity(mEditSearch.getText().toString());
                    }
                    else{
                        //如果关键词没有则直接跳转到搜索页面
                        enterSearchResultListActivity(mEditSearch.getText().toString());
                    }


                    return true;
                }
                // Consumes an Enter key event that did not start a search, such as the key-up, so
                // it is not handled again elsewhere; any other action returns false.
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history tags are rebuilt only when the history LiveData next emits; this
                // click does not touch mHistoryFlowLayout directly.
                mViewModel.removeAllResumeSearcherHistoryKeyWords();
            }
        });


        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the string list passed to setNewData by the suggestion
                // observer, so the cast holds.
                String keyword = (String)adapter.getData().get(position);
                mViewModel.addResumeSearcherHistoryKeyWord(keyword);
                enterSearchResultListActivity(keyword);
            }
        });

        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the host activity finishes, so it does not stay
                // open over the screen behind it.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });

        // The area picker is hidden only for the "bczppad" channel. Calling equals on the literal
        // gives false for missing meta-data, so in that case the picker stays visible.
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(getContext(),"APP_CHANNEL"))) {
            mLLActionJumpHopeJobArea.setVisibility(View.GONE);
        } else {
            mLLActionJumpHopeJobArea.setVisibility(View.VISIBLE);
        }

        // Passes the current params and the request code; the chosen area comes back through
        // onActivityResult.
        mLLActionJumpHopeJobArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到地址
                SearchHopeJobAreaActivity.show(SearchKeyWordFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA, mEmpRequestParams);

            }
        });


    }
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        lifecycle.addObserver(mAppBannerViewHolder);
        // The handler is built here rather than in initView, so text-change callbacks depend on
        // this method having run.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }
            @Override
            public void handleMessageListener(Message message) {
                // Fetches suggestions for whatever the box holds when the delayed message fires.
                mViewModel.getResumeSeacherKeyWordList(mEditSearch.getText().toString());
            }
        });
        lifecycle.addObserver(mHanderComponent);
        //addObserver-----
        lifecycle.addObserver(mTIMLiveViewHolder);



        mViewModel.getBannerLiveData()
        .observe(this, new Observer<ArrayList<Banner>>() {
            @Override
            public void onChanged(ArrayList<Banner> banners) {
                mAppBannerViewHolder.setData(banners);
            }
        });

        mTIMLiveViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveItems) {
                mTIMLiveViewHolder.setTIMLiveItems(timLiveItems);
            }
        });

        mViewModel.getResumeSeacherKeyWordListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // An empty box hides the list whatever the results are. For example, type "java",
                // then clear it before the results arrive: the "java" suggestions land while the
                // box is empty and stay hidden.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    mRecyclerView.setVisibility(View.GONE);
                }
                else{
                    if (!AppCollectionHelper.isEmpty(strings)) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // New data is set only for a non-empty result; an empty result hides the
                        // list but leaves the old items in the adapter.
                        mBaseAdapter.setNewData(strings);
                        }
                        else{
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }

            }
        });

        mViewModel.getResumeSearchHistoryKeyWordEntityLiveData().observe(this, new Observer<List<SearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<SearchHistoryKeyWordEntity> searchHistoryKeyWordEntities) {


                // Each emission replaces all history tags; a keyword listed twice in the data
                // produces two tags.
                mHistoryFlowLayout.removeAllViews();
                for(SearchHistoryKeyWordEntity entity : searchHistoryKeyWordEntities) {
                    View tagView = generateTagView(entity.getKeyWord(), mHistoryFlowLayout);
                    mHistoryFlowLayout.addView(tagView);
                }
            }
        });
        mViewModel.getJobSectionCategoryLiveData().observe(this, new Observer<JobSection>() {
            @Override
            public void onChanged(JobSection jobSection) {
                // The hot section is hidden only when both the hot and the activity lists are
                // empty; if either has items, the section shows.
                if (AppCollectionHelper.isEmpty(jobSection.getHotJobSectionCategories()) &&
                        AppCollectionHelper.isEmpty(jobSection.getActivityKeywordList())) {
                    mLLhot.setVisibility(View.GONE);
                }
                else {
                    mLLhot.setVisibility(View.VISIBLE);
                    if (!AppCollectionHelper.isEmpty(jobSection.getActivityKeywordList())){
                        // Each layout is cleared and rebuilt only when its own list is non-empty;
                        // an empty list leaves that layout's earlier tags in place.
                        mHotActivityFlowlayout.removeAllViews();
                        for(JobSectionCategory category : jobSection.getActivityKeywordList()) {
                            View tagView = generateActivityTagView(category.getText(), category.getLinkUrl(), mHotActivityFlowlayout);
                            mHotActivityFlowlayout.addView(tagView);
                        }

                    }
                    if (!AppCollectionHelper.isEmpty(jobSection.getHotJobSectionCategories())) {
                        mHotFlowLayout.removeAllViews();
                        for (JobSectionCategory category : jobSection.getHotJobSectionCategories()) {

                            View tagView = generateTagView(category.getText(), mHistoryFlowLayout);
                            mHotFlowLayout.addView(tagView);

                        }
                    }
                }

            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the suggestion observer supplies the items through setNewData.
        return new SearchKeyWordAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads history each time the screen resumes, so a keyword recorded just before the
        // results screen opened appears on return.
        mViewModel.getResumeSearcherHistoryKeyWordList();
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getJobSectionCategoryData();
        mTIMLiveViewModel.getTIMLiveList();
        //显示广告
        mViewModel.getBanner();
        mEmpRequestParams = new EmpRequestParams();
        mEmpRequestParams.setWorkCity(AppConfig.getSelectCityCode());
        mEmpRequestParams.setWorkCityName(AppConfig.getSelectCityName());
        mEmpRequestParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
        mEmpRequestParams.setWorkCityAreaName(AppConfig.getSelectCityName());
        mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_keyword_fragment;
    }
    /**
     * The inflated layout root must be a TextView for the cast to work. With attachToRoot false
     * the view is not added to parent; the caller adds it. A click records the keyword in history
     * and starts a search.
     */
    protected View generateTagView(final String keyWord, FlowLayout parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final TextView tv = (TextView) layoutInflater.inflate(R.layout.search_keyword_list_history_item, parent, false);
        tv.setText(keyWord);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.addResumeSearcherHistoryKeyWord(keyWord);
                enterSearchResultListActivity(keyWord);
            }
        });
        return tv;
    }

    /**
     * Unlike a keyword tag, clicking an activity tag opens linkurl in the share web view; it does
     * not record history or start a search.
     */
    protected View generateActivityTagView(String text, String linkurl, FlowLayout parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View activityLayout = layoutInflater.inflate(R.layout.search_keyword_list_actvitiy_item, parent, false);
        TextView tv = activityLayout.findViewById(R.id.tv_item);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setJumpUrl(linkurl);
                AppShareWebViewActivity.show(getActivity(),appWebViewParams);
            }
        });
        return activityLayout;
    }

    /**
     * Writes the search mode, work experience, bidding flag and keyword into the shared params,
     * then opens the results screen with them. These values stay in mEmpRequestParams afterwards,
     * so the next area-picker launch receives them too.
     */
    public void enterSearchResultListActivity(String keyword){
        AppSystemHelper.hideSoftKeyboard(this.getActivity());
        //进入搜索结果页面
        mEmpRequestParams.setSearchMode(EmpRequestParams.SearchMode.FULL);
        mEmpRequestParams.setWorkExpr("-1");
        mEmpRequestParams.setHideBidding("0");
        mEmpRequestParams.setKeyWord(keyword);
        SearchJobTabActivity.show(getContext(), mEmpRequestParams);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled; a cancelled picker leaves the current params and label
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA) {
                // Replaces the whole params object, so every field, including any keyword set by
                // an earlier search, now comes from the returned object.
                mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(
                        SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);

                mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());

            }
        }
    }
}
