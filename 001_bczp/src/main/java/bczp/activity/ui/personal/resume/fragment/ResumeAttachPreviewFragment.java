/*
 * Shows an attached resume in a web page and, when asked, has it analysed so the user can sync it
 * into an online resume. initArguments reads the attachment id and analyse flag and wires the
 * analyse button to the view model. initLifeCycles creates that view model and observes both its
 * loading-dialog actions and its analysis results. An analysis with content launches
 * PickFullResumeActivity through the launcher registered in initView. An OK result from that
 * launcher opens ResumeAttachAnalyseResultActivity and finishes the host activity. getRequestUrl
 * prepares the query suffix before the base class builds the page address.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.data.ImportAttachResumeInfo;
import bczp.activity.ui.personal.resume.activity.PickFullResumeActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAttachAnalyseResultActivity;
import bczp.activity.ui.personal.resume.viewmodel.ResumeViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog2;

public class ResumeAttachPreviewFragment extends BaseWebViewFragment2 {
    /**
     * When true, the analyse button is shown; otherwise it is hidden.
     */
    private boolean mIsAnalyse;
    /**
     * Defaults to 0 when the argument is absent, and is passed on to the analysis, the picker and
     * the result screen.
     */
    private int mAttachId;
    @BindView(R.id.tvAnalyse)
    TextView mTvAnalyse;
    protected AppLoadingDialog2 mAppLoadingDialog2;
    ResumeViewModel mViewModel;
    /**
     * Filled by the analysis observer before the picker is launched, then updated with the picked
     * resume in the launcher callback.
     */
    private ImportAttachResumeInfo mImportAttachResumeInfo;
    ActivityResultLauncher<Intent> mPickResumeLauncher;

    public static ResumeAttachPreviewFragment newInstance(Bundle bundle) {
        ResumeAttachPreviewFragment fragment = new ResumeAttachPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Results other than RESULT_OK, a missing data intent or an empty resume_sn are ignored,
        // so the preview stays open.
        mPickResumeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent data = result.getData();
            if (data != null) {
                String resumeSn = result.getData().getStringExtra("resume_sn");
                // Falls back to step 1 when the picker returns no step.
                int position = result.getData().getIntExtra("step", 1);
                if (TextUtils.isEmpty(resumeSn)) {
                    return;
                }

                // Reuses the analysis object from the observer, adding the chosen resume serial
                // and step before it is passed on.
                mImportAttachResumeInfo.resumeSn = resumeSn;
                mImportAttachResumeInfo.position = position;
                ResumeAttachAnalyseResultActivity.show(getContext(), mImportAttachResumeInfo, mImportAttachResumeInfo.resumeSn, String.valueOf(mAttachId));
                // Closes the preview once the result screen has been opened, so going back does
                // not return here.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_attach_preview_fragment;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        mIsAnalyse = savedInstanceState.getBoolean("is_analyse");
        // A missing attach_id yields 0, which is still sent to the analysis call.
        mAttachId = savedInstanceState.getInt("attach_id", 0);
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        mTvAnalyse.setVisibility(mIsAnalyse == true ? View.VISIBLE : View.GONE);
        mTvAnalyse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No value comes back here; the outcome arrives through
                // getResumeAttachAnalyzeLiveData, observed in initLifeCycles.
                mViewModel.analyseResumeUploadAttach(mAttachId);
            }
        });
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // ViewModelProvider(this) scopes the view model to this fragment rather than the host
        // activity.
        mViewModel = new ViewModelProvider(this).get(ResumeViewModel.class);
        mViewModel.getDialogActionMutableLiveData().observe(this, new Observer<BaseViewModel.DialogAction>() {
            @Override
            public void onChanged(BaseViewModel.DialogAction dialogAction) {
                switch (dialogAction) {
                    case SHOW:
                    case SHOW_STICKY:
                        // The dialog is created only once per show cycle, so outside-touch
                        // cancelling is fixed by the first action. With SHOW it can be cancelled
                        // by tapping outside; with SHOW_STICKY it cannot.
                        if (mAppLoadingDialog2 == null) {
                            mAppLoadingDialog2 = new AppLoadingDialog2(getActivity());
                            mAppLoadingDialog2.setCanceledOnTouchOutside(dialogAction == BaseViewModel.DialogAction.SHOW);
                        }
                        mAppLoadingDialog2.show();
                        break;
                    case DISMISS:
                        if (mAppLoadingDialog2 != null) {
                            mAppLoadingDialog2.dismiss();
                            // Nulling forces the next SHOW to build a new dialog with that
                            // action's cancel rule.
                            mAppLoadingDialog2 = null;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mViewModel.getResumeAttachAnalyzeLiveData().observe(this, new Observer<ImportAttachResumeInfo>() {
            @Override
            public void onChanged(ImportAttachResumeInfo importAttachResumeInfo) {
                AppToastHelper.success("请选择要同步的在线简历");
                mImportAttachResumeInfo = importAttachResumeInfo;
                // A total step count of 0 means there is nothing to sync, so the picker is not
                // opened.
                if (mImportAttachResumeInfo.getTotalStep() == 0) {
                    AppToastHelper.error("该附件简历没有可同步内容");
                    return;
                }
                Intent intent = PickFullResumeActivity.intent(ResumeAttachPreviewFragment.this);
                intent.putExtra("attach_id", mAttachId);
                // The picker gets the attachment id and step count, and returns the chosen
                // resume_sn and step to the launcher above.
                intent.putExtra("step", mImportAttachResumeInfo.getTotalStep());

                mPickResumeLauncher.launch(intent);
            }
        });

    }

    @Override
    protected WEBVIEWTYPE getRequestUrl(String loadUrl) {
        // Only mJumpUrlExtraParamsString is set here; loadUrl is passed to the base unchanged. For
        // example, "page" with no extra params gets "?token=…", "page?id=5" gets "&token=…", and
        // "page?id=5&token=t" gets an empty suffix.
        if (loadUrl.contains("?")) {
            //说明之前拼接过
            if (loadUrl.contains("token")) {
                //token类参数全部拼接过
                mJumpUrlExtraParamsString = "";
            } else {
                // Caller-supplied extra params replace the default token, version, device, channel
                // and site set rather than being added to it.
                if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
                    mJumpUrlExtraParamsString = "&token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&DEVICE=3&channel=" + AppConfig.getChannel() + "&gsitecode=" + AppConfig.getSelectCitySiteCode() + "&sitecode=" + AppConfig.getSelectCitySiteCode();
                } else {
                    //这里是外部拼接的参数，可能包含token相关内容
                    mJumpUrlExtraParamsString = "&" + mWebViewParams.getJumpUrlExtraParams();
                }
            }
        } else {
            if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
                // Uses the same defaults as the branch above, but opens with "?" because the URL
                // has no query yet.
                mJumpUrlExtraParamsString = "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&device=3&channel=" + AppConfig.getChannel() + "&gsitecode=" + AppConfig.getSelectCitySiteCode() + "&sitecode=" + AppConfig.getSelectCitySiteCode();
            } else {
                //这里是外部拼接的参数，可能包含token相关内容
                mJumpUrlExtraParamsString = "?" + mWebViewParams.getJumpUrlExtraParams();
            }
        }
        return super.getRequestUrl(loadUrl);
    }
}
