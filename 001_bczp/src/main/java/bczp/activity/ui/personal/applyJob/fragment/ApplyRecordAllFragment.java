/*
 * Shows the user's job application records and lets them open, rate or bulk-delete them. Rows come
 * from ApplyJobManageViewModel: getContentData and getMoreContentData ask it for the first or next
 * page with the argument "0", and the LiveData observers in initLifeCycles put each result into
 * the adapter and then resync the select-all button. Check mode is switched from outside through
 * changeCheckMod. In that mode a tap on a row toggles its selection, and deletion goes through a
 * confirm dialog to the view model. When the view model reports a successful delete, the list is
 * reloaded and the host activity is told to update all its pages.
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
 * 职位申请记录-全部
 *
 */

public class ApplyRecordAllFragment extends BaseRvListFragment<ApplyJobManageViewModel> implements IApplyJobManagerCheckMod {
    /**
     * These four views are filled in by ApplyRecordAllFragment_ViewBinding and are null before
     * binding and after unbind.
     */
    @BindView(R.id.ll_delete)
    LinearLayout mLLDelete;
    @BindView(R.id.tv_all_delete)
    TextView mTvAllDelete;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.iv_app_shadow)
    ImageView mIvAppShadow;

    /**
     * Kept in a field so the button callbacks created together with it can dismiss it.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;
    /**
     * Taken when the delete button is tapped and read later by the confirm callback, so the delete
     * uses the ids selected at tap time.
     */
    private String mIds;
    /**
     * Last row touched in the list; onActivityResult marks this row as rated, so it must still
     * refer to the row whose evaluation screen was opened.
     */
    private ApplyJobItemBean mApplyJobItemBean;

    public static ApplyRecordAllFragment newInstance() {

        return new ApplyRecordAllFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.apply_job_all_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ApplyJobAllAdapter(null);
    }

    /**
     * Check mode shows the delete bar and its shadow and turns off pull-to-refresh; leaving check
     * mode reverses all three. The full notify makes every row redraw in the new mode.
     */
    @Override
    public void changeCheckMod(boolean checkMode) {
        if (checkMode) {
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
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();

        // A tap on the empty view opens job search for the currently selected city, which is
        // passed as both the city and the area.
        mMultiplePageView.setEmptyViewClickListener(v -> {

            EmpRequestParams params = new EmpRequestParams();
            params.setWorkCity(AppConfig.getSelectCityCode());
            params.setWorkCityName(AppConfig.getSelectCityName());
            params.setWorkCityAreaCode(AppConfig.getSelectCityCode());
            params.setWorkCityAreaName(AppConfig.getSelectCityName());
            SearchJobTabActivity.show(getContext(), params);
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        // Inflated with a null parent, so LayoutInflater applies none of the RecyclerView's layout
        // params to the header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_count_down_ninety_header, null);
        mBaseAdapter.addHeaderView(view);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any branch runs, so a later activity result can update this same
                // row.
                mApplyJobItemBean = (ApplyJobItemBean) adapter.getItem(position);
                // In check mode, a tap on any child view only toggles the row's selection,
                // whichever child it was, and the select-all count is refreshed to match.
                if (((ApplyJobAllAdapter) mBaseAdapter).getCheckMode()) {
                    mApplyJobItemBean.setCheck(!mApplyJobItemBean.getCheck());
                    mBaseAdapter.notifyDataSetChanged();
                    updateAllCheckBtn();
                } else {
                    switch (view.getId()) {
                        case R.id.ll_basic_company_info:
                            EntDetailActivity.show(getActivity(), mApplyJobItemBean.getEntSn());
                            break;
                        case R.id.ll_apply_job_list_item:
                            JobDetailActivity.show(getActivity(), mApplyJobItemBean.getJobSn());
                            break;
                        case R.id.tv_ent_comment:
                            // rateType 1 leads to the company detail page; every other value takes
                            // the interview-evaluation path.
                            if (mApplyJobItemBean.getRateType() == 1) {//企业评论
                                EntDetailActivity.show(getActivity(), mApplyJobItemBean.getEntSn());
                            } else {//面试评价
                                // If a rating exists, its detail screen is opened by rate id.
                                // Otherwise an InterViewNotice is built from the row and the
                                // posting screen is started for a result, which onActivityResult
                                // handles.
                                if (mApplyJobItemBean.isHasRate()) {//已经评价过了
                                    EvaluateInterviewDetailActivity.show(ApplyRecordAllFragment.this, String.valueOf(mApplyJobItemBean.getRateId()), true);
                                } else {
                                    InterViewNotice interViewNotice = new InterViewNotice();
                                    interViewNotice.setEntName(mApplyJobItemBean.getEntName());
                                    interViewNotice.setEntSn(mApplyJobItemBean.getEntSn());
                                    interViewNotice.setJobName(mApplyJobItemBean.getJobName());
                                    interViewNotice.setInterviewDateStr(mApplyJobItemBean.getInterviewDate());
                                    interViewNotice.setJobSn(mApplyJobItemBean.getJobSn());
                                    EvaluateInterviewPostActivity.show(ApplyRecordAllFragment.this, ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWPOST, interViewNotice);
                                }
                            }
                            break;
                    }
                }
            }
        });
        // If every row is already checked, this clears all of them; otherwise it checks all. The
        // label then shows the count, for example "全选（3）" when three rows are checked.
        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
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
                // An empty id string means no row is selected, so no dialog appears.
                mIds = ((ApplyJobAllAdapter) mBaseAdapter).getCheckIds();

                if (AppTextHelper.isEmpty(mIds)) {
                    return;
                }
                mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext());
                mAppBaseConfirmDialog.title("请确认").content("是否删除选中的职位申请").showAnim(new Swing()).btnText("取消", "确定");
                // The first listener only dismisses the dialog; the second dismisses it and asks
                // the view model to delete mIds.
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
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A first-page result replaces all adapter data, so the select-all state is recomputed
        // from the new rows.
        mViewModel.getApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> newBeans) {
                mBaseAdapter.setNewData(newBeans);
                updateAllCheckBtn();
            }
        });

        // A next-page result is appended to the rows already shown.
        mViewModel.getMoreApplyJobListLiveData().observe(this, new Observer<ArrayList<ApplyJobItemBean>>() {
            @Override
            public void onChanged(ArrayList<ApplyJobItemBean> objectArrayList) {
                mBaseAdapter.addData(objectArrayList);
                updateAllCheckBtn();
            }
        });

        // Only a true result acts: the list is reloaded and the host, cast to ApplyRecordActivity,
        // is asked to update all its pages. A false result does nothing.
        mViewModel.getDeleteActionMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    refresh1();
                    ((ApplyRecordActivity) getActivity()).updateAllPage();
                }

            }
        });
    }

    /**
     * Interface reload hooks. This fragment calls refresh1 itself after a successful delete; each
     * hook goes to a different view model request with "0".
     */
    @Override
    public void refresh1() {
        mViewModel.getApplyJobListByType2("0");
    }

    @Override
    public void refresh2() {
        mViewModel.getApplyJobListByType3("0");
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Initial load; getMoreContentData below fetches the next page, and both results reach the
     * adapter through the observers.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getApplyJobListByType("0");
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreApplyJobListByType("0");
    }

    /**
     * Sets the select-all icon and count text from the adapter's current state. It is called after
     * every data change and every single toggle.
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
     * Only a successful return from the posting screen counts. It marks the remembered row as
     * rated in memory, so the next tap on it takes the already-rated branch without a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWPOST) {
            if (mApplyJobItemBean != null) {
                mApplyJobItemBean.setHasRate(true);
                mBaseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Request code passed to EvaluateInterviewPostActivity.show and matched in onActivityResult.
     */
    public static int ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWPOST = 1;
}
