/*
 * Shows the user's saved job expectations as a list, with a count and an add button, and opens the
 * add or modify screen for them. initView wires the click handlers. initLifeCycles subscribes the
 * adapter to the view model's list LiveData, and getContentData asks the view model to load that
 * list. When either screen returns RESULT_OK, getRefreshContent reloads the list. Each new list
 * then passes through the observer into the adapter, the count text and the button state.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.ui.search.activity.SearchHopeJobAddActivity;
import bczp.activity.ui.search.activity.SearchHopeJobModifyActivity;
import bczp.activity.ui.search.adapter.SearchHopeJobAdapter;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SearchHopeJobListFragment extends BaseRvListNoRefreshAndMoreFragment<SearchResultListViewModel> {

  /**
   * These request codes tell add results from modify results in onActivityResult.
   */
  public static final int ARGUMENT_REQUEST_CODE_ADD_HOPE_JOB = 1;
  public static final int ARGUMENT_REQUEST_CODE_MODIFY_HOPE_JOB = 2;
  @BindView(R.id.ll_action_add_hope_job)
  RoundTextView mLLActionAddHopeJob;
  @BindView(R.id.tv_hope_job_count)
  TextView mTvHopeJobCount;

  public static SearchHopeJobListFragment newInstance(Bundle bundle) {
    SearchHopeJobListFragment search = new SearchHopeJobListFragment();
    search.setArguments(bundle);
    return search;
  }

  @Override
  protected void initTitleBar(View view) {
    super.initTitleBar(view);
    mTitle.setText("");
    view.findViewById(R.id.v_title_line).setVisibility(View.GONE);
  }

  @Override
  protected void initView() {
    super.initView();
    mLLActionAddHopeJob.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new, empty entity is passed, so the add screen starts with no values filled in.
        SearchHopeJobAddActivity.show(SearchHopeJobListFragment.this, ARGUMENT_REQUEST_CODE_ADD_HOPE_JOB, new SearchHopeJobEntity());
      }
    });
    // The empty layout is inflated with no parent and set as the adapter's empty view, so it shows
    // only while the data list is empty. Tapping it opens the same add screen as the button.
    View header = LayoutInflater.from(getContext()).inflate(R.layout.search_hope_job_list_empty, null);
    header.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SearchHopeJobAddActivity.show(SearchHopeJobListFragment.this, ARGUMENT_REQUEST_CODE_ADD_HOPE_JOB, new SearchHopeJobEntity());
      }
    });
    mBaseAdapter.setEmptyView(header);
    mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which the observer replaces as a whole on
        // each update.
        SearchHopeJobEntity item = (SearchHopeJobEntity) adapter.getData().get(position);
        SearchHopeJobModifyActivity.show(SearchHopeJobListFragment.this, ARGUMENT_REQUEST_CODE_MODIFY_HOPE_JOB, item);
      }
    });
  }

  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);
    mViewModel.getSearchHopeJobsLiveData().observe(this, new Observer<List<SearchHopeJobEntity>>() {
      @Override
      public void onChanged(List<SearchHopeJobEntity> userServiceInfoEntity) {
        // The whole list is replaced first, so the count and button state below are worked out
        // from the new size.
        mBaseAdapter.setNewData(userServiceInfoEntity);
        updateAllCheckBtn();
      }
    });
  }

  @Override
  protected void getContentData() {
    super.getContentData();
    mViewModel.getSearchHopeJobs();
  }

  /**
   * 更新期望数量，满3条时禁用添加按钮
   */
  public void updateAllCheckBtn() {
    mTvHopeJobCount.setText(String.valueOf(mBaseAdapter.getData().size()));
    // The test is exact equality. With 3 items the button is disabled and greyed out. Any other
    // count, such as 0 or 2, enables it again with the primary colour.
    if (mBaseAdapter.getData().size() == 3) {
      mLLActionAddHopeJob.setEnabled(false);
      mLLActionAddHopeJob.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
    } else {
      mLLActionAddHopeJob.setEnabled(true);
      mLLActionAddHopeJob.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
    }
  }

  @Override
  protected BaseQuickAdapter getListAdapter() {
    // The adapter starts with no data, and its items arrive later through setNewData in the
    // observer.
    return new SearchHopeJobAdapter(null);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A cancelled or failed return leaves the current list as it is.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // An add result and a modify result both lead to the same full reload.
    if (requestCode == ARGUMENT_REQUEST_CODE_ADD_HOPE_JOB) {
      getRefreshContent();
    }
    if (requestCode == ARGUMENT_REQUEST_CODE_MODIFY_HOPE_JOB) {
      getRefreshContent();
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.search_hope_job_list_fragment;
  }

  @Override
  protected int getTitleId() {
    return R.layout.app_base_title_white;
  }

}
