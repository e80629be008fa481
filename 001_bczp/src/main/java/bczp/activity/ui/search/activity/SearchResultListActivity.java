/*
 * Shows job search results for one EmpRequestParams object in two tabs: a city list and a nearby
 * list, each a fragment in the page container. Clicking a tab hides the current fragment and shows
 * the other through addFragment, so both keep their state. The search box, area or distance
 * picker, more-filter screen and job-category picker are started for a result. onActivityResult
 * writes each choice into the shared params and asks the visible tab to reload through refresh().
 * initView must run before initData and initLifeCycles, because both use the live view model it
 * creates; a sticky event also drives a resume-completion banner that can be dismissed once per
 * week.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.dao.ObjectBox;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.TIMLiveViewHolder;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumePerfectActivity;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.ui.search.fragment.SearchResultCityListFragment;
import bczp.activity.ui.search.fragment.SearchResultNearByListFragment;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import cn.cytaria.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.objectbox.Box;

import java.util.List;

/**
 * The request codes below are plain static ints, not final; onActivityResult tells the results
 * apart only by comparing against them, so each value must stay distinct.
 */
public class SearchResultListActivity extends BaseTitleActivity implements OnSubTabRefresh {
    /**
     * Key for the serialized search params in the launch bundle, built from the params class name
     * so that callers and this screen agree on it.
     */
    public static final String ARGUMENT_CLASS_EMPREQUESTPARAMS = EmpRequestParams.class.getCanonicalName();
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA = 1;
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE = 2;
    public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER = 3;
    public static int ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST = 4;
    public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 5;
    public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PARTJOB = 6;
    /**
     * Starts this screen with the params serialized into the intent extras; initArguments reads
     * them back under the same key.
     */
    public static void show(Context context, EmpRequestParams empRequestParams){
        Intent intent = new Intent(context, SearchResultListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS,empRequestParams);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_nearby)
    TextView mTvNearBy;
    @BindView(R.id.ll_city)
    LinearLayout mLLCity;
    @BindView(R.id.ll_nearby)
    LinearLayout mLLNearby;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;
    @BindView(R.id.tv_action_jump_hope_job_area)
    TextView mTvActionJumpHopeJobArea;
    @BindView(R.id.ll_action_jump_hope_job_area)
    FrameLayout mLLActionJumpHopeJobArea;

    @BindView(R.id.ll_action_jump_more_filter_wrapper)
    ConstraintLayout mLLActionJumpMoreFilterWrapper;

    @BindView(R.id.ll_action_jump_intent_job_wrapper)
    ConstraintLayout mLLActionJumpIntentJobWrapper;

    @BindView(R.id.ll_action_jump_intent_job)
    TextView mLLActionJumpIntentJob;

    @BindView(R.id.ll_action_jump_resume_perfect)
    ConstraintLayout mLLActionJumpResumePerfect;
    @BindView(R.id.iv_compelte_close)
    ImageView mIvPerfectClose;
    @BindView(R.id.tv_resume_perfect_tip)
    TextView mTvResumePerfectTip;

    @BindView(R.id.ll_tim_live_wrapper)
    LinearLayout mLLTIMLiveWrapper;
    private TIMLiveViewModel mTIMLiveViewModel;

    private SearchResultCityListFragment mSearchResultCityListFragment;
    private SearchResultNearByListFragment mSearchResultNearByListFragment;
    /**
     * The single search state shared by both tabs; some results replace it with a new deserialized
     * object, others change it in place.
     */
    EmpRequestParams mEmpRequestParams;
    private TIMLiveViewHolder mTIMLiveViewHolder;

    /**
     * True while the nearby tab is the one shown; it decides whether the area button opens the
     * distance picker or the city picker.
     */
    boolean mIsNearBy = false;

    /**
     * Set when a keyword, more-filter or job-category result changes the params, and cleared on a
     * tab switch, so the newly shown tab reloads only if something changed while the other tab was
     * active.
     */
    boolean mIsSearch = false;

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
       mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        // Created here and then used by initData and initLifeCycles, so this method has to run
        // first.
        mTIMLiveViewModel = new ViewModelProvider(this).get(TIMLiveViewModel.class);

        mTIMLiveViewHolder = new TIMLiveViewHolder(this);
        mLLTIMLiveWrapper.addView(mTIMLiveViewHolder.getView());

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every navigation or tab switch first releases all video players, so no playback
                // keeps running behind the next screen or the hidden tab.
                GSYVideoManager.releaseAllVideos();
                SearchReKeyWordListActivity.show(SearchResultListActivity.this,
                        ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST,
                        mTvSearch.getText().toString()
                );
            }
        });

        mLLCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                mTvNearBy.setSelected(false);
                mTvNearBy.getPaint().setFakeBoldText(false);

                mTvCity.setSelected(true);
                mTvCity.getPaint().setFakeBoldText(true);
                // Shows the city fragment and hides the nearby one; both were created in initData.
                addFragment(R.id.ll_page_content,mSearchResultCityListFragment);
                mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());

                // Example: on the nearby tab the user picks a more-filter result (mIsSearch
                // becomes true and only the nearby list reloads), then taps city; both flags are
                // true, so the city list reloads with the new params. Tapping city while already
                // on city leaves mIsNearBy false, so no reload happens.
                if( mIsNearBy && mIsSearch){
                    mIsNearBy = false;
                    mIsSearch = false;
                    mSearchResultCityListFragment.onSubTabRefresh(mEmpRequestParams);
                }else{
                    mIsNearBy = false;
                }
            }
        });

        XLog.e("站点" + AppSystemHelper.getAppMetaData(this,"APP_CHANNEL"));
        // On the "bczppad" channel the area button and both tab headers are hidden, so only the
        // city fragment added in initData is ever shown.
        if("bczppad".equals(AppSystemHelper.getAppMetaData(this,"APP_CHANNEL"))){
            mLLActionJumpHopeJobArea.setVisibility(View.GONE);
            mLLCity.setVisibility(View.GONE);
            mLLNearby.setVisibility(View.GONE);
        }else{
            mLLActionJumpHopeJobArea.setVisibility(View.VISIBLE);
            mLLNearby.setVisibility(View.VISIBLE);
            mLLCity.setVisibility(View.VISIBLE);
        }

        mLLNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                mTvCity.setSelected(false);
                mTvCity.getPaint().setFakeBoldText(false);

                mTvNearBy.setSelected(true);
                mTvNearBy.getPaint().setFakeBoldText(true);
                addFragment(R.id.ll_page_content,mSearchResultNearByListFragment);
                mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getDistanceName());

                // The first switch to nearby only records the visit and clears mIsSearch, with no
                // explicit refresh call. Later switches reload it only when coming from the city
                // tab after a search change.
                if(!isAreadyNeary){
                    mIsNearBy = true;
                    isAreadyNeary = true;
                    mIsSearch = false;
                }else{
                    if(isAreadyNeary && !mIsNearBy && mIsSearch){
                        mIsNearBy = true;
                        mIsSearch = false;
                        mSearchResultNearByListFragment.onSubTabRefresh(mEmpRequestParams);
                    }else{
                        mIsNearBy = true;
                    }
                }
            }
        });

        mLLActionJumpHopeJobArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                // The same button opens a different picker depending on the active tab; the label
                // is set to match in each tab click and in onActivityResult.
                if(mIsNearBy){
                    SearchHopeJobDistanceActivity.show(SearchResultListActivity.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE,mEmpRequestParams);
                }else{
                    SearchHopeJobAreaActivity.show(SearchResultListActivity.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA,mEmpRequestParams);
                }
            }
        });

        mLLActionJumpMoreFilterWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                SearchMoreFilterActivity.show(SearchResultListActivity.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER,mEmpRequestParams);
            }
        });
  
        mLLActionJumpIntentJobWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                // A job kind of "兼职" opens the part-time picker; any other value opens the general
                // one. Both receive the current category ids, and both results are handled by the
                // same branch in onActivityResult.
                if(mEmpRequestParams.getJobKind().equals("兼职")){
                    SelectIntentPTMultiJobActivity.show(mActivity, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PARTJOB,mEmpRequestParams.getJobCategorys());
                }else{
                    SelectIntentMultiJobActivity.show(mActivity, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB,mEmpRequestParams.getJobCategorys());
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Assumes the extras hold the params; a missing entry leaves this null and the calls below
        // fail.
        mEmpRequestParams = (EmpRequestParams) bundle.getSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS);

        if("bczppad".equals(AppSystemHelper.getAppMetaData(mActivity,"APP_CHANNEL"))){
            mEmpRequestParams.setHideBidding("1");
        }

        // The stored category names are shown only for a job kind of "全职" or "0"; any other kind,
        // or an empty id list, shows the default label.
        if(mEmpRequestParams.getJobKind().equals("全职") || mEmpRequestParams.getJobKind().equals("0")){
            if(!AppTextHelper.isEmpty(mEmpRequestParams.getJobCategorys())){
                mLLActionJumpIntentJob.setText(AppDataProvider.getInstance().getJobCategoryNamesByIds(mEmpRequestParams.getJobCategorys()));
            }else{
                mLLActionJumpIntentJob.setText("职位类别");
            }
        }else{
            mLLActionJumpIntentJob.setText("职位类别");
        }

        // Passes the chosen category ids to IntelligentHelper on every launch, whether or not any
        // are set.
        IntelligentHelper.updateUnLoginIntelligentCategory(mEmpRequestParams.getJobCategorys());
    }

    /**
     * Becomes true on the first switch to the nearby tab and never goes back, so the first-visit
     * branch of the nearby click runs at most once.
     */
    boolean isAreadyNeary = false;

    @Override
    protected void initData() {
        // Both tab fragments are created up front, but only the city one is added now; the nearby
        // one is added on its first tab click.
        mSearchResultCityListFragment = SearchResultCityListFragment.newInstance();
        mSearchResultNearByListFragment = SearchResultNearByListFragment.newInstance();
        if(!AppTextHelper.isEmpty(mEmpRequestParams.getKeyWord())){
            mTvSearch.setText(mEmpRequestParams.getKeyWord());
        }
        addFragment(R.id.ll_page_content,mSearchResultCityListFragment);
        mTvCity.setSelected(true);
        mTvCity.getPaint().setFakeBoldText(true);
        mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());

        // Starts loading the live items; the list reaches the view holder through the observer
        // registered in initLifeCycles.
        mTIMLiveViewModel.getTIMLiveList();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Sticky observation delivers the last posted value at once on subscribe, so the banner
        // reflects a state posted before this screen opened.
        LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT, ResumePrefect.class).observeSticky(this, new Observer<ResumePrefect>() {
            @Override
            public void onChanged(ResumePrefect resumePrefect) {

                if(resumePrefect != null && resumePrefect.isShowResumeCompeteTip()){
                    final Box<AppVisitEntity> perfectBox = ObjectBox.get().boxFor(AppVisitEntity.class);

                    // 查询当前账号本周是否已关闭过这个提示
                    AppVisitEntity entity = perfectBox.query().equal(AppVisitEntity_.accountId,AppAccountHelper.getIMID()).equal(AppVisitEntity_.name, ResumePrefect.class.getName()).build().findFirst();
                    if(entity == null){
                        // No record yet for this account; id 0 makes ObjectBox insert a new row
                        // the first time it is put.
                        entity = new AppVisitEntity();
                        entity.setId(0);
                        entity.setAccountId(AppAccountHelper.getIMID());
                        entity.setName(ResumePrefect.class.getName());
                    }
                    final AppVisitEntity finalAppVisitEntity = entity;

                    // Despite its name, true means the banner is shown: when it cannot be closed,
                    // when it was never dismissed, or when the saved dismissal is not in the
                    // current week. Example: closed earlier this week with closing allowed, all
                    // three are false and the banner stays hidden.
                    boolean isHideView = !resumePrefect.isCanClose() || AppTextHelper.isEmpty(entity.getDateString()) || AppTimeHelper.isThisWeek(entity.getDateString()) == false;
                    if(isHideView){

                        mLLActionJumpResumePerfect.setVisibility(View.VISIBLE);
                        mTvResumePerfectTip.setText(String.format("您的简历有%d个优化项",resumePrefect.getWaitForCompeleteCount()));
                        mIvPerfectClose.setVisibility(
                                resumePrefect.isCanClose() ? View.VISIBLE : View.GONE
                        );
                        mLLActionJumpResumePerfect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the edit screen with request code 101 and then the
                                // perfect screen over it; onActivityResult has no branch for 101.
                                ResumeEditActivity.show(SearchResultListActivity.this,resumePrefect.getResSn(),101);
                                ResumePerfectActivity.show(SearchResultListActivity.this,resumePrefect);
                            }
                        });

                        mIvPerfectClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saving the current time is what suppresses the banner for the
                                // rest of this week on later events.
                                finalAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                                perfectBox.put(finalAppVisitEntity);
                                mLLActionJumpResumePerfect.setVisibility(View.GONE);
                            }
                        });
                    }else{
                        mLLActionJumpResumePerfect.setVisibility(View.GONE);
                    }
                }else{
                    mLLActionJumpResumePerfect.setVisibility(View.GONE);
                }
            }
        });

        // Each new live list replaces the items in the strip added in initView.
        mTIMLiveViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveItems) {
                mTIMLiveViewHolder.setTIMLiveItems(timLiveItems);
            }
        });
    }


    /**
     * super is not called, so nothing is written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Empty here; reloading is done by the fragments, which refresh() forwards to.
     */
    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {

    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        return mEmpRequestParams;
    }

    /**
     * Reloads only the fragment currently shown; the hidden tab catches up when it is selected,
     * through the flags checked in the tab clicks.
     */
    public void refresh(){
        if(mFragment != null && mFragment instanceof OnSubTabRefresh){
            ((OnSubTabRefresh) mFragment).onSubTabRefresh(mEmpRequestParams);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For RESULT_OK every branch below reads data without a
        // null check, so each started screen must return an intent.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST){
                Bundle bundle = data.getExtras();
                String keyWord = bundle.getString("search_keyword");
                // A keyword result changes the shared params in place and sets mIsSearch, so the
                // other tab also reloads when it is next selected.
                mEmpRequestParams.setKeyWord(keyWord);
                mTvSearch.setText(keyWord);
                mIsSearch = true;
                refresh();
            }

            if(requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA){
                // Area and distance results replace the params object but leave mIsSearch
                // unchanged, so only the visible tab reloads here.
                mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
                refresh();
                mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
            }

            if(requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE){
                mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
                refresh();
                mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getDistanceName());
            }

            if(requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER){
                mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
                mIsSearch = true;
                refresh();
            }

            // Both job pickers return ids and names under the same extras keys; an empty id string
            // falls back to the default label.
            if(requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB
                    || requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PARTJOB) {
                String strJobTypes = data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE);
                String strJobNames = data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME);
                mEmpRequestParams.setJobCategorys(strJobTypes);
                mEmpRequestParams.setJobCategoryNames(strJobNames);


                if(!AppTextHelper.isEmpty(strJobTypes)){
                    mLLActionJumpIntentJob.setText(strJobNames);
                }else{
                    mLLActionJumpIntentJob.setText("职位类型");
                }
                mIsSearch = true;
                refresh();
            }
        }
    }

    /**
     * The fragment currently shown in the page container; addFragment hides it before showing the
     * next, and refresh() forwards reloads to it.
     */
    protected Fragment mFragment;

    @Override
    protected void addFragment(int frameLayoutId, Fragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment.isAdded()) {
            if (null != mFragment) {
                transaction.hide(mFragment).show(fragment);
            } else {
                transaction.show(fragment);
            }
        } else {
            if (null != mFragment) {
                transaction.hide(mFragment).add(frameLayoutId, fragment);
            } else {
                transaction.add(frameLayoutId, fragment);
            }
        }
        // Recorded before commit so that refresh() and the next switch see the new tab at once,
        // while the commit itself runs later.
        mFragment = fragment;
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_result_list_activity2;
    }
}
