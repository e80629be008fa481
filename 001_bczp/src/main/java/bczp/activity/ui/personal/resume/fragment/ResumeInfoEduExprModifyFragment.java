/*
 * Edits one education entry of a resume. The entry arrives serialized in the fragment arguments,
 * and a JSON snapshot of it is kept. Pickers and child screens started for a result write each
 * choice both into the bean and into the matching row. Save checks the visible rows and hands the
 * bean to the view model. The view model's LiveData reports whether a save or delete succeeded;
 * each success posts a ResumeChangeEvent, returns a result to the host activity and finishes it.
 * On back, the current JSON is compared with the snapshot to decide whether to ask before leaving.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSchoolActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelectMajorActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.picker.AppWheelPickerEduDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 教育经历编辑Fragment
 */
public class ResumeInfoEduExprModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {
    /**
     * 选择学校
     */
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME = 1;
    /**
     * 选择专业
     */
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION = 2;
    /**
     * 编辑在校经历
     */
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT = 3;

    /**
     * The entry being edited, shared by every listener here. Pickers and result callbacks change
     * it, save and delete send it or its id to the view model, and onTurnBack serializes it to
     * detect edits.
     */
    Resume.EducationListBean mEducationListBean;

    @BindView(R.id.ll_action_delete_edu_expr)
    RoundTextView mLLActionDeleteEduExpr;
    @BindView(R.id.ll_user_edu_experience_school_name)
    AppBlankSpacesView mLLUserEduExperienceSchoolName;
    @BindView(R.id.ll_user_edu_experience_out_time)
    AppBlankSpacesView mLLUserEduExperienceOutTime;
    @BindView(R.id.ll_user_edu_experience_education)
    AppBlankSpacesView mLLUserEduExperienceEducation;
    @BindView(R.id.ll_user_edu_experience_profession)
    AppBlankSpacesView mLLUserEduExperienceProfession;
    @BindView(R.id.ll_user_edu_expr)
    AppBlankSpacesView mLLUserEduExpr;
    @BindView(R.id.tv_save)
    RoundTextView mTvSave;
    @BindView(R.id.tv_step_tip)
    TextView mTvStepTip;

    /**
     * The arguments must carry the serialized entry under
     * ResumeInfoEduExprModifyActivity.ARGUMENT_CLASS_EDUCATIONLISTBEAN, because initArguments
     * reads it from there and initData calls its getters directly.
     */
    public static ResumeInfoEduExprModifyFragment newInstance(Bundle args) {
        ResumeInfoEduExprModifyFragment fragment = new ResumeInfoEduExprModifyFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * JSON of the entry as it was received. Because the whole serialized bean is compared, any
     * field changed through a picker counts as an unsaved edit. That includes the fields that are
     * cleared when a new education level is chosen.
     */
    private String mOriginDataStr;

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mEducationListBean = (Resume.EducationListBean) bundle.getSerializable(ResumeInfoEduExprModifyActivity.ARGUMENT_CLASS_EDUCATIONLISTBEAN);
        // The snapshot is taken from the bean before any listener can change it, so it holds the
        // state on entry.
        mOriginDataStr = GsonConvert.toJson(mEducationListBean);
    }

    @Override
    protected void initTitleBar(View barRootView) {
        super.initTitleBar(barRootView);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // 删除经历数据
        mViewModel.getResumeInfoEduExprDeleteStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts. On success the result Intent carries action 2 and no
                // entry, so the caller can tell a deletion from an edit (action 1). The keyboard
                // is hidden before the activity finishes.
                if (aBoolean) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 2);
                    intent.putExtras(bundle);
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        // 编辑经历数据
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On a successful save the result carries action 1 and the edited bean, under the
                // same key used for input, so the caller receives the updated entry.
                if (aBoolean) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 1);
                    bundle.putSerializable(ResumeInfoEduExprModifyActivity.ARGUMENT_CLASS_EDUCATIONLISTBEAN,
                            mEducationListBean);
                    intent.putExtras(bundle);
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // 专业、在校经历默认不显示
        mLLUserEduExperienceProfession.setVisibility(View.GONE);
        mLLUserEduExpr.setVisibility(View.GONE);
        mTvStepTip.setVisibility(View.GONE);
        // Visibility follows the numeric educational id. Any id above 20 shows school name and
        // graduation time. Exactly 30 stops there; any other id above 20 also shows profession,
        // school experience and the step tip. For example, "30" leaves profession hidden and "50"
        // shows every row. An empty id, or one of 20 or below, leaves those two rows at their
        // layout visibility. The id must be numeric text, because parseInt throws otherwise.
        if (!AppTextHelper.isEmpty(mEducationListBean.getEducationalId())) {
            if (Integer.parseInt(mEducationListBean.getEducationalId()) > 20) {
                if (Integer.parseInt(mEducationListBean.getEducationalId()) == 30) {
                    mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                    mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                } else {
                    mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                    mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                    mLLUserEduExperienceProfession.setVisibility(View.VISIBLE);
                    mLLUserEduExpr.setVisibility(View.VISIBLE);
                    mTvStepTip.setVisibility(View.VISIBLE);
                }
            }
        }
        // 学校名称
        mLLUserEduExperienceSchoolName.setBlankSpacesValue(mEducationListBean.getSchool());
        // 选择学校
        mLLUserEduExperienceSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen school comes back through onActivityResult under request code 1.
                ResumeInfoSchoolActivity.show(ResumeInfoEduExprModifyFragment.this, ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME);
            }
        });

        // 毕业年份
        mLLUserEduExperienceOutTime.setBlankSpacesValue(mEducationListBean.getGraduationDateStr());
        mLLUserEduExperienceOutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
                dialog.setMinDateString("");
                dialog.setMaxDateString(AppTimeHelper.getReduceYearDate(-5));
                // With no saved date, the wheel opens on "/07" appended to
                // AppTimeHelper.getNowYear(); otherwise it opens on the stored display string.
                if (AppTextHelper.isEmpty(mEducationListBean.getGraduationDateStr())) {
                    dialog.setSelectDateString(AppTimeHelper.getNowYear() + "/07");
                } else {
                    dialog.setSelectDateString(mEducationListBean.getGraduationDateStr());
                }
                dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String value) {
                        // The picked value is stored both as the date and as its display string,
                        // so the two stay equal after a manual pick.
                        mEducationListBean.setGraduationDate(value);
                        mEducationListBean.setGraduationDateStr(value);

                        mLLUserEduExperienceOutTime.setBlankSpacesValue(value);
                    }
                });
                dialog.showCustom();
            }
        });

        // 选择学历
        if (!AppTextHelper.isEmpty(mEducationListBean.getEducationalId())
                && Integer.valueOf(mEducationListBean.getEducationalId()) > 40) {
            // Ids above 40 show the level name and the academic structure joined by " • "; all
            // other ids show the level name alone.
            mLLUserEduExperienceEducation.setBlankSpacesValue(
                    mEducationListBean.getEducational() + " • " +
                            mEducationListBean.getAcademicStructure());
        } else {
            mLLUserEduExperienceEducation.setBlankSpacesValue(
                    mEducationListBean.getEducational());
        }
        mLLUserEduExperienceEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerEduDialog dialog = new AppWheelPickerEduDialog(getActivity());
                // The dialog is seeded with the current level pair and academic-structure pair, so
                // it opens on them.
                dialog.setDataInfo(new DataInfo(
                        mEducationListBean.getEducationalId(),
                        mEducationListBean.getEducational()));
                dialog.setDataInfo2(new DataInfo(
                        mEducationListBean.getAcademicStructureId(),
                        mEducationListBean.getAcademicStructure()));
                dialog.setOnDataInfoSelectListener(new AppWheelPickerEduDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo info, DataInfo dataInfo) {
                        // Choosing any level, even the same one again, resets school, graduation
                        // date, specialty and school experience in both the bean and the rows. It
                        // also hides the optional rows before the visibility rule is applied
                        // again.
                        mLLUserEduExperienceProfession.setVisibility(View.GONE);
                        mLLUserEduExpr.setVisibility(View.GONE);
                        mTvStepTip.setVisibility(View.GONE);
                        mEducationListBean.setSchool("");
                        mEducationListBean.setGraduationDate("");
                        mEducationListBean.setGraduationDateStr("");
                        mEducationListBean.setSpecialty("");
                        mEducationListBean.setSchoolExpr("");
                        mLLUserEduExperienceSchoolName.setBlankSpacesValue("");
                        mLLUserEduExperienceOutTime.setBlankSpacesValue("");
                        mLLUserEduExperienceProfession.setBlankSpacesValue("");
                        mLLUserEduExpr.setBlankSpacesValue("");

                        // Same thresholds as in initData, now applied to the picked id: above 20
                        // shows school and time, 30 stops there, and any other such id also shows
                        // profession, experience and the step tip.
                        if (Integer.valueOf(info.getId()) > 20) {
                            if (Integer.valueOf(info.getId()) == 30) {
                                mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                                mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                            } else {
                                mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                                mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                                mLLUserEduExperienceProfession.setVisibility(View.VISIBLE);
                                mLLUserEduExpr.setVisibility(View.VISIBLE);
                                mTvStepTip.setVisibility(View.VISIBLE);
                            }
                        }

                        // Only levels above 40 keep the second wheel's structure. For all others
                        // the structure id becomes "0" and its name empty, so an old structure is
                        // not saved with the new level.
                        if (Integer.valueOf(info.getId()) > 40) {
                            mEducationListBean.setAcademicStructureId(dataInfo.getId());
                            mEducationListBean.setAcademicStructure(dataInfo.getName());
                            mLLUserEduExperienceEducation.setBlankSpacesValue(info.getName()
                                    + " • " + dataInfo.getName());
                        } else {
                            mEducationListBean.setAcademicStructureId("0");
                            mEducationListBean.setAcademicStructure("");
                            mLLUserEduExperienceEducation.setBlankSpacesValue(info.getName());
                        }
                        // The graduation date cleared above is refilled with a default that
                        // ResumeInfoDataProvider derives from the chosen level id and the account
                        // age. The default is written to both date fields.
                        String time = ResumeInfoDataProvider.getResumeInfoEducationOutTime(info.getId(),
                                AppAccountHelper.getAccountInfo().getAge());
                        mLLUserEduExperienceOutTime.setBlankSpacesValue(time);
                        mEducationListBean.setGraduationDate(time);
                        mEducationListBean.setGraduationDateStr(time);

                        // Level name and id are written last; the rules above read the picked id
                        // from info, not from the bean.
                        mEducationListBean.setEducational(info.getName());
                        mEducationListBean.setEducationalId(info.getId());
                    }
                });
                dialog.showCustom();
            }
        });

        // 专业
        mLLUserEduExperienceProfession.setBlankSpacesValue(mEducationListBean.getSpecialty());
        // 选择专业
        mLLUserEduExperienceProfession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current specialty to the major screen; the choice comes back under
                // request code 2.
                ResumeInfoSelectMajorActivity.show(ResumeInfoEduExprModifyFragment.this,
                        mEducationListBean.getSpecialty(), ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION);
            }
        });

        // 在校经历
        mLLUserEduExpr.setBlankSpacesValue(mEducationListBean.getSchoolExpr());
        // 编辑在校经历
        mLLUserEduExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text currently shown in the row, not the bean field. The edited text
                // comes back under request code 3.
                ResumeInfoEduContentModifyActivity.show(mFragment, ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT,
                        mLLUserEduExpr.getTvBlankSpacesValueString());
            }
        });

        // 删除教育经历
        mLLActionDeleteEduExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());

                mAppBaseConfirmDialog.title("请确认")
                        .content("是否刪除教育经历")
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
                                // Only the confirm button deletes, using the entry id. The outcome
                                // arrives through the delete-state LiveData observed in
                                // initLifeCycles, which closes the screen.
                                mAppBaseConfirmDialog.dismiss();
                                mViewModel.deleteResumeInfoEduExpr(mEducationListBean.getId());
                            }
                        }
                );

                mAppBaseConfirmDialog.show();
            }
        });

        // 保存编辑
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each check reads the row's displayed text and is skipped when the row is GONE,
                // so hidden rows never block saving. The checks run in the order school, level,
                // profession, graduation year; the first failure shows its toast and stops.
                if (AppTextHelper.isEmpty(mLLUserEduExperienceSchoolName.getTvBlankSpacesValueString()) &&
                        mLLUserEduExperienceSchoolName.getVisibility() != View.GONE) {
                    AppToastHelper.error("请选择学校");
                    return;
                }

                if (AppTextHelper.isEmpty(mLLUserEduExperienceEducation.getTvBlankSpacesValueString()) &&
                        mLLUserEduExperienceEducation.getVisibility() != View.GONE) {
                    AppToastHelper.error("请选择学历");
                    return;
                }

                if (mLLUserEduExperienceProfession.getVisibility() != View.GONE &&
                        AppTextHelper.isEmpty(mLLUserEduExperienceProfession.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入专业");
                    return;
                }

                if (AppTextHelper.isEmpty(mLLUserEduExperienceOutTime.getTvBlankSpacesValueString()) &&
                        mLLUserEduExperienceOutTime.getVisibility() != View.GONE) {
                    AppToastHelper.error("请选择毕业年份");
                    return;
                }

                // The bean already holds every picked value, so it is sent as is. The screen
                // closes only when the modify-state LiveData reports true.
                mViewModel.modifyResumeInfoEduExpr(mEducationListBean);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_edu_expr_modify_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        String finishDataStr = GsonConvert.toJson(mEducationListBean);
        // An unchanged serialization means nothing was edited, so CLOSE lets the back press
        // through at once.
        if (mOriginDataStr.equals(finishDataStr)) {
            return AppTurnBackHelper.BackPress.CLOSE;
        }

        // Otherwise a confirm dialog opens and CANCEL is returned, which consumes the back press.
        // Only the confirm button finishes the activity, which drops the edits.
        final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());

        mAppBaseConfirmDialog.title("温馨提示")
                .content("你所编辑的内容尚未保存，是否确定退出？")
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
                        getActivity().finish();
                    }
                }
        );

        mAppBaseConfirmDialog.show();

        return AppTurnBackHelper.BackPress.CANCEL;
    }

    /**
     * 页面回调处理，需要开发者自己处理开发者自定义的请求结果信息
     *
     * @param requestCode 请求代号
     * @param resultCode  返回的结果码
     * @param data        返回的 Intent 对象，Intent 对象里面包含了一些键值信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen closed without RESULT_OK leaves the entry unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Each request code updates one bean field and its row: 1 sets the school name, 2 the
        // specialty, and 3 the school experience, which is read from the
        // "blank_spaces_large_value" extra.
        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME) {
            String schoolName = data.getStringExtra(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME);
            mEducationListBean.setSchool(schoolName);
            mLLUserEduExperienceSchoolName.setBlankSpacesValue(schoolName);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION) {
            String majorName = data.getStringExtra(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME);
            mEducationListBean.setSpecialty(majorName);
            mLLUserEduExperienceProfession.setBlankSpacesValue(majorName);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT) {
            String schoolExpr = data.getStringExtra("blank_spaces_large_value");
            mEducationListBean.setSchoolExpr(schoolExpr);
            mLLUserEduExpr.setBlankSpacesValue(schoolExpr);
        }
    }
}
