/*
 * Shows part-time job search results in two tabs, a same-city list and a nearby list. Each tab is
 * a fragment, and both are driven by one EmpRequestParams filter object held here. The filter
 * buttons open picker screens with request codes. onActivityResult either writes the picked values
 * into the shared object or replaces it, then refresh() pushes it to the visible fragment only.
 * The flags mIsNearBy, mIsSearch and isAreadyNeary record which tab is shown and whether the
 * search changed since, so the tab click handlers can refresh the other tab when the user switches
 * to it. Fragments are hidden and shown rather than replaced, so both keep their views while
 * hidden.
 */
package bczp.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bczp.activity.R;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.ui.search.fragment.SearchResultCityListFragment;
import bczp.activity.ui.search.fragment.SearchResultNearByListFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.cytaria.framework.utils.AppTextHelper;

/**
 * 搜索列表
 */
public class SearchResultPTListActivity extends BaseActivity implements OnSubTabRefresh {

  /**
   * Extras key for the serialized filter object: the canonical name of EmpRequestParams. show()
   * writes it and initArguments reads it. The request codes below are how onActivityResult tells
   * the picker results apart, so each must stay distinct.
   */
  public static final String ARGUMENT_CLASS_EMPREQUESTPARAMS = EmpRequestParams.class.getCanonicalName();
  // 岗位区域
  public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA = 1;
  // 岗位距离
  public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE = 2;
  // 更多筛选
  public static int ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER = 3;
  // 搜索框
  public static int ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST = 4;
  // 兼职
  public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PARTJOB = 6;
  @BindView(R.id.ll_action_cancel)
  TextView mLLActionCancel;
  @BindView(R.id.tv_search)
  TextView mTvSearch;
  @BindView(R.id.ll_city)
  LinearLayout mLLCity;
  @BindView(R.id.tv_city)
  TextView mTvCity;
  @BindView(R.id.ll_nearby)
  LinearLayout mLLNearby;
  @BindView(R.id.tv_nearby)
  TextView mTvNearBy;
  @BindView(R.id.ll_action_jump_hope_job_area)
  FrameLayout mLLActionJumpHopeJobArea;
  @BindView(R.id.tv_action_jump_hope_job_area)
  TextView mTvActionJumpHopeJobArea;
  @BindView(R.id.ll_action_jump_intent_job_wrapper)
  ConstraintLayout mLLActionJumpIntentJobWrapper;
  @BindView(R.id.ll_action_jump_intent_job)
  TextView mLLActionJumpIntentJob;
  @BindView(R.id.ll_action_jump_more_filter_wrapper)
  ConstraintLayout mLLActionJumpMoreFilterWrapper;

  /**
   * Both are created in initData and stay null until then. addFragment ignores a null target.
   */
  private SearchResultCityListFragment mSearchResultCityListFragment;
  private SearchResultNearByListFragment mSearchResultNearByListFragment;

  /**
   * True while the nearby tab is shown. The area button uses it to choose between the distance
   * picker and the area picker.
   */
  boolean mIsNearBy = false;
  /**
   * Set when a keyword, more-filter or job-category result changes the search. Cleared when a tab
   * switch refreshes the newly shown tab.
   */
  boolean mIsSearch = false;

  EmpRequestParams mEmpRequestParams; // 请求变量
  /**
   * Becomes true on the first nearby click and never resets, so only later clicks can reach the
   * refresh branch.
   */
  boolean isAreadyNeary = false; // 辅助变量--当已经附近的看过了

  /**
   * Starts the screen with the filter object serialized into the extras. This is the shown path
   * that supplies the bundle initArguments reads.
   */
  public static void show(final Context context, final EmpRequestParams empRequestParams) {
    Intent intent = new Intent(context, SearchResultPTListActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  protected StatusBarStyle initStatusBar() {
    return StatusBarStyle.TRANSPARENTDARK;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.search_result_list_activity2;
  }

  @Override
  protected void initTitle() {

    // The cancel text acts as the back button.
    mLLActionCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  @Override
  protected void initView() {


    // Opens the keyword screen with the current text. Its result comes back in onActivityResult
    // under ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST.
    mTvSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 搜索
        SearchReKeyWordListActivity.show(SearchResultPTListActivity.this, ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST, mTvSearch.getText().toString());
      }
    });

    // 城市(同城)
    mLLCity.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 1. UI
        mTvNearBy.setSelected(false);
        mTvNearBy.getPaint().setFakeBoldText(false);
        mTvCity.setSelected(true);
        mTvCity.getPaint().setFakeBoldText(true);
        // 2.显示
        addFragment(R.id.ll_page_content, mSearchResultCityListFragment);

        // 2.1动态顶部标题
        mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
        // 3.刷新
        if (mIsNearBy && mIsSearch) {
          // Coming from nearby after a search: the city fragment was hidden while the params
          // changed, so it is refreshed now and both flags are reset.
          mIsNearBy = false;
          mIsSearch = false;
          mSearchResultCityListFragment.onSubTabRefresh(mEmpRequestParams);
        } else {
          // No pending change for this tab, so mIsSearch is left as it is.
          mIsNearBy = false;
        }
      }
    });

    // 附近
    mLLNearby.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 1. UI
        mTvCity.setSelected(false);
        mTvCity.getPaint().setFakeBoldText(false);
        mTvNearBy.setSelected(true);
        mTvNearBy.getPaint().setFakeBoldText(true);
        // 2.显示
        addFragment(R.id.ll_page_content, mSearchResultNearByListFragment);
        // 2.1动态顶部标题
        mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getDistanceName());
        // 3.附近
        if (!isAreadyNeary) {
          // First visit: addFragment above has just added the nearby fragment, so no
          // onSubTabRefresh call is made here, and mIsSearch is cleared.
          mIsNearBy = true;
          isAreadyNeary = true;
          mIsSearch = false;
        } else if (isAreadyNeary && !mIsNearBy && mIsSearch) { // 以前已经去过不在看了时候建立onSubTabrecresh--联动刷新
          // Example: nearby was visited before, the user returns to city and searches a new
          // keyword, so mIsSearch becomes true. Tapping nearby then lands here and refreshes it
          // with that keyword.
          mIsNearBy = true;
          mIsSearch = false;
          mSearchResultNearByListFragment.onSubTabRefresh(mEmpRequestParams);
        } else {
          // Already on nearby, or nothing changed since the last visit, so only the tab flag is
          // set.
          mIsNearBy = true;
        }
      }
    });

    // 区域
    mLLActionJumpHopeJobArea.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mIsNearBy) {
          // The distance result later sets the title from getDistanceName. The area result sets it
          // from getWorkCityName.
          SearchHopeJobDistanceActivity.show(SearchResultPTListActivity.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE, mEmpRequestParams);
        } else {
          SearchHopeJobAreaActivity.show(SearchResultPTListActivity.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA, mEmpRequestParams);
        }
      }
    });

    // 更多筛选
    mLLActionJumpMoreFilterWrapper.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SearchMoreFilterActivity.show(SearchResultPTListActivity.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER, mEmpRequestParams);
      }
    });

    // 意向岗位
    mLLActionJumpIntentJobWrapper.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the current category ids. The result is handled under
        // ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PARTJOB.
        SelectIntentPTMultiJobActivity.show(mActivity, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PARTJOB, mEmpRequestParams.getJobCategorys());
      }
    });

  }

  @Override
  protected void initArguments(final Bundle bundle) {
    super.initArguments(bundle);
    // The bundle must hold the filter object, because the handlers and initData dereference
    // mEmpRequestParams without a null check.
    mEmpRequestParams = (EmpRequestParams) bundle.getSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS);
    // mLLActionJumpIntentJob must already be bound when this runs, or setText throws.
    mLLActionJumpIntentJob.setText("兼职类别");

    IntelligentHelper.updateUnLoginIntelligentCategory(mEmpRequestParams.getJobCategorys());
  }

  @Override
  protected void initData() {
    // Both fragments are created up front. Only the city one is added now; the nearby one is added
    // on its first tab click.
    mSearchResultCityListFragment = SearchResultCityListFragment.newInstance();
    mSearchResultNearByListFragment = SearchResultNearByListFragment.newInstance();

    // 搜索关键字
    if (!AppTextHelper.isEmpty(mEmpRequestParams.getKeyWord())) {
      // An empty or missing keyword leaves the layout's own text in place.
      mTvSearch.setText(mEmpRequestParams.getKeyWord());
    }
    // 1.初始化值
    addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
    // The initial tab is city, which matches mIsNearBy starting false.
    mTvCity.setSelected(true);
    mTvCity.getPaint().setFakeBoldText(true);
    // 文字处理
    mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
  }

  @Override
  protected void onSaveInstanceState(final Bundle outState) {

  }


  @Override
  public EmpRequestParams getEmpRequestParams() {
    // After an area, distance or more-filter result, this returns the replacement instance, not
    // the one passed to show().
    return mEmpRequestParams;
  }

  @Override
  public void onSubTabRefresh(final EmpRequestParams empRequestParams) {

  }

  public void refresh() {
    // Pushes the current params only to the fragment now shown. The hidden tab is caught up by the
    // tab click handlers through mIsSearch.
    if (mFragment != null && mFragment instanceof OnSubTabRefresh) {
      ((OnSubTabRefresh) mFragment).onSubTabRefresh(mEmpRequestParams);
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker changes nothing.
    if (resultCode != RESULT_OK) {
      return;
    }


    if (requestCode == ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST) {// 重置搜索值
      String keyword = data.getExtras().getString("search_keyword");
      mEmpRequestParams.setKeyWord(keyword);
      mTvSearch.setText(keyword);
      // mIsSearch marks the other tab as stale, then the visible one refreshes with the new
      // keyword.
      mIsSearch = true;
      refresh();
    }

    if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_AREA) {
      // The picker returns a whole new params object, which replaces the shared one. This branch
      // does not set mIsSearch, so a later tab switch takes no refresh branch because of it.
      mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
      refresh();
      // 文字处理
      mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getWorkCityName());
    }
    if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE) {
      mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
      refresh();
      // 文字处理
      mTvActionJumpHopeJobArea.setText(mEmpRequestParams.getDistanceName());
    }
    if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_MOER_FILTER) {
      // Same replacement as above, but mIsSearch is set, so the other tab is refreshed when it is
      // next shown.
      mEmpRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
      mIsSearch = true;
      refresh();
    }

    if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PARTJOB) { // 兼职
      String jobCategoryIds = data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE);
      String jobNames = data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_NAME);

      mEmpRequestParams.setJobCategorys(jobCategoryIds);
      mEmpRequestParams.setJobCategoryNames(jobNames);
      if (!AppTextHelper.isEmpty(jobCategoryIds)) {
        // Long name lists are cut to 11 characters plus "...". For example, a 15-character list
        // shows its first 11 characters and then the ellipsis.
        if (jobNames.length() > 11) {
          mLLActionJumpIntentJob.setText(jobNames.substring(0, 11) + "...");
        } else {
          mLLActionJumpIntentJob.setText(jobNames);
        }
      } else {
        // No categories picked, so a placeholder label is restored.
        mLLActionJumpIntentJob.setText("兼职类型");
      }
      mIsSearch = true;
      refresh();
    }
  }


  /**
   * Fragment currently shown in ll_page_content. addFragment updates it and refresh() targets it.
   */
  protected Fragment mFragment;

  @Override
  protected void addFragment(int frameLayoutId, Fragment targetFragment) {
    if (targetFragment != null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

      // A fragment that is already added is only shown again, keeping its views. A new one is
      // added once. Either way the previous fragment is hidden.
      if (targetFragment.isAdded()) {
        if (mFragment != null) {
          transaction.hide(mFragment).show(targetFragment);
        } else {
          transaction.show(targetFragment);
        }
      } else {
        if (mFragment != null) {
          transaction.hide(mFragment).add(frameLayoutId, targetFragment);
        } else {
          transaction.add(frameLayoutId, targetFragment);
        }
      }

      // Set before commit, which only schedules the transaction, so mFragment can name a fragment
      // that is not yet on screen.
      mFragment = targetFragment;
      transaction.commit();
    }
  }
}
