/*
 * Shows the user's job applications in a paged list that can be refreshed, loaded through
 * ApplyJobManageViewModel, with every load request passing the type argument "4". getContentData,
 * getMoreContentData, refresh1 and refresh2 start the requests, and the LiveData observers in
 * initLifeCycles push the results into the adapter and resync the select-all button. Tapping a row
 * opens the job, company or interview-evaluation screens, unless check mode is on; changeCheckMod
 * is called from outside to switch that mode. In check mode a tap toggles the row's selection, and
 * the delete button collects the checked ids, asks for confirmation and has the view model delete
 * them. A successful delete reloads the list and notifies the host ApplyRecordActivity, and
 * mApplyJobItemBean keeps the last tapped row so onActivityResult can mark it as rated.
 */
package bczp.activity.ui.personal.applyJob.fragment;

import android.app.Activity;
import android.content.Intent;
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
import bczp.activity.ui.entdetail.actvity.EvaluateInterviewDetailActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.applyJob.activity.ApplyRecordActivity;
import bczp.activity.ui.personal.applyJob.adapter.ApplyJobAllAdapter;
import bczp.activity.ui.personal.applyJob.data.ApplyJobItemBean;
import bczp.activity.ui.personal.applyJob.viewmodel.ApplyJobManageViewModel;
import bczp.activity.ui.personal.interview.activity.EvaluateInterviewPostActivity;
import bczp.activity.ui.personal.interview.data.InterViewNotice;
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
 * 面试通知
 */
public class ApplyRecordInterviewFragment extends BaseRvListFragment<ApplyJobManageViewModel>
        implements IApplyJobManagerCheckMod {

    /**
     * Request code used when opening the evaluation form; onActivityResult matches it to mark the
     * tapped row as rated.
     */
    public static int ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWPOST=1;

    @BindView(R.id.ll_delete)
    LinearLayout mLLDelete;
    @BindView(R.id.tv_all_delete)
    TextView mTvAllDelete;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.iv_app_shadow)
    ImageView mIvAppShadow;
    /**
     * Checked ids captured when delete is tapped, held in a field so the confirm callback deletes
     * that same selection.
     */
    private String mIds;

    /**
     * Last tapped row, set before any navigation; onActivityResult updates it after the evaluation
     * form returns, so it must still point at the row that launched the form.
     */
    private ApplyJobItemBean mApplyJobItemBean;

    public static ApplyRecordInterviewFragment newInstance() {
        return new ApplyRecordInterviewFragment();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts empty; rows arrive only through the view-model observers.
        return new ApplyJobAllAdapter(null);
    }

    @Override
    public void changeCheckMod(boolean checkMod) {
        // Pull-to-refresh is turned off while selecting and turned back on when check mode ends,
        // together with showing or hiding the delete bar and its shadow.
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
        // Rebinds every row so each one redraws for the new mode.
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();

        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list, the tap opens job search scoped to the selected city; its
                // code and name fill both the city and the area fields.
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

        // Inflated with no parent, so the header keeps only the attributes its layout defines
        // without a container.
        mBaseAdapter.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.app_count_down_ninety_header, null));

        mBaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mApplyJobItemBean = (ApplyJobItemBean) adapter.getItem(position);

            // In check mode a tap only flips the row's selection and returns before the switch, so
            // no screen is opened.
            if (((ApplyJobAllAdapter) mBaseAdapter).getCheckMode()) {
                mApplyJobItemBean.setCheck(!mApplyJobItemBean.getCheck());
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
                return;
            }

            switch (view.getId()) {
                case R.id.ll_apply_job_list_item:
                    JobDetailActivity.show(getActivity(), mApplyJobItemBean.getJobSn());
                    break;
                case R.id.ll_basic_company_info:
                    EntDetailActivity.show(getActivity(), mApplyJobItemBean.getEntSn());
                    break;
                case R.id.tv_ent_comment:
                    // A rated row opens the existing evaluation by its rate id; an unrated row
                    // copies its company, job and interview date into an InterViewNotice and opens
                    // the form for a result.
                    if (mApplyJobItemBean.isHasRate()) {
                        EvaluateInterviewDetailActivity.show(this, String.valueOf(mApplyJobItemBean.getRateId()), true);
                    }else {
                        InterViewNotice interViewNotice=new InterViewNotice();
                        interViewNotice.setEntName(mApplyJobItemBean.getEntName());
                        interViewNotice.setEntSn(mApplyJobItemBean.getEntSn());
                        interViewNotice.setJobName(mApplyJobItemBean.getJobName());
                        interViewNotice.setInterviewDateStr(mApplyJobItemBean.getInterviewDate());
                        interViewNotice.setJobSn(mApplyJobItemBean.getJobSn());
                        EvaluateInterviewPostActivity.show(this,ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWPOST,interViewNotice);
                    }
                    break;
            }
        });

        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Select-all acts as a toggle: if every row is already checked, it clears them
                // all; otherwise it checks all of them.
                if (((ApplyJobAllAdapter) mBaseAdapter).getAllCheckState()) {
                    ((ApplyJobAllAdapter) mBaseAdapter).changeCheckState(false);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_no_check), null, null, null);
                } else {
                    ((ApplyJobAllAdapter) mBaseAdapter).changeCheckState(true);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check), null, null, null);
                }
                mBaseAdapter.notifyDataSetChanged();
                // The label shows the adapter's current checked count, for example "全选（3）" with
                // three rows checked.
                mTvAllCheck.setText(String.format("全选（%s）", ((ApplyJobAllAdapter) mBaseAdapter).getCheckCount()));
            }
        });

        mTvAllDelete.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                mIds = ((ApplyJobAllAdapter) mBaseAdapter).getCheckIds();

                // With nothing checked, no dialog is shown and nothing is deleted.
                if (AppTextHelper.isEmpty(mIds)) {
                    return;
                }

                mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext()).title("请确认")
                        .content("是否删除选中的职位申请")
                        .showAnim(new Swing())
                        .btnText("取消", "确定");
                // The first listener is the cancel button and only closes the dialog; the second
                // confirms and starts the deletion.
                mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                            // The outcome comes back through getDeleteActionMutableLiveData,
                            // observed in initLifeCycles.
                            mViewModel.deleteApplyJob(mIds);
                        }
                    });

                mAppBaseConfirmDialog.show();

            }
        });
    }

    /**
     * Replaced with a new dialog on every delete tap; the button callbacks reach it through this
     * field.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> applyJobItemBeans) {
                // A full load replaces the list, so the select-all icon and count are recomputed
                // right after.
                mBaseAdapter.setNewData(applyJobItemBeans);
                updateAllCheckBtn();
            }
        });

        mViewModel.getMoreApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> applyJobItemBeans) {
                // A further page is appended; the select-all state is recomputed because new rows
                // may be unchecked.
                mBaseAdapter.addData(applyJobItemBeans);
                updateAllCheckBtn();
            }
        });


        mViewModel.getDeleteActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false result is ignored; on success the list reloads and the host activity is
                // told of the deletion.
                if (aBoolean) {
                    refresh1();
                    ((ApplyRecordActivity) getActivity()).deleteApplyJobNotice();
                }
            }

        });
    }

    @Override
    public void refresh1() {
        // Reload used after a successful delete.
        mViewModel.getApplyJobListByType2("4");
    }

    @Override
    public void refresh2() {
        mViewModel.getApplyJobListByType3("4");
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // First-page load for this list.
        mViewModel.getApplyJobListByType("4");
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Next-page load; results arrive through getMoreApplyJobListLiveData.
        mViewModel.getMoreApplyJobListByType("4");
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.apply_job_invite_fragment;
    }

    /**
     * Syncs the select-all icon and count with the adapter; it is called after every load and
     * every single-row toggle so the button never lags the rows.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed form leaves the row unchanged.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        if(requestCode == ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWPOST) {
            // Null when no row has been tapped yet, so there is nothing to mark.
            if(mApplyJobItemBean != null){
                mApplyJobItemBean.setHasRate(true);
                mBaseAdapter.notifyDataSetChanged();
            }
        }
    }
}
