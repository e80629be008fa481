/*
 * Shows a checkable list of English levels and hands the chosen ones back to the calling activity.
 * initArguments reads the earlier choice as a comma-joined id string and marks matching levels
 * from ResumeInfoDataProvider, then initData gives that list to the adapter. Item taps flip a
 * level's check flag. The right title button joins the checked ids back into the same comma format
 * under the same "engListString" key, sets RESULT_OK and finishes, so input and output share one
 * format.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoEnglishAdapter;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ResumeInfoEnglishListFragment extends
    BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {

  private ArrayList<DataInfo> mResumeEnglishLevel;

  public static ResumeInfoEnglishListFragment newInstance(Bundle bundle) {
    ResumeInfoEnglishListFragment englishListFragment = new ResumeInfoEnglishListFragment();
    englishListFragment.setArguments(bundle);
    return englishListFragment;
  }


  @Override
  protected void initTitleBar(View view) {
    super.initTitleBar(view);

    mRightTitle.setVisibility(View.VISIBLE);
    mRightTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ResumeInfoEnglishAdapter adapter = (ResumeInfoEnglishAdapter) mBaseAdapter;
        ArrayList<DataInfo> checkData = adapter.getCheckData();
        final StringBuilder builder = new StringBuilder();
        // A comma goes before every id but the first, so two checked ids x and y give "x,y", and
        // no checked items give an empty string.
        for (int i = 0; i < checkData.size(); i++) {
          if (i != 0) {
            builder.append(",");
          }
          builder.append(checkData.get(i).getId());
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("engListString", builder.toString());
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
      }
    });

  }

  @Override
  protected int getTitleId() {
    return R.layout.app_base_title_white;
  }

  @Override
  protected BaseQuickAdapter getListAdapter() {
    return new ResumeInfoEnglishAdapter(null);
  }

  @Override
  protected void initView() {
    super.initView();

    mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataInfo item = (DataInfo) adapter.getItem(position);
        // Toggling changes the DataInfo item itself, so the check state lives on the list items;
        // notifyDataSetChanged then redraws every row to show it.
        item.setCheck(!item.getCheck());
        ResumeInfoEnglishListFragment.this.mBaseAdapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  protected void initArguments(Bundle savedInstanceState) {
    super.initArguments(savedInstanceState);

    String engListString = savedInstanceState.getString("engListString", "");

    mResumeEnglishLevel = ResumeInfoDataProvider.getResumeEnglishLevel();
    for (DataInfo levelInfo : mResumeEnglishLevel) {

      // The match is a substring test on the joined string, so an id counts as chosen wherever it
      // appears in it. Every level's flag is set or cleared explicitly rather than left as it was.
      if (engListString.contains(levelInfo.getId())) {
        levelInfo.setCheck(true);
      } else {
        levelInfo.setCheck(false);
      }
    }

  }

  @Override
  protected void initData() {
    super.initData();

    // Relies on initArguments having already filled mResumeEnglishLevel.
    mBaseAdapter.setNewData(mResumeEnglishLevel);
  }
}
