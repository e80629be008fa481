/*
 * Shows the competitiveness panel of a job detail and handles taps on it. setData hides two other
 * panels and shows the competition panel. Depending on getFinalPoint, it shows either a shaded
 * placeholder or a sentence with the percentage highlighted. A tap checks login through
 * AppAccountHelper, then asks the server for the competition status of the job's JobSn. It routes
 * on the returned code to login, a guide screen, a confirm dialog, the competition screen, or an
 * error toast.
 */
package bczp.activity.ui.job.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.job.activity.MyJobCompetitionActivity;
import bczp.activity.ui.job.activity.MyJobCompetitionGuideActivity;
import bczp.activity.ui.job.bean.JobCompetitionAccess;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class JobDetailWelfareViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {


    @BindView(R.id.cl_job_competition)
    LinearLayout mClJobCompetition;
    @BindView(R.id.cl_job_totop)
    ConstraintLayout mClJobToTop;
    @BindView(R.id.cl_job_resume_auto)
    ConstraintLayout mClJobResumeAuto;
    @BindView(R.id.tv_job_detail_competition_tip)
    TextView mTvJobDetailCompetitionTip;
    @BindView(R.id.ll_job_detail_competition_shade)
    ConstraintLayout mLLJobDetailCompetitionShade;
    @BindView(R.id.tv_job_detail_competition_open)
    RoundTextView mTvJobDetailCompetitionOpen;

    public JobDetailWelfareViewHolder(Fragment fragment) {
        super(fragment);
    }

    /**
     * Empty, so this holder does no extra view setup in initView.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_welfare_view;
    }

    @Override
    public boolean setData(JobDetailViewModel data) {
        super.setData(data);

        // The totop and auto-resume panels are hidden on every call, and only the competition
        // panel is shown.
        mClJobToTop.setVisibility(View.GONE);
        mClJobResumeAuto.setVisibility(View.GONE);
        mClJobCompetition.setVisibility(View.VISIBLE);
        // The literal is on the left, so a null final point does not throw here and goes to the
        // else branch.
        if ("-1".equals(mJobDetail.getFinalPoint())) {
            mTvJobDetailCompetitionTip.setVisibility(View.GONE);
            mLLJobDetailCompetitionShade.setVisibility(View.VISIBLE);
            mTvJobDetailCompetitionOpen.setVisibility(View.GONE);
        } else {
            mTvJobDetailCompetitionTip.setVisibility(View.VISIBLE);
            // The final point fills the %s, and %% prints a literal percent sign. For a final
            // point of "85", the text contains "85%", which is highlighted together with the fixed
            // keyword in the given color.
            mTvJobDetailCompetitionTip.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#F95939")
                    , String.format("您的竞争力超过了%s%%的竞争者，详情请查看完整数据。", mJobDetail.getFinalPoint())
                    , mJobDetail.getFinalPoint() + "%", "完整数据"));
            mLLJobDetailCompetitionShade.setVisibility(View.GONE);
            mTvJobDetailCompetitionOpen.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every setData call, and it reads mJobDetail at tap time.
        mClJobCompetition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status request is sent only when triggerlogin returns true.
                if (AppAccountHelper.triggerlogin((Activity) mContext,true)){
                    OkHttpUtils.get()
                            .url(UrlHelper.GET_JOB_COMPETITION_STATUS)
                            .tag(this)
                            .addParams("jobsn", mJobDetail.JobSn)
                            .build()
                            .execute(new AppJsonCallback<AppResponse<JobCompetitionAccess>>() {

                                @Override
                                public void onResponse(AppResponse<JobCompetitionAccess> response, int id) {
                                    // Nothing happens if the holder has lost its context or job
                                    // detail by the time the response arrives.
                                    if (mContext != null && mJobDetail != null) {
                                        if (response.isSuccessCode()) {
                                            // Data code 101 runs the login check again. Codes 102
                                            // and 103 open the guide screen with request code
                                            // 1014. Code 0 goes on to open the competition screen,
                                            // and any other code shows the server message as a
                                            // toast.
                                            if (response.getData().Code == 101 ){
                                                AppAccountHelper.triggerlogin((Activity) mContext,true);
                                            }else if (response.getData().Code == 102
                                                    ||response.getData().Code == 103){
                                                MyJobCompetitionGuideActivity.show(mFragment,1014,mJobDetail.JobSn);
                                            }else if (response.getData().Code == 0){
                                                // With a final point of "-1", the user must confirm
                                                // first. The screen is then started from the
                                                // fragment with request code 1014, so the result
                                                // returns to that fragment.
                                                if ("-1".equals(mJobDetail.getFinalPoint())){
                                                    new XPopup.Builder(mContext)
                                                            .asConfirm("对该职位使用竞争力分析?", response.getData().Message, new OnConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    MyJobCompetitionActivity.show(mFragment,1014,mJobDetail.JobSn);
                                                                }
                                                            })
                                                            .setConfirmText("使用")
                                                            .show();
                                                }else {
                                                    // When a final point already exists, the competition
                                                    // screen opens straight from the context without a
                                                    // request code.
                                                    MyJobCompetitionActivity.show(mContext,mJobDetail.JobSn);
                                                }
                                            }else {
                                                AppToastHelper.error(response.getData().Message);
                                            }

                                        } else {
                                            // A response without a success code shows the
                                            // top-level message, not the data message.
                                            AppToastHelper.error(response.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    super.onError(call, e, id);
                                    // After the base error handling runs, a network-error string
                                    // from resources is shown.
                                    AppToastHelper.show(App.getContext().getString(R.string.network_error));
                                }
                            });
                }
            }
        });

        // Returns true in every case, so the panel is always reported as shown.
        return true;
    }
}
