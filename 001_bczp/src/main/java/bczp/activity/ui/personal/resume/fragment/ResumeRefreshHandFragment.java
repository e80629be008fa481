/*
 * Shows the three contact values used to refresh a resume (mobile, phone, email), lets each be
 * edited, and sends the refresh through ResumeRefreshViewModel. getContentData asks the view model
 * for the current info, and the observer set in initLifeCycles handles the answer: it fills the
 * fields through updateView when getShowMgtSn is 2, or writes the server's text into the
 * empty-page tip when it is 1 or 3. Tapping a field opens AppBlankSpacesActivity with that field's
 * request code, and onActivityResult writes the returned value into both mResumeRefreshInfo and
 * the view. This keeps the object sent on refresh the same as what the user sees. The refresh
 * button checks that all three fields are non-empty and asks for confirmation before it calls
 * refreshResume.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.ResumeRefreshInfo;
import bczp.activity.ui.personal.resume.activity.ResumeRefreshActivity;
import bczp.activity.ui.personal.resume.activity.ResumeVisibleDetailActivity;
import bczp.activity.ui.personal.resume.viewmodel.ResumeRefreshViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeRefreshHandFragment extends BaseDetailFragment<ResumeRefreshViewModel> {
    /**
     * Holds the data sent by the refresh request. It starts empty, is replaced by the server's
     * object in updateView, and is changed one field at a time in onActivityResult.
     */
    ResumeRefreshInfo mResumeRefreshInfo = new ResumeRefreshInfo();
    /**
     * Request codes passed to the started activities and matched in onActivityResult. They must
     * stay distinct, because the result handler picks what to update by code alone: 1 to 3 select
     * a contact field and 4 reloads the page.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_MOBILE_PHONE_MODIFY = 1;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_PHONE_MODIFY = 2;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_EMAIL_MODIFY = 3;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_MANAGE_MODIFY =4 ;
    /**
     * Opens ResumeRefreshActivity from any Context rather than adding this fragment directly.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context,ResumeRefreshActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.ll_contact_mobile_phone)
    AppBlankSpacesView mLLContactMobilePhoneSpacesView;
    @BindView(R.id.ll_contact_phone)
    AppBlankSpacesView mLLPhoneSpacesView;
    @BindView(R.id.ll_contact_email)
    AppBlankSpacesView mLLEmailSpacesView;
    @BindView(R.id.ll_action_refresh_resume)
    RoundLinearLayout mLLActionRefreshResume;
    @BindView(R.id.multiplepageview)
    MultiplePageView mMultiplePageView;
    /**
     * Views inside the empty-page layout built in initView, found by hand rather than through
     * BindView. The observer writes the server's status text into the tip and shows or hides the
     * button.
     */
    TextView mErrorTip;
    TextView mErrorTipButton;
    @Override
    protected void initView() {
        super.initView();
        // The empty page is inflated without a parent and handed to MultiplePageView, so its child
        // views are looked up here.
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.app_empty_page_resume_refresh, null);
        mErrorTip = errorView.findViewById(R.id.iv_searcher_empty_tip2);
        mErrorTipButton = errorView.findViewById(R.id.iv_searche_btn);
        mMultiplePageView.setEmptyView(errorView);
        // From the empty page, opens the visibility screen with code 4. When that screen returns
        // RESULT_OK, onActivityResult reloads the data.
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeVisibleDetailActivity.show(ResumeRefreshHandFragment.this,ARGUMENT_REQUEST_CODE_RESUME_MANAGE_MODIFY);
            }
        });
        mLLActionRefreshResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks read the displayed values, not mResumeRefreshInfo. The first empty
                // field, in the order mobile, phone, email, shows its toast and returns, so no
                // dialog opens.
                if (AppTextHelper.isEmpty(mLLContactMobilePhoneSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("输入手机号码");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLPhoneSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("输入联系电话");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLEmailSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("输入电子邮箱");
                    return;
                }
                AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(getActivity());
                confirmDialog.title("刷新简历").content("请确认您的信息是否正确").showAnim(new Swing());
                confirmDialog.btnText("取消","确定");
                // The first listener belongs to the left button and only closes the dialog. The
                // second sends mResumeRefreshInfo, which onActivityResult keeps equal to the
                // displayed values.
                confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        confirmDialog.dismiss();
                    }
                },new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mViewModel.refreshResume(mResumeRefreshInfo);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
        });
        // Each field click packs the field's label and current value into AppBlankSpaces so the
        // editor opens already filled in. The edited value comes back under the
        // "blank_spaces_value" extra.
        mLLContactMobilePhoneSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName(mLLContactMobilePhoneSpacesView.getTvBlankSpacesNameString());
                blankSpaces.setBlankSpacesValue(mLLContactMobilePhoneSpacesView.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(ResumeRefreshHandFragment.this, ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_MOBILE_PHONE_MODIFY, blankSpaces);
            }
        });
        mLLPhoneSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName(mLLPhoneSpacesView.getTvBlankSpacesNameString());
                blankSpaces.setBlankSpacesValue(mLLPhoneSpacesView.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(ResumeRefreshHandFragment.this, ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_PHONE_MODIFY, blankSpaces);
            }
        });
        mLLEmailSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesName(mLLEmailSpacesView.getTvBlankSpacesNameString());
                blankSpaces.setBlankSpacesValue(mLLEmailSpacesView.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(ResumeRefreshHandFragment.this, ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_EMAIL_MODIFY, blankSpaces);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeRefreshInfoMutableLiveData().observe(this, new Observer<AppResponse<ResumeRefreshInfo>>() {
            @Override
            public void onChanged(AppResponse<ResumeRefreshInfo> resumeRefreshInfoAppResponse) {
                // A failed response puts its message into the tip and leaves the button's
                // visibility unchanged.
                if (resumeRefreshInfoAppResponse.isSuccessCode()) {
                    ResumeRefreshInfo resumeRefreshInfo = resumeRefreshInfoAppResponse.getData();
                    // For example, getShowMgtSn 2 fills the form and hides the button, 1 shows the
                    // text without a button, and 3 shows the text with the button that opens the
                    // visibility screen. Any other value changes nothing.
                    if (resumeRefreshInfo.getShowMgtSn()==2) {
                        updateView(resumeRefreshInfoAppResponse.getData());
                        mErrorTipButton.setVisibility(View.GONE);
                    }else {
                        if(resumeRefreshInfo.getShowMgtSn()==1){
                            mErrorTip.setText(resumeRefreshInfo.getShowMgtSnStr());
                            mErrorTipButton.setVisibility(View.GONE);
                        }
                        if(resumeRefreshInfo.getShowMgtSn()==3){
                            mErrorTip.setText(resumeRefreshInfo.getShowMgtSnStr());
                            mErrorTipButton.setVisibility(View.VISIBLE);
                        }

                    }
                }else {
                    mErrorTip.setText(resumeRefreshInfoAppResponse.getMessage());
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the load whose response reaches the observer registered in initLifeCycles. It
        // runs again after the user returns from the visibility screen.
        mViewModel.getResumeRefreshInfo();
    }

    /**
     * Replaces the whole held object with the server's, so later edits and the refresh request
     * work on this instance.
     */
    public void updateView(ResumeRefreshInfo resumeRefreshInfo) {
        this.mResumeRefreshInfo = resumeRefreshInfo;
        mLLContactMobilePhoneSpacesView.setBlankSpacesValue(resumeRefreshInfo.getMobile());
        mLLPhoneSpacesView.setBlankSpacesValue(resumeRefreshInfo.getPhone());
        mLLEmailSpacesView.setBlankSpacesValue(resumeRefreshInfo.getEmail());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor changes nothing. With RESULT_OK, the code decides which model field
        // and which view receive the returned string.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_MOBILE_PHONE_MODIFY) {
            String phoneNumber = data.getStringExtra("blank_spaces_value");
            mResumeRefreshInfo.setMobile(phoneNumber);
            mLLContactMobilePhoneSpacesView.setBlankSpacesValue(phoneNumber);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_PHONE_MODIFY) {
            String phoneNumber = data.getStringExtra("blank_spaces_value");
            mResumeRefreshInfo.setPhone(phoneNumber);
            mLLPhoneSpacesView.setBlankSpacesValue(phoneNumber);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_REFRESH_CONTACT_EMAIL_MODIFY) {
            String email = data.getStringExtra("blank_spaces_value");
            mResumeRefreshInfo.setEmail(email);
            mLLEmailSpacesView.setBlankSpacesValue(email);
        }
        
        // Returning from the visibility screen reruns the whole load, because the show state that
        // decides between form and tip may have changed.
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_MANAGE_MODIFY) {
            getContentData();
        }
        
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_refresh_hand_fragment;
    }

    @Override
    protected int getTitleId() {
        // Returns 0 instead of a title layout id; the other detail fragments here return
        // R.layout.app_base_title_white_full.
        return 0;
    }
}
