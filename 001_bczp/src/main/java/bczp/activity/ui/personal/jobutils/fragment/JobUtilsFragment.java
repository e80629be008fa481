/*
 * Builds the job-tools menu page, where each menu row opens its own screen or web page and a
 * hidden row switches the server environment. initView wires the title bar, builds the environment
 * dialog and sets the evaluation row's listener; all other rows reach onViewClicked through the
 * ButterKnife binding. Tapping the hidden row five times within 800 ms shows the dialog, and
 * choosing a mode stores it in AppConfig and relaunches the app.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.job.activity.MyJobCompetitionGuideActivity;
import bczp.activity.ui.personal.jobutils.activity.CouponListActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeApplyTopActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.jobutils.activity.SMSNotifyActivity;
import bczp.activity.ui.personal.order.activity.OrderActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1MallActivity;
import bczp.activity.ui.verify.activity.EduVerifyListActivity;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

public class JobUtilsFragment extends BaseViewModelFragment<BaseViewModel> {


    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;
    @BindView(R.id.ll_job_utils_person_evaluate)
    LinearLayout mLlJobUtilsPersonEvaluate;

    public JobUtilsFragment() {
    }

    public static JobUtilsFragment newInstance() {
        Bundle args = new Bundle();
        JobUtilsFragment fragment = new JobUtilsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0, while initView looks up the title views in mRoot itself.
     */
    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.job_utils_fragment;
    }

    @Override
    protected void initView() {
        //人才测评仅云南站显示
        mLlJobUtilsPersonEvaluate.setVisibility(AppConfig.isYunNan() ? View.VISIBLE : View.GONE);

        // The title bar is found inside mRoot and made transparent, so the content behind it shows
        // through.
        mRvActivityTitle = (RelativeLayout) mRoot.findViewById(R.id.rv_activity_title);
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        mIvLeftBack = (ImageView) mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity only when onTurnBack reports CLOSE; any other result leaves
                // it open.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        mTitle = (TextView) mRoot.findViewById(R.id.tv_activity_title);

        // Order matters: onOperItemClick treats position 0 as test mode and any other position as
        // live.
        String[] stringItems = new String[]{"测试模式", "正式线上模式"};
        mIosActionMenuDialog = new IOSActionMenuDialog(getActivity(), stringItems, null);
        // With both flags off, the dialog can only be left by picking a mode.
        mIosActionMenuDialog.setCanceledOnTouchOutside(false);
        mIosActionMenuDialog.setCancelable(false);
        // The title names the current environment by comparing BASE_URL with one fixed test server
        // address; any other base URL counts as the formal environment.
        mIosActionMenuDialog.title("请选择模式 当前模式："
                + (AppConfig.BASE_URL.equals("http://203.0.113.14:9999") ? "测试环境" : "正式环境"));
        mIosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                //测试
                if (position == 0) {
                    // Both branches turn debug mode on and differ only in the use-live flag;
                    // position 0 picks the test server.
                    AppConfig.setDebugMode(true);
                    AppConfig.setDebugModeUseLive(false);
                } else {//正式
                    AppConfig.setDebugMode(true);
                    AppConfig.setDebugModeUseLive(true);
                }
                //重启应用
                mIosActionMenuDialog.dismiss();
                // Starts the package's launch activity again, clearing any activities above it in
                // the task, and adds a REBOOT extra for it to read.
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("REBOOT", "reboot");
                startActivity(intent);
            }
        });
        mLlJobUtilsPersonEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other web rows, this one is wired here rather than in onViewClicked,
                // and its URL adds query parameters to BASE_URL_WEB_URL.
                AppWebViewParams params = new AppWebViewParams();
                params.setTitle("人才测评");
                params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ynzp/userevaluation.aspx?url=index&entry=21");
                params.setNeedShare(false);
                AppShareWebViewActivity.show(getActivity(), params);

            }
        });

    }

    //最近5次点击的时间
    long[] mHits = new long[5];
    /**
     * Created in initView; the debug row relies on initView having run before any click.
     */
    private IOSActionMenuDialog mIosActionMenuDialog;

    @OnClick({R.id.ll_jump_templete, R.id.ll_career_plan, R.id.ll_sms, R.id.ll_edu_authentication, R.id.ll_competition_analyse,
            R.id.ll_resume_to_top, R.id.ll_resume_apply_priority, R.id.ll_resume_better, R.id.ll_action_jump_coupon, R.id.ll_action_switch_debug, R.id.ll_action_jump_order})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has a case here; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_sms://短信通知
                SMSNotifyActivity.show(getActivity());
                break;
            case R.id.ll_jump_templete://简历模板
                ResumeTemplate1MallActivity.show(getContext());
                break;
            case R.id.ll_career_plan://职业规划
                // No title is set here, unlike the resume-better page.
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/activity/JobConsult/index.aspx");
                params.setNeedShare(false);
                AppShareWebViewActivity.show(getActivity(), params);
                break;
            case R.id.ll_edu_authentication://证书认证
                EduVerifyListActivity.show(getActivity());
                break;
            case R.id.ll_resume_apply_priority://简历投递优先
                ResumeApplyTopActivity.show(getActivity());
                break;
            case R.id.ll_resume_to_top://简历搜索置顶
                ResumeSearchToTopActivity.show(getActivity());
                break;
            case R.id.ll_resume_better://简历优化
                AppWebViewParams params1 = new AppWebViewParams();
                params1.setTitle("简历优化");
                params1.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/activity/ResumeBetter/index.aspx");
                params1.setNeedShare(false);
                AppShareWebViewActivity.show(getActivity(), params1);
                break;
            case R.id.ll_competition_analyse:
                MyJobCompetitionGuideActivity.show(getContext(), "");
                break;
            case R.id.ll_action_jump_coupon:
                CouponListActivity.show(getActivity());
                break;
            case R.id.ll_action_jump_order:
                OrderActivity.show(getActivity());
                break;
            case R.id.ll_action_switch_debug:
                //800毫秒内连续点击5次弹出模式选择
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                // After the copy shifted every entry left by one, the array holds the last five
                // click times, oldest first.
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Example: clicks at 1000, 1150, 1300, 1450 and 1600 ms give 1600 - 1000 = 600, so
                // the dialog shows; until five clicks have happened, mHits[0] is still 0, so the
                // gap equals the uptime, far above 800.
                if (mHits[mHits.length - 1] - mHits[0] <= 800) {
                    // Avoids showing the dialog again while it is already open.
                    if (!mIosActionMenuDialog.isShowing()) {
                        mIosActionMenuDialog.show();
                    }
                }
                break;
        }
    }
}
