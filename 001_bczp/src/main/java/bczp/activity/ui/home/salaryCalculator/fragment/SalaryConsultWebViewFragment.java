/*
 * Shows the salary consult result page inside its own title bar, which has a back icon, the
 * activity's title and a share button. Before loading, the URL gets version, device and channel
 * parameters. The title bar colour follows the page scroll and is re-evaluated at scroll 0 once a
 * page finishes loading. The page can call into the app through the JavaScript object "myjs" to
 * open a job detail screen or to close the screen.
 */
package bczp.activity.ui.home.salaryCalculator.fragment;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.view.AppShareBottomDialog;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseWebViewFragment;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.view.AppWebView;

public class SalaryConsultWebViewFragment extends BaseWebViewFragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.salary_consult_web_view_activity;
    }

    /**
     * Uses the caller's bundle as the arguments unchanged, unlike the other factories, which
     * create empty ones.
     */
    public static SalaryConsultWebViewFragment newInstance(Bundle args) {
        SalaryConsultWebViewFragment salaryConsultWebViewFragment = new SalaryConsultWebViewFragment();
        salaryConsultWebViewFragment.setArguments(args);
        return salaryConsultWebViewFragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseWebViewFragment.WEBVIEWTYPE getRequestUrl(String requestUrl) {

        // Same separator choice as the calculator page, but it adds the channel and no account
        // token.
        if (requestUrl.contains("?")) {

            mJumpUrlExtraParamsString = "&v=" + AppConfig.VERSION_CODE + "&DEVICE=3&channel=" + AppConfig.getChannel();
        } else {

            mJumpUrlExtraParamsString = "?v=" + AppConfig.VERSION_CODE + "&DEVICE=3&channel=" + AppConfig.getChannel();
        }

        return super.getRequestUrl(requestUrl);
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);

    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar views come from this fragment's own layout, found through mRoot.
        mRvActivityTitle = mRoot.findViewById(R.id.rv_activity_title);
        mIvLeftBack = mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon finishes the activity only when onTurnBack reports CLOSE;
                // otherwise onTurnBack has stepped back within the page.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        ((TextView) mRoot.findViewById(R.id.tv_activity_title)).setText(getActivity().getTitle());
        ImageView iv_activity_right_btn1 = mRoot.findViewById(R.id.iv_activity_right_btn1);
        iv_activity_right_btn1.setImageResource(R.drawable.ic_app_right_btn_share);
        iv_activity_right_btn1.setVisibility(View.VISIBLE);
        iv_activity_right_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share reads the jump URL, title and description fields at click time, so it uses
                // their current values.
                new AppShareBottomDialog(getActivity())
                        .jumpUrl(mJumpUrlString)
                        .title(mTitleString)
                        .description(mDescriptString)
                        .show();
            }
        });
        mAppWebView.setOnScrollListener(new AppWebView.OnScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void scrollHeight(int scrollHeight) {
                // Passes the absolute scroll height and the bar height, so the bar blends from
                // transparent toward the primary colour as the page scrolls.
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, Math.abs(scrollHeight), mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_primary_color);
            }

            @Override
            public ActionMode resolveActionMode(ActionMode mode) {
                return mode;
            }
        });

        mAppWebView.addJavascriptInterface(new RunJavascript(), "myjs");

        setOnWebViewLoadProgress(new OnWebViewLoadProgress() {
            @Override
            public void onWebViewLoadProgress(int progress) {
                // At 100 percent the colour is evaluated for scroll 0, which returns the bar to
                // its starting colour after a load. The null check skips this when the bar was not
                // found.
                if (progress == 100) {
                    if (mRvActivityTitle != null) {
                       AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, 0, mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_primary_color);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the progress listener before the base class tears down.
        removeOnWebViewLoadProgress();
        super.onDestroy();
    }

    /**
     * Handles commands from page script. "JobSn:<id>", with the prefix in any case, opens job
     * detail with the text between the first and second colon, so "JobSn:123" gives "123". Only
     * the exact command "PageClose" finishes the activity.
     */
    class RunJavascript {
        @JavascriptInterface
        public void runOnAndroidJavaScript(String command) {
            String[] split = command.split(":");

            if ("JobSn".equalsIgnoreCase(split[0]) && split.length > 1) {
                JobDetailActivity.show(getActivity(), split[1]);
            }
            if ("PageClose".equals(command)) {
                getActivity().finish();
            }
        }
    }
}
