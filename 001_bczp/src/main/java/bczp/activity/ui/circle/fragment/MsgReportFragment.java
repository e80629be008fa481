package bczp.activity.ui.circle.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.MsgReportActivity;
import bczp.activity.ui.circle.viewmodel.CircleDetailViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

/**
 * 新鲜事举报: the reason for reporting a circle post (or review), chosen on the previous screen, is
 * sent with the text written here. An empty text is refused; after a successful report a
 * confirmation closes the screen.
 */
public class MsgReportFragment extends BaseViewModelFragment<CircleDetailViewModel> {

    @BindView(R.id.et_report_content)
    EditText mEtReportContent;
    @BindView(R.id.tv_job_report_font_tips)
    TextView mTvJobReportFontTips;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;

    private String mReportId;
    private int mReportType;

    /**
     * The bundle carries the post id as a string and the reason's index as an int, under the keys
     * of MsgReportActivity.
     */
    public static MsgReportFragment newInstance(Bundle args) {
        MsgReportFragment fragment = new MsgReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mReportId = arguments.getString(MsgReportActivity.ARGUMENT_INT_REPORT_ID);
        mReportType = arguments.getInt(MsgReportActivity.ARGUMENT_INT_REPORT_TYPE);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        // The same form as the job report: reason text, its length and the title.
        return R.layout.job_detail_report_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvReportTitle.setText(SpanableHelper.setRedKeyWord(mTvReportTitle.getText().toString(), "\\*"));
        mEtReportContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvJobReportFontTips.setText(String.valueOf(AppTextHelper.isEmpty(s.toString()) ? 0 : s.length()));
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getReportLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getContext())
                        .title("举报成功")
                        .content(getString(R.string.app_feed_back_tip))
                        .btnText("确定");
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @OnClick({R.id.iv_activity_left_back, R.id.iv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_left_back:
                getActivity().finish();
                break;
            case R.id.iv_right_title:
                String content = mEtReportContent.getText().toString();
                if (AppTextHelper.isEmpty(content)) {
                    AppToastHelper.error("举报理由不能为空");
                    return;
                }
                mViewModel.reportCircle(mReportId, mReportType, content);
                break;
        }
    }
}
