/*
 * Edits one language entry of a résumé. initArguments fills three rows from a serialized
 * ResumeInfoLanguage in the arguments. initData wires the clicks: the level comes from a wheel
 * picker, and the certificate text comes from a list activity and returns through
 * onActivityResult. The delete and save buttons pass the displayed text to the view model, and the
 * modify-state LiveData observed in initLifeCycles then closes the host activity with RESULT_OK.
 * The row views hold the form's state, so every later read uses their displayed text rather than
 * the argument object.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageCertListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageModifyActivity;
import bczp.activity.ui.personal.resume.bean.ResumeInfoLanguage;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundTextView;

/**
 * Reads its entry under ResumeInfoLanguageModifyActivity's argument key, and the result it sets
 * goes to that host activity.
 */
public class ResumeInfoLanguageModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_resume_info_language)
    AppBlankSpacesView mLLResumeInfoLanguage;
    @BindView(R.id.ll_resume_info_language_status)
    AppBlankSpacesView mLLResumeInfoLanguageStatus;
    @BindView(R.id.ll_resume_info_language_cer)
    AppBlankSpacesView mLLResumeInfoLanguageCer;
    @BindView(R.id.ll_action_delete_language)
    RoundTextView mLLActionDeleteLanguage;
    @BindView(R.id.ll_action_modify_language)
    RoundTextView mLLActionModifyLanguage;

    /**
     * Entry passed in through the arguments; it is read only in initArguments, to seed the three
     * rows.
     */
    private ResumeInfoLanguage mResumeInfoLanguage;
    /**
     * Request code for the certificate list activity; onActivityResult matches it to take back the
     * chosen certificates.
     */
    public final static int ARGUMENT_REQUEST_CODE_RESUME_INFO_LANGUAGE_MODIFY = 1;
    public static ResumeInfoLanguageModifyFragment newInstance(Bundle args) {
        ResumeInfoLanguageModifyFragment fragment = new ResumeInfoLanguageModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The emitted value is not inspected, so any change, true or false, sets RESULT_OK on the
        // host activity and finishes it.
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The language of an existing entry is fixed, so tapping its row only shows an error
        // toast.
        mLLResumeInfoLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppToastHelper.error("语种不可修改");
            }
        });
        mLLResumeInfoLanguageStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                appWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeComputerLevel());
                // Walks the level options to find the one whose name equals the row's current
                // text, so the wheel opens on that option's id; with no match, no preselection is
                // set.
                for (DataInfo dataInfo : ResumeInfoDataProvider.getResumeComputerLevel()) {
                    if (dataInfo.getName().equals(mLLResumeInfoLanguageStatus.getTvBlankSpacesValueString())) {
                        appWheelPickerDialog.setDataInfo(new DataInfo(dataInfo.getId(), mLLResumeInfoLanguageCer.getTvBlankSpacesValueString()));
                    }
                }
                appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        // The picked level only updates the row text; nothing is sent until the
                        // save button is pressed.
                        mLLResumeInfoLanguageStatus.setBlankSpacesValue(dataInfo.getName());
                    }
                });
                appWheelPickerDialog.showCustom();
            }
        });
        mLLResumeInfoLanguageCer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current language name and certificate text to the list activity; its
                // answer comes back in onActivityResult under this request code.
                ResumeInfoLanguageCertListActivity.show(mFragment,ARGUMENT_REQUEST_CODE_RESUME_INFO_LANGUAGE_MODIFY,mLLResumeInfoLanguage.getTvBlankSpacesValueString(),mLLResumeInfoLanguageCer.getTvBlankSpacesValueString());
            }
        });
        mLLActionDeleteLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog: the first button only dismisses it, while the second
                // dismisses it and then deletes.
                final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity())
                        .title("请确认").content("是否刪除语言水平")
                        .showAnim(new Swing())
                        .btnText("取消", "确定");

                mAppBaseConfirmDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                                // The deletion is identified only by the displayed language name.
                                mViewModel.deleteLanguage(mLLResumeInfoLanguage.getTvBlankSpacesValueString());
                            }
                        }
                );
                mAppBaseConfirmDialog.show();
            }
        });
        mLLActionModifyLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Language and level are required, each checked in turn with its own toast; the
                // certificate text may be empty and is sent as it is.
                if(AppTextHelper.isEmpty(mLLResumeInfoLanguage.getTvBlankSpacesValueString())){
                    AppToastHelper.error("请先选择语言");
                    return;
                }
                if(AppTextHelper.isEmpty(mLLResumeInfoLanguageStatus.getTvBlankSpacesValueString())){
                    AppToastHelper.error("请选择熟练度");
                    return;
                }
                mViewModel.modifyLanguage(mLLResumeInfoLanguage.getTvBlankSpacesValueString(),mLLResumeInfoLanguageStatus.getTvBlankSpacesValueString(),mLLResumeInfoLanguageCer.getTvBlankSpacesValueString());
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Reads the serialized entry; the language, level and certificate rows are then filled
        // from its name, level and cert.
        mResumeInfoLanguage = (ResumeInfoLanguage) bundle.getSerializable(ResumeInfoLanguageModifyActivity.ARGUMENT_CLASS_RESUMEINFO_LANGUAGE);
        mLLResumeInfoLanguage.setBlankSpacesValue(mResumeInfoLanguage.getName());
        mLLResumeInfoLanguageStatus.setBlankSpacesValue(mResumeInfoLanguage.getLevel());
        mLLResumeInfoLanguageCer.setBlankSpacesValue(mResumeInfoLanguage.getCert());
        // The certificate row is shown only when AppDataProvider lists at least one certificate
        // for this language name. When it is hidden it still holds the cert text, which the save
        // button sends.
        if(!AppCollectionHelper.isEmpty(AppDataProvider.getInstance().getCertificates(mResumeInfoLanguage.getName()))){
            mLLResumeInfoLanguageCer.setVisibility(View.VISIBLE);
        }else {
            mLLResumeInfoLanguageCer.setVisibility(View.GONE);
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so data is read only after the list activity
        // reports RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_RESUME_INFO_LANGUAGE_MODIFY:
                // The "certs" extra replaces the certificate row text as a whole.
                String certs = data.getStringExtra("certs");
                mLLResumeInfoLanguageCer.setBlankSpacesValue(certs);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        // Layout that holds the five views bound by the ViewBinding class.
        return R.layout.resume_info_language_modify_fragment;
    }

    @Override
    protected int getTitleId() {
        // Title layout id given to the base fragment, which uses it alongside initTitleBar.
        return R.layout.app_base_title_white_full;
    }
}
