/*
 * Shows the user's coupons in a list with no pull-to-refresh or load-more. getContentData asks
 * CouponViewModel for the coupons, the view model publishes them through its LiveData, and the
 * observer set up in initLifeCycles hands each new list to the adapter.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.CouponViewModel;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.personal.jobutils.adapter.AppCouponAdapter;
import bczp.activity.ui.personal.jobutils.data.AppCoupon;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CouponListFragment extends BaseRvListNoRefreshAndMoreFragment<CouponViewModel> {

  public CouponListFragment() {
  }

  public static CouponListFragment newInstance() {
    Bundle args = new Bundle();
    CouponListFragment fragment = new CouponListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getTitleId() {
    return R.layout.app_base_title_white_full;
  }

  @Override
  protected void initTitleBar(View mRoot) {
    super.initTitleBar(mRoot);
  }

  @Override
  protected void initView() {
    super.initView();
  }

  @Override
  protected BaseQuickAdapter getListAdapter() {
    // The adapter starts with no data; rows appear only once the LiveData delivers a list.
    return new AppCouponAdapter(null);
  }

  @Override
  protected void initLifeCycles(Lifecycle registry) {
    super.initLifeCycles(registry);
    // Tied to this fragment's lifecycle, so updates arrive only while it is at least started; each
    // delivery replaces the whole list rather than appending.
    mViewModel.getCounponsLiveData().observe(this, new Observer<List<AppCoupon>>() {
      @Override
      public void onChanged(List<AppCoupon> appCoupons) {
        mBaseAdapter.setNewData(appCoupons);
      }
    });
    mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter,View view,int position){
        // Any child click on any row opens the same screen; position and view are ignored.
        JobUtilsActivity.show(getActivity());
      }
    });
  }

  @Override
  protected void getContentData() {
    super.getContentData();
    mViewModel.getCouponList();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.coupon_list_fragment;
  }
}
