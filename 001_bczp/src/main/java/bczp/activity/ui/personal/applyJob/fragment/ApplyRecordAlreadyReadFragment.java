/*
 * Shows a paged list of apply-job records in a RecyclerView, passing the type "2" to every
 * ApplyJobManageViewModel load call, and lets the user switch into a check mode to select and
 * delete records. Data flows from the view model's LiveData into the adapter: a full load replaces
 * the rows, and load-more appends them. Each list update re-syncs the select-all button. In check
 * mode, taps toggle selection instead of opening job or company detail. Delete collects the
 * checked ids, asks for confirmation and calls the view model, whose success LiveData triggers a
 * reload and a notice to the hosting ApplyRecordActivity.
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

public class ApplyRecordAlreadyReadFragment extends BaseRvListFragment<ApplyJobManageViewModel> implements IApplyJobManagerCheckMod {
    public static ApplyRecordAlreadyReadFragment newInstance() {
        return new ApplyRecordAlreadyReadFragment();
    }

    /**
     * The adapter starts with no data; rows arrive only through the LiveData observers registered
     * in initLifeCycles.
     */
    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ApplyJobAllAdapter(null);
    }

    @BindView(R.id.ll_delete)
    LinearLayout mLLDelete;

    @BindView(R.id.tv_all_delete)
    TextView mTvAllDelete;

    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;

    @BindView(R.id.iv_app_shadow)
    ImageView mIvAppShadow;

    /**
     * Check mode shows or hides the delete bar and its shadow together, and turns pull-to-refresh
     * off while selecting, so a pull cannot reload the list during selection.
     */
    @Override
    public void changeCheckMod(boolean checkMod) {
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
        // A full rebind makes every visible row redraw with the new check-mode state.
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping the empty state opens job search with both the city and the area filled from the
        // currently selected city code and name.
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmpRequestParams params = new EmpRequestParams();
                params.setWorkCity(AppConfig.getSelectCityCode());
                params.setWorkCityName(AppConfig.getSelectCityName());
                //选择的区域
                params.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                params.setWorkCityAreaName(AppConfig.getSelectCityName());
                SearchJobTabActivity.show(getContext(), params);
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // The header is inflated with a null parent, so the root layout params in its XML are not
        // applied from a parent.
        mBaseAdapter.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.app_count_down_ninety_header, null));

        // Child clicks serve two roles: in check mode any clickable child flips the row's check
        // flag; otherwise the clicked view's id picks the detail screen to open.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is kept in a field, so it stays referenced after the click
                // returns.
                mApplyJobItemBean = (ApplyJobItemBean) adapter.getItem(position);
                if (((ApplyJobAllAdapter) mBaseAdapter).getCheckMode()) {
                    mApplyJobItemBean.setCheck(!mApplyJobItemBean.getCheck());
                    mBaseAdapter.notifyDataSetChanged();
                    // This keeps the select-all icon and count in step after each single toggle.
                    updateAllCheckBtn();
                } else {
                    switch (view.getId()) {
                        case R.id.ll_apply_job_list_item:
                            JobDetailActivity.show(getActivity(), mApplyJobItemBean.getJobSn());
                            break;
                        // The company block and the comment link both open enterprise detail for
                        // the item's entSn.
                        case R.id.ll_basic_company_info:
                        case R.id.tv_ent_comment:
                            EntDetailActivity.show(getActivity(), mApplyJobItemBean.getEntSn());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // The toggle is driven by the adapter's current all-checked state: if every row is
                // checked, all checks are cleared; otherwise all are set. The label then shows the
                // adapter's check count.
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
        mTvAllDelete.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // The checked ids come back as one string; when it is empty, nothing is selected
                // and no dialog appears.
                mIds = ((ApplyJobAllAdapter) mBaseAdapter).getCheckIds();
                if (!AppTextHelper.isEmpty(mIds)) {
                    // The dialog is kept in a field so that both button callbacks can dismiss it.
                    mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext())
                            .title("请确认")
                            .content("是否删除选中的职位申请")
                            .showAnim(new Swing()).btnText("取消", "确定");
                    mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                            mViewModel.deleteApplyJob(mIds);
                        }
                    });
                    mAppBaseConfirmDialog.show();
                }

            }
        });
    }


    /**
     * This holds the confirmation dialog from the latest delete tap; each tap replaces it.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;

    /**
     * The ids are captured at the delete tap and read later by the confirm callback, so selection
     * changes made while the dialog is open don't alter what gets deleted.
     */
    private String mIds;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A full load replaces the adapter data, so the select-all state must be recomputed from
        // the new rows.
        mViewModel.getApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> applyJobItemBeanArrayList) {
                mBaseAdapter.setNewData(applyJobItemBeanArrayList);
                updateAllCheckBtn();
            }
        });
        // Appended rows can change whether every row is checked, so the button is recomputed after
        // each page.
        mViewModel.getMoreApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> applyJobItemBeanArrayList) {
                mBaseAdapter.addData(applyJobItemBeanArrayList);
                updateAllCheckBtn();
            }
        });
        /**
         * 删除成功之后的回调，刷新列表
         */
        mViewModel.getDeleteActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result reloads the list through refresh1 and notifies the host. The
                // cast requires this fragment to be hosted by ApplyRecordActivity.
                if (aBoolean) {
                    refresh1();
                    ((ApplyRecordActivity) getActivity()).deleteApplyJobNotice();
                }
            }
        });
    }

    private ApplyJobItemBean mApplyJobItemBean;

    /**
     * refresh1 and refresh2 call different view-model loaders with the same "2" argument. refresh1
     * is also the reload used after a successful delete.
     */
    @Override
    public void refresh1() {
        mViewModel.getApplyJobListByType2("2");
    }

    @Override
    public void refresh2() {
        mViewModel.getApplyJobListByType3("2");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.apply_job_already_read_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * The first load calls getApplyJobListByType; its rows come back through
     * getApplyJobListLiveData and replace the list.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getApplyJobListByType("2");
    }

    /**
     * Paging calls getMoreApplyJobListByType; its rows come back through
     * getMoreApplyJobListLiveData and are appended.
     */
    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreApplyJobListByType("2");
    }

    /**
     * This picks the checked or unchecked icon from the adapter's all-checked state and writes the
     * check count into the label. It runs after every list change and every single toggle.
     */
    public void updateAllCheckBtn() {
        Drawable drawable = ((ApplyJobAllAdapter) mBaseAdapter).getAllCheckState() ? ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check) : ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((ApplyJobAllAdapter) mBaseAdapter).getCheckCount()));
    }
}
