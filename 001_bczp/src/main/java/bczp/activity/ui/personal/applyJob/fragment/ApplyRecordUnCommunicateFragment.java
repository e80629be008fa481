/*
 * Lists the applications of another record tab, with type code "3", in a RecyclerView fed by
 * ApplyJobManageViewModel. Initial and paged results arrive through two LiveData streams; one
 * replaces the adapter's items, the other appends to them, and both then refresh the select-all
 * button. changeCheckMod turns selection mode on or off. In selection mode a row tap toggles that
 * row, a delete bar is shown, and pull-to-refresh is disabled. A confirmed delete sends the
 * checked ids to the ViewModel, and a true delete result reloads the tab and calls
 * deleteApplyJobNotice on the ApplyRecordActivity host.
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
 * The ApplyJobAllAdapter casts throughout rely on mBaseAdapter being the adapter returned by
 * getListAdapter.
 */
public class ApplyRecordUnCommunicateFragment extends BaseRvListFragment<ApplyJobManageViewModel> implements IApplyJobManagerCheckMod {

    @BindView(R.id.ll_delete)
    LinearLayout mLLDelete;
    @BindView(R.id.tv_all_delete)
    TextView mTvAllDelete;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.iv_app_shadow)
    ImageView mIvAppShadow;
    /**
     * Recreated on every delete click and held here so the button callbacks can dismiss the dialog
     * they belong to.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;

    public static ApplyRecordUnCommunicateFragment newInstance() {
        return new ApplyRecordUnCommunicateFragment();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Created empty; items arrive only through the observers in initLifeCycles.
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
                // When the list is empty, a tap opens job search for the selected city, with that
                // city's code and name also used as the area fields.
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
        // The header inflates with no parent and is added to the adapter above the rows.
        View headerView = inflater.inflate(R.layout.app_count_down_ninety_header, null);
        mBaseAdapter.addHeaderView(headerView);
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // While selecting, any clickable child in a row flips that row's check flag. The
                // full list then redraws and the count label updates.
                ApplyJobItemBean applyJobItemBean = (ApplyJobItemBean) adapter.getItem(position);
                if (((ApplyJobAllAdapter) mBaseAdapter).getCheckMode()) {
                    applyJobItemBean.setCheck(!applyJobItemBean.getCheck());
                    mBaseAdapter.notifyDataSetChanged();
                    updateAllCheckBtn();
                } else {
                    // When not selecting, the row opens job detail by jobSn, and the company area
                    // or comment opens enterprise detail by entSn. Other ids do nothing.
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
                // The checked ids are captured now for the later confirm callback. An empty result
                // stops here without a dialog.
                mIds = ((ApplyJobAllAdapter) mBaseAdapter).getCheckIds();

                if (AppTextHelper.isEmpty(mIds)) {
                    return;
                }

                mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext()).title("请确认").content("是否删除选中的职位申请").showAnim(new Swing()).btnText("取消", "确定");
                mAppBaseConfirmDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Cancel closes the dialog and keeps the current selection.
                                mAppBaseConfirmDialog.dismiss();

                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                                // The delete result is reported back through
                                // getDeleteActionMutableLiveData.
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
                // A true getAllCheckState clears every check, otherwise all items are checked. The
                // icon and the count label then follow, e.g. 全选（0） after clearing.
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
        // The delete bar, the shadow and the disabled refresh belong to check mode; turning it off
        // hides both views and re-enables refresh.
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
        // Redraws the rows so they reflect the adapter's check-mode flag.
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Fresh or refreshed pages replace all items, so the select-all button is recomputed
        // afterwards.
        mViewModel.getApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> applyJobItemBeans) {
                mBaseAdapter.setNewData(applyJobItemBeans);
                updateAllCheckBtn();
            }
        });
        // Further pages are appended, and the count is recomputed to include them.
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
                // Reloads only on a true result. The cast means the host activity must be
                // ApplyRecordActivity.
                if (aBoolean) {
                    refresh1();
                    ((ApplyRecordActivity) getActivity()).deleteApplyJobNotice();
                }
            }
        });
    }

    @Override
    public void refresh1() {
        // Reloads type "3" through getApplyJobListByType2. Unlike the type-5 tab, the scroll
        // position is left unchanged.
        mViewModel.getApplyJobListByType2("3");
    }

    @Override
    public void refresh2() {
        // Reloads type "3" through getApplyJobListByType3, also without scrolling.
        mViewModel.getApplyJobListByType3("3");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.apply_job_un_communicate_fragment;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Requests the first page; results flow through getApplyJobListLiveData.
        mViewModel.getApplyJobListByType("3");
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Requests the following page; results flow through getMoreApplyJobListLiveData.
        mViewModel.getMoreApplyJobListByType("3");

    }

    /**
     * Derives the icon from getAllCheckState and the label from getCheckCount. For example, a
     * false state with 3 checked gives the unchecked icon and 全选（3）.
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
     * Last captured checked ids, consumed by the dialog's confirm button.
     */
    private String mIds;
}
