/*
 * Collects one new work-experience entry for a résumé and returns it to the calling activity once
 * it has been stored. initData builds an empty Resume.ExperienceListBean tied to the passed résumé
 * and wires each row to a picker or an editor screen. Picker callbacks and onActivityResult write
 * each answer both into that bean and into the visible row. The title-bar save button checks the
 * visible rows and then hands the bean to the view model. The LiveData observers in initLifeCycles
 * react to the view model's replies: they finish with the saved entry, show a tactics tip, and
 * keep the block-company toggle in step with the block list.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.main.AIAnalysisActivity;
import bczp.activity.ui.main.AIAnalysisHistory;
import bczp.activity.ui.personal.blockcompany.BlockCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.model.AbsApiResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.ToggleButton;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作经历添加
 */
public class ResumeInfoWorkExprAddFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * 启动请求码
     * 工作经历-公司名称
     */
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME = 1;
    /**
     * 启动请求码
     * 工作经历-公司职位
     */
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB = 2;
    /**
     * 启动请求码
     * 工作经历-离职原因
     */
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON = 3;
    /**
     * 启动请求码
     * 工作经历-工作内容
     */
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT = 4;

    /**
     * 公司名称
     */
    @BindView(R.id.ll_user_work_experience_company_name)
    AppBlankSpacesView mLLUserWorkExperienceCompanyName;

    /**
     * 公司职位
     */
    @BindView(R.id.ll_user_work_experience_company_job)
    AppBlankSpacesView mLLUserWorkExperienceCompanyJob;

    /**
     * 入职时间
     */
    @BindView(R.id.tv_start_time)
    TextView mTvWorkStartTime;

    /**
     * 离职时间 / 至今
     */
    @BindView(R.id.tv_end_time)
    TextView mTvWorkEndTime;

    /**
     * 离职原因
     */
    @BindView(R.id.ll_user_work_experience_reason)
    AppBlankSpacesView mLLUserWorkExperienceReason;

    /**
     * 工作内容
     */
    @BindView(R.id.ll_user_work_experience_work_content)
    AppBlankSpacesView mLLUserWorkExperienceWorkContent;

    /**
     * 跳转到策略库详情
     */
    @BindView(R.id.rl_tip)
    RelativeLayout mLLJumpTacticDetail;

    /**
     * 黑名单屏蔽
     */
    @BindView(R.id.tb_block_ent)
    ToggleButton mToggleButton;

    /**
     * 企业屏蔽list
     */
    List<String> mBlockList = new ArrayList<>();

    /* -- 简历信息 -- Argument */

    /**
     * 简历信息传递
     */
    Resume mResume;

    /* -- 简历经历 */

    /**
     * 简历经历
     */
    Resume.ExperienceListBean mExperienceListBean;

    /**
     * Attaches the bundle as fragment arguments; initArguments later reads the Resume from it
     * under ResumeInfoWorkExprAddActivity.ARGUMENT_CLASS_RESUME.
     */
    public static ResumeInfoWorkExprAddFragment newInstance(Bundle bundle) {
        ResumeInfoWorkExprAddFragment fragment = new ResumeInfoWorkExprAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 工作内容返回的AI分析记录
     */
    private ArrayList<AIAnalysisHistory> mAIAnalysisHistories;

    /**
     * Turns the title bar's right text into a save button that validates the form before any
     * request is made.
     */
    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mRightTitle.setText("保存");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks stop at the first blank field and show a toast for it, in this order:
                // company name, job, start time, end time, work content. The leaving reason is
                // optional and is not checked.
                String mCompanyName = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(mCompanyName)) {
                    AppToastHelper.error("请输入公司名称");
                    return;
                }

                String mCompanyJob = mLLUserWorkExperienceCompanyJob.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(mCompanyJob)) {
                    AppToastHelper.error("请输入担任职位");
                    return;
                }

                // The two dates are read from the TextViews rather than the bean, because the
                // picker callbacks fill both with the same year-month string.
                String mStartTime = mTvWorkStartTime.getText().toString();
                if (AppTextHelper.isEmpty(mStartTime)) {
                    AppToastHelper.error("请选择入职时间");
                    return;
                }

                String mEndTime = mTvWorkEndTime.getText().toString();
                if (AppTextHelper.isEmpty(mEndTime)) {
                    AppToastHelper.error("请选择离职时间");
                    return;
                }

                String mWorkContent = mLLUserWorkExperienceWorkContent.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(mWorkContent)) {
                    AppToastHelper.error("请输入工作内容");
                    return;
                }

                // What is sent is mExperienceListBean, not the strings checked above, so the bean
                // must have been filled by the picker callbacks and onActivityResult.
                mViewModel.addResumeInfoWorkExpr(mExperienceListBean);
            }
        });
    }


    /**
     * Registers all four view-model observers with this fragment as lifecycle owner, so replies
     * are only delivered while the fragment is active.
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Runs when the view model reports a saved entry and finishes the flow. It hides the
        // keyboard, links any AI records to the new id, returns the bean and posts a change event.
        mViewModel.getResumeInfoWorkExprAddStateLiveData().observe(this, new Observer<Resume.ExperienceListBean>() {
            @Override
            public void onChanged(final Resume.ExperienceListBean experienceListBean) {
                // 关闭软键盘
                AppSystemHelper.hideSoftKeyboard(getActivity());

                // AI analysis records exist only if the work-content editor returned them, so the
                // log update is skipped when the user never used it.
                if (!AppCollectionHelper.isEmpty(mAIAnalysisHistories)) {
                    // 添加AI记录
                    mViewModel.updateAILog(mAIAnalysisHistories, experienceListBean.getId());
                }

                // Copies the id from the reply into the local bean, so the bean returned to the
                // caller carries the id alongside the fields entered here.
                mExperienceListBean.setId(experienceListBean.getId());

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(ResumeInfoWorkExprAddActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN, mExperienceListBean);
                intent.putExtras(bundle);

                // 列表工作经历发送EventBus 2
                ResumeChangeEvent resumeChangeEvent = new ResumeChangeEvent();
                // Change item 2 marks the work-experience list, so listeners holding the résumé
                // know which section to refresh.
                resumeChangeEvent.mChangeItem = 2;
                EventBus.getDefault().post(resumeChangeEvent);

                // The result must be set before finish(), or the caller receives no RESULT_OK and
                // no bean.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        // 策略名
        mViewModel.getTacticsItemLiveData().observe(this, new Observer<TacticsItem>() {
            @Override
            public void onChanged(final TacticsItem tacticsItem) {
                // A null item hides the tip row. A non-null item shows the row and opens its
                // lesson detail on click.
                if (tacticsItem != null) {
                    mLLJumpTacticDetail.setVisibility(View.VISIBLE);
                    mLLJumpTacticDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LessonVideoDetailActivity.show(getActivity(), tacticsItem);
                        }
                    });
                } else {
                    mLLJumpTacticDetail.setVisibility(View.GONE);
                }
            }
        });

        // 黑名单添加
        mViewModel.getBlockEntLiveData().observe(this, new Observer<AbsApiResponse>() {
            @Override
            public void onChanged(AbsApiResponse absApiResponse) {
                // On a failed block add or remove, only the server message is shown. On success
                // the block list is reloaded, and that reload sets the toggle through the next
                // observer.
                if (!absApiResponse.isSuccessStatusCode()) {
                    AppToastHelper.error(absApiResponse.getMessage());
                } else {
                    mViewModel.loadBlockEnt();
                }
            }
        });

        // 黑名单
        mViewModel.getBlockEntListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // Keeps the latest list for the limit check in the toggle click handler. The
                // toggle is on only when the current company name is one of the blocked names. For
                // example, with ["A","B"] and company "B" it is on; with company "C", a blank
                // company or an empty list it is off.
                mBlockList = strings;
                if (AppCollectionHelper.isEmpty(strings)) {
                    mToggleButton.setToggleOff();
                } else {
                    String tvBlankSpacesValueString = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                    if (AppTextHelper.isEmpty(tvBlankSpacesValueString)) {
                        mToggleButton.setToggleOff();
                    } else {
                        if (strings.contains(tvBlankSpacesValueString)) {
                            mToggleButton.setToggleOn();
                        } else {
                            mToggleButton.setToggleOff();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_work_expr_add_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    /**
     * Only the résumé is read here. initData dereferences mResume, so it must be in the bundle or
     * initData throws.
     */
    @Override
    protected void initArguments(final Bundle bundle) {
        super.initArguments(bundle);
        mResume = (Resume) bundle.getSerializable(ResumeInfoWorkExprAddActivity.ARGUMENT_CLASS_RESUME);
    }

    /**
     * Creates the bean that the save button sends, bound to the résumé through its resSn, and
     * attaches every field's click handler.
     */
    @Override
    protected void initData() {
        super.initData();

        mViewModel.getTacticsEnter("2");

        mExperienceListBean = new Resume.ExperienceListBean();
        mExperienceListBean.setResSn(mResume.getResSn());

        // 公司名称
        mLLUserWorkExperienceCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current company so the editor can prefill it. The answer comes back
                // in onActivityResult under request code 1.
                ResumeInfoCompanyActivity.show(ResumeInfoWorkExprAddFragment.this, mExperienceListBean.getCompany(), ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME);
            }
        });
        // 公司职位
        mLLUserWorkExperienceCompanyJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packs the row label and the bean's current job into an AppBlankSpaces for the
                // generic single-line editor. The result returns as "blank_spaces_value".
                AppBlankSpaces mBlankSpaces = new AppBlankSpaces();
                mBlankSpaces.setBlankSpacesName(mLLUserWorkExperienceCompanyJob.getTvBlankSpacesNameString());
                mBlankSpaces.setBlankSpacesValue(mExperienceListBean.getJob());
                AppBlankSpacesActivity.show(ResumeInfoWorkExprAddFragment.this, ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB, mBlankSpaces);
            }
        });

        // 入职时间
        mTvWorkStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start picker's upper bound is the end field's text and its lower bound is
                // left empty. The end picker below uses the start text as its lower bound, so each
                // picker is limited by the other date.
                AppYMTimeWheelPickerDialog mEducationTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                mEducationTimeWheelPickerDialog.setMinDateString("");
                mEducationTimeWheelPickerDialog.setMaxDateString(mTvWorkEndTime.getText().toString());
                mEducationTimeWheelPickerDialog.setSelectDateString(mTvWorkStartTime.getText().toString());
                mEducationTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String ym) {
                        // The bean and the label get the same year-month text. The save check
                        // reads the label, while the request uses the bean.
                        mExperienceListBean.setResHireDateStr(ym);
                        mTvWorkStartTime.setText(ym);
                    }
                });
                mEducationTimeWheelPickerDialog.showCustom();
            }
        });
        // 至今
        mTvWorkEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mirror of the start picker: the lower bound is the chosen start date, the
                // upper bound is empty, and the picker is set to its NOW mode for the "至今" option.
                AppYMTimeWheelPickerDialog mEducationTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                mEducationTimeWheelPickerDialog.setMinDateString(mTvWorkStartTime.getText().toString());
                mEducationTimeWheelPickerDialog.setMaxDateString("");
                mEducationTimeWheelPickerDialog.setSelectDateString(mTvWorkEndTime.getText().toString());
                mEducationTimeWheelPickerDialog.setMODE(AppTimeWheelPickerMode.NOW);
                mEducationTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String ym) {
                        mExperienceListBean.setResDepartureDateStr(ym);
                        mTvWorkEndTime.setText(ym);
                    }
                });
                mEducationTimeWheelPickerDialog.showCustom();
            }
        });

        // 离职原因
        mLLUserWorkExperienceReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the job row, this prefills from the visible row value. The answer is
                // optional and comes back as "blank_spaces_large_value" under request code 3.
                AppBlankSpacesLarge mBlankSpacesLarge = new AppBlankSpacesLarge();
                mBlankSpacesLarge.setBlankSpacesName(mLLUserWorkExperienceReason.getTvBlankSpacesNameString());
                mBlankSpacesLarge.setBlankSpacesValue(mLLUserWorkExperienceReason.getTvBlankSpacesValueString());
                mBlankSpacesLarge.setBlankSpacesRequire(false);
                // 文字限制50字
                mBlankSpacesLarge.setBlankSpacesValueMaxCount(50);
                AppBlankSpacesLargeActivity.show(ResumeInfoWorkExprAddFragment.this, ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON, mBlankSpacesLarge);
            }
        });
        // 工作内容
        mLLUserWorkExperienceWorkContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole bean so the content editor sees the entry being built. It
                // returns the text and any AI analysis records under request code 4.
                ResumeInfoWorkContentModifyActivity.show(ResumeInfoWorkExprAddFragment.this, ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT, mExperienceListBean);
            }
        });

        // 屏蔽该企业
        mToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocking needs a company name because the name itself is the block-list entry.
                String tvBlankSpacesValueString = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(tvBlankSpacesValueString)) {
                    AppToastHelper.error("请输入公司名称");
                    return;
                }

                // If the toggle is on, the company is already blocked and a tap removes it. If it
                // is off, a tap tries to add it.
                boolean feature = mToggleButton.getToggleState();
                if (feature) {
                    mViewModel.removeBlockEnt(tvBlankSpacesValueString);
                } else {
                    // Adding stops at five entries. With five names already listed, the dialog
                    // offers to open the block list; with four, or an empty list, the name is
                    // added directly.
                    if (!AppCollectionHelper.isEmpty(mBlockList)) {
                        if (mBlockList.size() >= 5) {
                            final AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(getActivity());
                            confirmDialog.content("当前屏蔽词已满5个，\n请删除后再编辑");
                            confirmDialog.btnText("取消", "去删除");

                            confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    confirmDialog.dismiss();
                                    return;
                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    confirmDialog.dismiss();
                                    // 跳转到黑名单列表
                                    BlockCompanyActivity.show(getContext());
                                }
                            });

                            confirmDialog.show();
                            return;
                        }
                    }
                    mViewModel.addBlockEnt(tvBlankSpacesValueString);
                }
            }
        });
    }

    /**
     * Reloads the block list on every resume, including the return from BlockCompanyActivity, so
     * removals made there reach mBlockList and the toggle.
     */
    @Override
    public void onResume() {
        super.onResume();

        mViewModel.loadBlockEnt();
    }

    /**
     * Only RESULT_OK replies are handled, so cancelling an editor leaves both the bean and the row
     * unchanged. Each request code updates one bean field and its row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 公司名称返回
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME) {
            // A missing extra gives null, which clears both the bean's company and the row.
            String stringExtra = data.getStringExtra(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME);
            mExperienceListBean.setCompany(stringExtra);
            mLLUserWorkExperienceCompanyName.setBlankSpacesValue(stringExtra);
        }
        // 新增工作经历职位
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB) {
            String stringExtra = data.getStringExtra("blank_spaces_value");
            mExperienceListBean.setJob(stringExtra);
            mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(stringExtra);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON) {
            String stringExtra = data.getStringExtra("blank_spaces_large_value");
            mExperienceListBean.setCause(stringExtra);
            mLLUserWorkExperienceReason.setBlankSpacesValue(stringExtra);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT) {
            String stringExtra = data.getStringExtra("blank_spaces_large_value");
            // The records are stored for the save observer, which links them to the saved entry's
            // id. If the editor returned none, this is null and that step is skipped.
            mAIAnalysisHistories = (ArrayList<AIAnalysisHistory>) data.getSerializableExtra(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORYLIST);
            XLog.e(GsonConvert.toJson(mAIAnalysisHistories));
            mExperienceListBean.setContent(stringExtra);
            mLLUserWorkExperienceWorkContent.setBlankSpacesValue(stringExtra);
        }
    }
}
