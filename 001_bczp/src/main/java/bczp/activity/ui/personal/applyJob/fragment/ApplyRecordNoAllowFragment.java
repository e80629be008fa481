/*
 * Shows one tab of the user's job application records in a RecyclerView, loading and paging them
 * from ApplyJobManageViewModel with type code "5". LiveData observers registered in initLifeCycles
 * replace or append the adapter's items and then resync the select-all button. changeCheckMod
 * switches the list into a selection mode. In that mode a tap toggles an item instead of opening
 * job or company details, a delete bar appears, and pull-to-refresh is off. Deleting reads the
 * checked ids, asks for confirmation, and after a true delete result reloads the list and notifies
 * the ApplyRecordActivity host.
 */
package bczp.activity.ui.personal.applyJob.fragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.applyJob.activity.ApplyRecordActivity;
import bczp.activity.ui.personal.applyJob.adapter.ApplyJobAllAdapter;
import bczp.activity.ui.personal.applyJob.data.ApplyJobItemBean;
import bczp.activity.ui.personal.applyJob.viewmodel.ApplyJobManageViewModel;
import bczp.activity.ui.search.activity.SearchJobTabActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Every cast of mBaseAdapter to ApplyJobAllAdapter below assumes it is the adapter built in
 * getListAdapter.
 */
public class ApplyRecordNoAllowFragment extends BaseRvListFragment<ApplyJobManageViewModel> implements IApplyJobManagerCheckMod {
    @BindView(R.id.ll_delete)
    LinearLayout mLLDelete;
    @BindView(R.id.tv_all_delete)
    TextView mTvAllDelete;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.iv_app_shadow)
    ImageView mIvAppShadow;
    /**
     * A new dialog is built on each delete click. It is kept in a field so both button callbacks
     * can dismiss that same instance.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;

    public static ApplyRecordNoAllowFragment newInstance() {
        return new ApplyRecordNoAllowFragment();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no items; the LiveData observers supply them later through
        // setNewData or addData.
        return new ApplyJobAllAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();

        //空数据时跳转职位搜索
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search parameters come from the currently selected city, and the area fields get
                // the same city code and name as the city fields.
                EmpRequestParams empRequestParams = new EmpRequestParams();
                empRequestParams.setWorkCity(AppConfig.getSelectCityCode());
                empRequestParams.setWorkCityName(AppConfig.getSelectCityName());
                empRequestParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                empRequestParams.setWorkCityAreaName(AppConfig.getSelectCityName());
                SearchJobTabActivity.show(getContext(), empRequestParams);
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The header is inflated without a parent view and attached to the adapter, so it sits
        // above the application rows.
        View headerView = inflater.inflate(R.layout.app_count_down_ninety_header, null);
        mBaseAdapter.addHeaderView(headerView);
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In check mode, a tap on any clickable child of a row flips that row's check
                // flag. The whole list is then redrawn and the select-all label recounted.
                ApplyJobItemBean applyJobItemBean = (ApplyJobItemBean) adapter.getItem(position);
                if (((ApplyJobAllAdapter) mBaseAdapter).getCheckMode()) {
                    applyJobItemBean.setCheck(!applyJobItemBean.getCheck());
                    mBaseAdapter.notifyDataSetChanged();
                    updateAllCheckBtn();
                } else {
                    // Outside check mode, the row body opens job detail by jobSn, and the company
                    // block or comment opens enterprise detail by entSn. Taps on other child ids
                    // are ignored.
                    switch (view.getId()) {
                        case R.id.ll_apply_job_list_item:
                            JobDetailActivity.show(getActivity(), applyJobItemBean.getJobSn());
                            break;
                        case R.id.ll_basic_company_info:
                        case R.id.tv_ent_comment:
                            EntDetailActivity.show(getActivity(), applyJobItemBean.getEntSn());
                            break;
                    }
                }
            }
        });

        mTvAllDelete.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // The ids are read at click time and stored in a field so the confirm callback,
                // which runs later, deletes exactly this selection. When nothing is checked, no
                // dialog is shown.
                mIds = ((ApplyJobAllAdapter) mBaseAdapter).getCheckIds();

                if (AppTextHelper.isEmpty(mIds)) {
                    return;
                }

                mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext()).title("请确认").content("是否删除选中的职位申请").showAnim(new Swing()).btnText("取消", "确定");
                mAppBaseConfirmDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Cancel only closes the dialog; the selection and mIds stay as
                                // they were.
                                mAppBaseConfirmDialog.dismiss();

                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                                // The outcome arrives asynchronously through
                                // getDeleteActionMutableLiveData, observed in initLifeCycles.
                                mViewModel.deleteApplyJob(mIds);
                            }
                        }
                );
                mAppBaseConfirmDialog.show();
            }
        });

        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Acts as a toggle: when getAllCheckState is true, every item is unchecked,
                // otherwise every item is checked. The icon is then set to match, and the label
                // shows the new count, e.g. 全选（4） after checking four items.
                if (((ApplyJobAllAdapter) mBaseAdapter).getAllCheckState()) {
                    ((ApplyJobAllAdapter) mBaseAdapter).changeCheckState(false);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_no_check), null, null, null);
                } else {
                    ((ApplyJobAllAdapter) mBaseAdapter).changeCheckState(true);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check), null, null, null);
                }
                mBaseAdapter.notifyDataSetChanged();
                mTvAllCheck.setText(String.format("全选（%s）", ((ApplyJobAllAdapter) mBaseAdapter).getCheckCount()));
            }
        });
    }

    @Override
    public void changeCheckMod(boolean checkMod) {
        // Entering check mode shows the delete bar and its shadow and turns pull-to-refresh off.
        // Leaving it reverses all three.
        if (checkMod) {
            ((ApplyJobAllAdapter) mBaseAdapter).setCheckMode(true);
            mLLDelete.setVisibility(View.VISIBLE);
            mIvAppShadow.setVisibility(View.VISIBLE);

            mRefreshLayout.setEnableRefresh(false);
        } else {
            ((ApplyJobAllAdapter) mBaseAdapter).setCheckMode(false);
            mLLDelete.setVisibility(View.GONE);
            mIvAppShadow.setVisibility(View.GONE);
            mRefreshLayout.setEnableRefresh(true);
        }
        // The redraw is needed so each row picks up the adapter's new check-mode flag.
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // This stream carries the first page and refreshed lists, which replace the current items.
        // Because the check state may change, the select-all button is resynced.
        mViewModel.getApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> applyJobItemBeans) {
                mBaseAdapter.setNewData(applyJobItemBeans);
                updateAllCheckBtn();
            }
        });
        // This stream carries later pages, which are appended after the current items.
        mViewModel.getMoreApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> applyJobItemBeans) {
                mBaseAdapter.addData(applyJobItemBeans);
                updateAllCheckBtn();
            }
        });
        mViewModel.getDeleteActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result triggers a reload and the host notice. The cast requires this
                // fragment to be hosted by ApplyRecordActivity.
                if (aBoolean) {
                    refresh1();
                    ((ApplyRecordActivity) getActivity()).deleteApplyJobNotice();
                }
            }
        });
    }

    @Override
    public void refresh1() {
        // Reloads type "5" through getApplyJobListByType2 and jumps to position 0 so the refreshed
        // list is shown from the top.
        mViewModel.getApplyJobListByType2("5");
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void refresh2() {
        // Same as refresh1 but through getApplyJobListByType3.
        mViewModel.getApplyJobListByType3("5");
        mRecyclerView.scrollToPosition(0);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.apply_job_no_allow_fragment;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The first page is requested here; the result comes back via getApplyJobListLiveData.
        mViewModel.getApplyJobListByType("5");
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The next page is requested here; the result comes back via getMoreApplyJobListLiveData
        // and is appended.
        mViewModel.getMoreApplyJobListByType("5");

    }

    /**
     * Rebuilds the select-all button from the adapter's state alone. For example, when
     * getAllCheckState is false and getCheckCount returns 2, the button gets the unchecked icon
     * and reads 全选（2）.
     */
    public void updateAllCheckBtn() {
        Drawable drawable;
        if (((ApplyJobAllAdapter) mBaseAdapter).getAllCheckState()) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((ApplyJobAllAdapter) mBaseAdapter).getCheckCount()));
    }

    /**
     * Holds the checked ids from the latest delete click until the confirm button passes them to
     * the ViewModel.
     */
    private String mIds;

}
