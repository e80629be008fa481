/*
 * Lets the user write a report against the entry named by the ent_sn argument and submit it
 * through the shared JobDetailViewModel. Arguments are read first. The view then keeps a live
 * character count, and the submit click checks the text before calling toReportData. Each value
 * the view model posts to its report-result LiveData opens a confirm dialog, and dismissing that
 * dialog opens the report list screen.
 */
package bczp.activity.ui.job.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.job.activity.AppReportListActivity;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

public class AppReportFragment extends BaseViewModelFragment<JobDetailViewModel> {

    @BindView(R.id.et_report_content)
    EditText mEtReportContent;
    @BindView(R.id.tv_job_report_font_tips)
    TextView mTvJobReportFontTips;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;

    /**
     * Both stay null if the bundle lacks their keys, and they are passed unchanged to toReportData
     * on submit.
     */
    public String mReportType;
    public String mEntSn;

    public static AppReportFragment newInstance(Bundle args) {
        AppReportFragment fragment = new AppReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mEntSn = arguments.getString("argument_string_ent_sn");
        mReportType = arguments.getString("argument_string_report_type");
    }

    /**
     * Returns 0 instead of a title layout id. The back and submit icons handled in onViewClicked
     * are found in the content layout.
     */
    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Every value posted to this LiveData opens a new dialog, and the string itself is not
        // used.
        mViewModel.getJobReportResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getContext())
                        .title("举报成功")
                        .content(getString(R.string.app_feed_back_tip))
                        .btnText("确定");
                // Navigation waits for dismissal, so the report list opens however the dialog is
                // closed, not only through its button.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AppReportListActivity.show(mFragment);
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Rewrites the title's own text so that its asterisk marks show in red. The key word is
        // passed backslash-escaped.
        mTvReportTitle.setText(SpanableHelper.setRedKeyWord(mTvReportTitle.getText().toString(), "\\*"));
        mEtReportContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows 0. Otherwise the raw length is shown, so typing "abc" gives 3.
                if (AppTextHelper.isEmpty(s.toString())) {
                    mTvJobReportFontTips.setText("0");
                } else {
                    mTvJobReportFontTips.setText(String.valueOf(s.length()));
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_detail_report_activity;
    }

    @OnClick({R.id.iv_activity_left_back, R.id.iv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_left_back:
                getActivity().finish();
                break;
            case R.id.iv_right_title:
                // Blank input stops here with an error toast and no request. Otherwise the report
                // is sent with an empty string as the third argument.
                String content = mEtReportContent.getText().toString();
                if (AppTextHelper.isEmpty(content)) {
                    AppToastHelper.error("举报理由不能为空");
                    return;
                }
                mViewModel.toReportData(mReportType, content, "", mEntSn);
                break;
        }
    }
}
