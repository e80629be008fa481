/*
 * Lets the user build one resume language entry: a language and a proficiency level are picked
 * from wheel pickers, and certificates are optionally picked on a separate list screen. The three
 * values are then submitted through the shared view model. The certificate row is shown or hidden
 * by whether AppDataProvider has certificates for the chosen language, and its value is cleared
 * each time the language changes. Certificate choices come back through onActivityResult as a
 * comma-joined string of ids. When the view model's modify-state LiveData emits, the host activity
 * finishes with RESULT_OK.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageCertListActivity;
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

import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

/**
 * 条件：<br/>
 * <p>
 * 1.输入框验证 <br/>
 */

public class ResumeInfoLanguageAddFragment extends BaseViewModelFragment<ResumeManageViewModel> {
    /**
     * Request code used when opening the certificate list; onActivityResult matches on it to read
     * the returned "certs" extra.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_LANGUAGE_MODIFY = 1;
    /**
     * Row showing the chosen language; its text is the language value read for validation, for the
     * certificate screen and for submission.
     */
    @BindView(R.id.ll_resume_info_language)
    AppBlankSpacesView mLLResumeInfoLanguage;
    /**
     * Row showing the proficiency level, filled from the ResumeComputerLevel picker list.
     */
    @BindView(R.id.ll_resume_info_language_status)
    AppBlankSpacesView mLLResumeInfoLanguageStatus;
    /**
     * Row holding the comma-joined certificate ids; it is hidden when the chosen language has no
     * certificates.
     */
    @BindView(R.id.ll_resume_info_language_cer)
    AppBlankSpacesView mLLResumeInfoLanguageCer;
    /**
     * Submit button; it checks language and level before calling addLanguage.
     */
    @BindView(R.id.ll_action_add_language)
    RoundLinearLayout mLLActionAddLanguage;

    public static ResumeInfoLanguageAddFragment newInstance() {
        return new ResumeInfoLanguageAddFragment();
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Any emitted value, true or false, finishes the activity with RESULT_OK; the Boolean
        // itself is never inspected.
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean resumeInfoModifyState) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_language_add_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initData() {
        super.initData();
        mLLResumeInfoLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                dialog.setDataInfos(mViewModel.getLanguageDatas());
                // The current row text is used as both id and name of the preselected entry, so
                // reopening the picker starts on the language already chosen.
                DataInfo dataInfo = new DataInfo(mLLResumeInfoLanguage.getTvBlankSpacesValueString(), mLLResumeInfoLanguage.getTvBlankSpacesValueString());
                dialog.setDataInfo(dataInfo);
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        mLLResumeInfoLanguage.setBlankSpacesValue(dataInfo.getName());
                        // Clearing the certificates on every language pick keeps ids chosen for an
                        // earlier language from being submitted with the new one.
                        mLLResumeInfoLanguageCer.setBlankSpacesValue("");
                        // 判断自身该语言下是否有证书，有则显示，无则隐藏
                        List<DataInfo> dataInfos = AppDataProvider.getInstance().getCertificates(dataInfo.getName());
                        if (!AppCollectionHelper.isEmpty(dataInfos)) {
                            mLLResumeInfoLanguageCer.setVisibility(View.VISIBLE);
                        } else {
                            mLLResumeInfoLanguageCer.setVisibility(View.GONE);
                        }
                    }
                });
                dialog.showCustom();
            }
        });

        mLLResumeInfoLanguageStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // Proficiency choices come from ResumeInfoDataProvider; the loop preselects the
                // entry whose name equals the row's current text, by that entry's id. If nothing
                // matches, for example before any level is chosen, no preselection is set.
                dialog.setDataInfos(ResumeInfoDataProvider.getResumeComputerLevel());
                for (DataInfo dataInfo : ResumeInfoDataProvider.getResumeComputerLevel()) {
                    if (dataInfo.getName().equals(mLLResumeInfoLanguageStatus.getTvBlankSpacesValueString())) {
                        DataInfo dataInfo1 = new DataInfo(dataInfo.getId(), mLLResumeInfoLanguageCer.getTvBlankSpacesValueString());
                        dialog.setDataInfo(dataInfo1);
                    }
                }
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        mLLResumeInfoLanguageStatus.setBlankSpacesValue(dataInfo.getName());
                    }
                });
                dialog.showCustom();
            }
        });

        mLLResumeInfoLanguageCer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The certificate list depends on the language, so it cannot open until one is
                // chosen. The current certificate ids are passed along so the ones already chosen
                // start checked.
                if (AppTextHelper.isEmpty(mLLResumeInfoLanguage.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请先选择语言");
                    return;
                }
                ResumeInfoLanguageCertListActivity.show(mFragment,
                        ARGUMENT_REQUEST_CODE_RESUME_INFO_LANGUAGE_MODIFY, mLLResumeInfoLanguage.getTvBlankSpacesValueString(),
                        mLLResumeInfoLanguageCer.getTvBlankSpacesValueString());
            }
        });

        mLLActionAddLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Language and then proficiency are required, checked in that order so only the
                // first missing one is reported; certificates are optional.
                if (AppTextHelper.isEmpty(mLLResumeInfoLanguage.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请先选择语言");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLResumeInfoLanguageStatus.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择熟练度");
                    return;
                }
                // The screen is not closed here; closing waits for the modify-state LiveData
                // observed in initLifeCycles.
                mViewModel.addLanguage(mLLResumeInfoLanguage.getTvBlankSpacesValueString(),
                        mLLResumeInfoLanguageStatus.getTvBlankSpacesValueString(),
                        mLLResumeInfoLanguageCer.getTvBlankSpacesValueString());
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled certificate screen leaves the certificate row as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_RESUME_INFO_LANGUAGE_MODIFY:
                // The certificate screen returns checked ids joined by commas, for example "3,7".
                // Choosing none replaces the row with an empty value.
                String certs = intent.getStringExtra("certs");
                mLLResumeInfoLanguageCer.setBlankSpacesValue(certs);
                break;
        }
    }
}
