/*
 * Shows and edits the first step of completing a job-seeker resume, keeping every value in one
 * RegisterInfo held by the fragment. initData, and onResume when a per-IM-id flag in AppConfig is
 * set, ask the LoginViewModel for that record. The register-info observer copies it into the form
 * rows and attaches each row's click handler, so the rows respond only after the first record
 * arrives. Edits come back either from inline wheel-picker dialogs or from child screens, whose
 * results onActivityResult writes into the same RegisterInfo. The next button checks the fields in
 * a fixed order and then asks the view model to save; the action LiveData then opens step two, and
 * step two's OK result closes this screen's activity with RESULT_OK. A title-bar button asks for
 * storage permission, lets the user pick a resume file and hands it to the view model for upload.
 */
package bczp.activity.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.activity.PerfectResumeStep2Activity;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.select.activity.SelectAddressActivity;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.tuicore.util.FileUtil;

import java.io.File;
import java.util.List;

/**
 * Fragment tied to LoginViewModel. mRegisterInfo stays null until the register-info LiveData first
 * emits, and every handler below reads or writes that one object. A fresh emission swaps in a new
 * object, and the rows are then redrawn from its values.
 */
public class PerfectResumeStepFragment1 extends BaseViewModelFragment<LoginViewModel> {

    //注册用户信息
    RegisterInfo mRegisterInfo;


    //返回模块选项ID
    public static final int ARGUMENT_REQUEST_CODE_NAME = 1;
    /**
     * Request codes 1 to 6 tell onActivityResult which child screen returned. Each must stay
     * distinct, because the result handler tests them one after another with separate if blocks
     * rather than a switch.
     */
    public static final int ARGUMENT_REQUEST_CODE_LIVE = 2;
    public static final int ARGUMENT_REQUEST_CODE_SELECT_INTENT_MULTIJOB = 3;
    public static final int ARGUMENT_REQUEST_CODE_SELECT_MULTICITY = 4;

    /**
     * Code 5 marks the return from step two. Code 6 marks the system file picker, whose result
     * carries a content Uri in getData rather than named extras.
     */
    public static final int ARGUMENT_REQUEST_CODE_NEXT = 5;
    public static final int ARGUMENT_REQUEST_CODE_ATTACH_RESUME = 6;
    /**
     * ButterKnife fills these fields from the layout of getContentLayoutId, so they can only be
     * used once the view is bound. The AppBlankSpacesView rows both show a value and provide the
     * text that the next-button checks read.
     */
    @BindView(R.id.ll_user_name)
    AppBlankSpacesView mLLUserName;
    @BindView(R.id.tv_resume_sex_male)
    RoundTextView mTvResumeSexMale;
    @BindView(R.id.tv_resume_sex_female)
    RoundTextView mTvResumeSexFemale;
    @BindView(R.id.ll_user_birthday)
    AppBlankSpacesView mLLUserBirthday;
    @BindView(R.id.ll_jw_type)
    AppBlankSpacesView mLLJwType;
    @BindView(R.id.ll_first_work_time)
    AppBlankSpacesView mLLFirstWorkTime;
    @BindView(R.id.ll_user_live)
    AppBlankSpacesView mLLUserLiveSpacesView;
    @BindView(R.id.ll_user_hope_jobcategory)
    AppBlankSpacesView mLLUserHopeJobCategory;
    @BindView(R.id.ll_user_intent_work_place)
    AppBlankSpacesView mLLUserIntentWorkPlace;
    @BindView(R.id.ll_user_intent_salary)
    AppBlankSpacesView mLLUserIntentSalary;
    @BindView(R.id.ll_action_next)
    RoundLinearLayout mLLActionNext;
    /**
     * Sign-out text. initLifeCycles makes it visible and wires it without waiting for the register
     * record.
     */
    @BindView(R.id.ll_action_signout)
    TextView mLLActionSignOut;

    /**
     * Factory that attaches the caller's Bundle as the fragment arguments. Nothing in this class
     * reads those arguments back.
     */
    public static PerfectResumeStepFragment1 newInstance(Bundle args) {
        PerfectResumeStepFragment1 fragment = new PerfectResumeStepFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.perfect_resume_step_fragment1;
    }

    @Override
    protected int getTitleId() {
        // Title layout. initTitleBar below hides its title and back icon and turns the right-hand
        // title into the resume upload button.
        return R.layout.app_base_title_white_full;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Answers the base class's back-press query with CANCEL for this step.
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Only the right-hand title stays in use. Hiding the back icon leaves this step with no
        // back arrow in its title bar.
        mTitle.setVisibility(View.GONE);
        //返回图标不需要显示
        mIvLeftBack.setVisibility(View.GONE);
        //右侧上传简历按钮
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("上传简历");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is requested through XXPermissions before any picker opens,
                // with a PermissionInterceptor attached to the request.
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The picker opens only when all requested storage permissions are
                                // granted. A partial grant arrives with all false and does
                                // nothing.
                                if (all) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    //指定以下类型
                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]
                                            {
                                                    "application/msword",
                                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                                    "application/pdf",
                                                    "image/png" ,"image/jpeg"
                                            }
                                    );
                                    intent.setType("*/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(intent, ARGUMENT_REQUEST_CODE_ATTACH_RESUME);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks for the record keyed by the signed-in account's resSn, turned into a String. The
        // answer arrives through getRegisterInfoLiveData, which initLifeCycles observes.
        mViewModel.getRegisterInfo(String.valueOf(AppAccountHelper.getAccount().getResSn()));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is stored per IM id and requests a reload when this screen comes back into
        // view. It is cleared before the fetch, so each time the flag is set it causes exactly one
        // refetch, not one on every resume.
        if (AppConfig.getRegisterNavigateMini(AppAccountHelper.getIMID())) {
            AppConfig.setRegisterNavigateMini(AppAccountHelper.getIMID(), false);
            mViewModel.getRegisterInfo(String.valueOf(AppAccountHelper.getAccount().getResSn()));
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The view model's action flag. A true value opens step two with the current record under
        // code 5; false does nothing.
        mViewModel.getActionLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean change) {
                if (change) {
                    PerfectResumeStep2Activity.show(mFragment, ARGUMENT_REQUEST_CODE_NEXT, mRegisterInfo);
                }
            }
        });

        mViewModel.getRegisterInfoLiveData().observe(this, new Observer<RegisterInfo>() {
            @Override
            public void onChanged(RegisterInfo registerInfo) {
                // Each emission replaces the held record and binds all rows and listeners again.
                // The listeners read the field, not a captured copy, so they always use the latest
                // object.
                mRegisterInfo = registerInfo;
                //姓名
                mLLUserName.setBlankSpacesValue(mRegisterInfo.getName());
                mLLUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                        appBlankSpaces.setBlankSpacesName(mLLUserName.getTvBlankSpacesNameString());
                        // Sends the row label and the current name to the generic text-entry
                        // screen, marked not required. The edited text comes back under code 1.
                        appBlankSpaces.setBlankSpacesRequire(false);
                        appBlankSpaces.setBlankSpacesValue(mRegisterInfo.getName());
                        AppBlankSpacesActivity.show(mFragment, ARGUMENT_REQUEST_CODE_NAME, appBlankSpaces);
                    }
                });

                //性别
                //性别男
                mTvResumeSexMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //修改背景颜色
                        mTvResumeSexMale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_b_color));
                        //修改边框颜色
                        mTvResumeSexMale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
                        //修改字体颜色
                        mTvResumeSexMale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));

                        //修改背景颜色
                        mTvResumeSexFemale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_color_white));
                        //修改边框颜色
                        mTvResumeSexFemale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_eeeeee));
                        //修改字体颜色
                        mTvResumeSexFemale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_aaaaaa));

                        // Sex is stored as code "1" with label 男; the female handler uses "2" and
                        // 女. Each handler restyles both buttons, so after a tap only the tapped
                        // one shows the primary colours.
                        mRegisterInfo.setSex("1");
                        mRegisterInfo.setSexStr("男");
                    }
                });

                //性别女
                mTvResumeSexFemale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //修改背景颜色
                        mTvResumeSexMale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_color_white));
                        //修改边框颜色
                        mTvResumeSexMale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_eeeeee));
                        //修改字体颜色
                        mTvResumeSexMale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_aaaaaa));

                        //修改背景颜色
                        mTvResumeSexFemale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_b_color));
                        //修改边框颜色
                        mTvResumeSexFemale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
                        //修改字体颜色
                        mTvResumeSexFemale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));

                        mRegisterInfo.setSex("2");
                        mRegisterInfo.setSexStr("女");
                    }
                });

                // performClick runs the handler above so the stored choice is painted on load. A
                // stored "0" leaves both buttons in their layout style, and the sex check at the
                // next button then fails.
                if ("1".equals(mRegisterInfo.getSex())) {
                    mTvResumeSexMale.performClick();
                }

                if ("2".equals(mRegisterInfo.getSex())) {
                    mTvResumeSexFemale.performClick();
                }


                //出生日期
                mLLUserBirthday.setBlankSpacesValue(mRegisterInfo.getBirthday());
                mLLUserBirthday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppYMTimeWheelPickerDialog ymTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                        // With no stored birthday the picker starts at 1990/1/1. The upper bound
                        // comes from getReduceYearDate(16), and the lower bound is passed as an
                        // empty string.
                        ymTimeWheelPickerDialog.setSelectDateString(AppTextHelper.isEmpty(mRegisterInfo.getBirthday()) ? "1990/1/1" : mRegisterInfo.getBirthday());
                        ymTimeWheelPickerDialog.setMaxDateString(AppTimeHelper.getReduceYearDate(16));
                        ymTimeWheelPickerDialog.setMinDateString("");
                        ymTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String timeInfo) {
                                mLLUserBirthday.setBlankSpacesValue(timeInfo);
                                // The picked text goes to both the row and the record. The
                                // next-button check reads the row, while the save sends the
                                // record.
                                mRegisterInfo.setBirthday(timeInfo);
                            }
                        });
                        ymTimeWheelPickerDialog.showCustom();

                    }
                });

                //实际身份
                mLLJwType.setBlankSpacesValue(mRegisterInfo.getJwTypeStr());
                mLLJwType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                        // The picker preselects the stored identity id and label. A selection
                        // updates the row text, jwType and jwTypeStr.
                        appWheelPickerDialog.setDataInfo(new DataInfo(mRegisterInfo.getJwType(), mRegisterInfo.getJwTypeStr()));
                        appWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoIdentityType());
                        appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                mLLJwType.setBlankSpacesValue(dataInfo.getName());
                                mRegisterInfo.setJwType(dataInfo.getId());
                                mRegisterInfo.setJwTypeStr(dataInfo.getName());
                                //当前是在校生或者是应届毕业生 首次参加工作时间隐藏
                                if ("在校学生".equals(dataInfo.getName()) || "应届毕业生".equals(dataInfo.getName())) {
                                    mLLFirstWorkTime.setVisibility(View.GONE);
                                    // Only the row's text is cleared here; the record's
                                    // firstWorkTime field keeps whatever value it had.
                                    mLLFirstWorkTime.setBlankSpacesValue("");
                                } else {
                                    mLLFirstWorkTime.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        appWheelPickerDialog.showCustom();
                    }
                });
                // Applies the same student-label rule to the loaded record, so the row is shown or
                // hidden correctly before any pick. The next-button check depends on this
                // visibility.
                if ("在校学生".equals(mRegisterInfo.getJwTypeStr()) || "应届毕业生".equals(mRegisterInfo.getJwTypeStr())) {
                    mLLFirstWorkTime.setVisibility(View.GONE);
                } else {
                    mLLFirstWorkTime.setVisibility(View.VISIBLE);
                }


                //参加工作时间
                mLLFirstWorkTime.setBlankSpacesValue(mRegisterInfo.getFirstWorkTime());
                mLLFirstWorkTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppYMTimeWheelPickerDialog ymTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                        // Same year-month picker as the birthday one, but both bounds are passed
                        // as empty strings. It starts at 1990/1/1 when no date is stored.
                        ymTimeWheelPickerDialog.setSelectDateString(AppTextHelper.isEmpty(mRegisterInfo.getFirstWorkTime()) ? "1990/1/1" : mRegisterInfo.getFirstWorkTime());
                        ymTimeWheelPickerDialog.setMaxDateString("");
                        ymTimeWheelPickerDialog.setMinDateString("");
                        ymTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String timeInfo) {
                                mLLFirstWorkTime.setBlankSpacesValue(timeInfo);
                                mRegisterInfo.setFirstWorkTime(timeInfo);
                            }
                        });
                        ymTimeWheelPickerDialog.showCustom();

                    }
                });

                //居住地
                mLLUserLiveSpacesView.setBlankSpacesValue(mRegisterInfo.getLivinCityStr() + mRegisterInfo.getTownCn());
                // The row shows the city label and town label joined with no separator.
                // onActivityResult later stores that same joined text as the address.
                mLLUserLiveSpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When both the city and town codes are "0", the address screen opens with
                        // empty labels and AppConfig's location city code. Otherwise it opens on
                        // the stored codes and labels. Either way the result comes back under code
                        // 2.
                        if ("0".equals(mRegisterInfo.getLivinCity()) && "0".equals(mRegisterInfo.getTown())) {
                            SelectAddressActivity.show(mFragment, ARGUMENT_REQUEST_CODE_LIVE, "0", "", "0", "", AppConfig.getLocationCityCode());
                        } else {
                            SelectAddressActivity.show(mFragment, ARGUMENT_REQUEST_CODE_LIVE, mRegisterInfo.getLivinCity(), mRegisterInfo.getLivinCityStr(), mRegisterInfo.getTown(), mRegisterInfo.getTownCn());
                        }
                    }
                });

                //期望岗位
                mLLUserHopeJobCategory.setBlankSpacesValue(mRegisterInfo.getJobCategoryStr());
                mLLUserHopeJobCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the multi-job picker preset with the stored category codes. The
                        // chosen codes and names come back under code 3.
                        SelectIntentMultiJobActivity.show(mFragment, ARGUMENT_REQUEST_CODE_SELECT_INTENT_MULTIJOB, mRegisterInfo.getJobCategory(), false);
                    }
                });

                //期望薪资
                mLLUserIntentSalary.setBlankSpacesValue(("15".equals(mRegisterInfo.getResMoney())) ? "面议" : mRegisterInfo.getResMoneyStr());
                // Salary code "15" always shows the fixed label 面议, whatever resMoneyStr holds;
                // any other code shows the stored label. A pick from the salary list updates the
                // code, the label and the row together.
                mLLUserIntentSalary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                        appWheelPickerDialog.setDataInfo(new DataInfo(mRegisterInfo.getResMoney(), mRegisterInfo.getResMoneyStr()));
                        appWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoSalary());
                        appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                mRegisterInfo.setResMoney(dataInfo.getId());
                                mRegisterInfo.setResMoneyStr(dataInfo.getName());
                                mLLUserIntentSalary.setBlankSpacesValue(dataInfo.getName());
                            }
                        });
                        appWheelPickerDialog.showCustom();
                    }
                });

                //期望工作地点
                mLLUserIntentWorkPlace.setBlankSpacesValue(mRegisterInfo.getWorkCityStr());
                mLLUserIntentWorkPlace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The city picker starts from the stored work-city codes and AppConfig's
                        // selected city code, with city level and the tip text turned on. The
                        // edited params come back serialized under code 4.
                        PickMultiCityParams pickMultiCityParams = new PickMultiCityParams();
                        pickMultiCityParams.setAddressCode(mRegisterInfo.getWorkCity());
                        pickMultiCityParams.setCityCode(AppConfig.getSelectCityCode());
                        pickMultiCityParams.setShowTip(true);
                        pickMultiCityParams.setShowCity(true);
                        pickMultiCityParams.setTip("工作地点选择到区会获得更精准的职位推荐哦~");
                        SelectCityActivity.show(mFragment, ARGUMENT_REQUEST_CODE_SELECT_MULTICITY, pickMultiCityParams);
                    }
                });

                //完成按钮
                mLLActionNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in a fixed order, and only the first failure is shown as
                        // a toast. Most read the row text, not the record. Salary instead reads
                        // resMoneyStr, and sex fails only on code "0". For example, an empty name
                        // together with sex "0" shows only the name message.
                        if (AppTextHelper.isEmpty(mLLUserName.getTvBlankSpacesValueString())) {
                            AppToastHelper.error("请填写真实姓名");
                        } else if ("0".equals(mRegisterInfo.getSex())) {
                            AppToastHelper.error("请选择性别");
                        } else if (AppTextHelper.isEmpty(mLLUserBirthday.getTvBlankSpacesValueString())) {
                            AppToastHelper.error("请选择出生年月");
                        } else if (AppTextHelper.isEmpty(mLLJwType.getTvBlankSpacesValueString())) {
                            AppToastHelper.error("请选择实际身份,体验专属求职服务");
                        } else if (AppTextHelper.isEmpty(mLLFirstWorkTime.getTvBlankSpacesValueString()) && mLLFirstWorkTime.getVisibility() != View.GONE) {
                            // First work time is required only while its row is visible, so the
                            // two student identities skip this check.
                            AppToastHelper.error("请选择首次参加工作时间");
                        } else if (AppTextHelper.isEmpty(mLLUserHopeJobCategory.getTvBlankSpacesValueString())) {
                            AppToastHelper.error("请选择期望岗位");
                        } else if (AppTextHelper.isEmpty(mLLUserIntentWorkPlace.getTvBlankSpacesValueString())) {
                            AppToastHelper.error("请选择期望工作地点");
                        } else if (AppTextHelper.isEmpty(mRegisterInfo.getResMoneyStr())) {
                            AppToastHelper.error("请选择薪资要求");
                        } else if (AppTextHelper.isEmpty(mLLUserLiveSpacesView.getTvBlankSpacesValueString())) {
                            AppToastHelper.error("请选择现居住地");
                        } else {
                            // Every check passed: the record is saved through the view model with
                            // "1" as the second argument. The action LiveData observed above then
                            // decides whether step two opens.
                            mViewModel.updateResumeInfo(mRegisterInfo, "1");
                        }
                    }
                });
            }
        });
        // Wired outside the register observer, so sign-out works even before any record loads. It
        // signs the account out and finishes the host activity.
        mLLActionSignOut.setVisibility(View.VISIBLE);
        mLLActionSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAccountHelper.signOut();
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen is ignored, leaving the record and the rows
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        /**
         * 姓名
         */
        if (requestCode == ARGUMENT_REQUEST_CODE_NAME) {
            // The name comes back in the blank_spaces_value extra and updates both the row and the
            // record.
            String resultValue = data.getStringExtra("blank_spaces_value");
            mLLUserName.setBlankSpacesValue(resultValue);
            mRegisterInfo.setName(resultValue);
        }

        //居住地
        if (requestCode == ARGUMENT_REQUEST_CODE_LIVE) {
            String liveCode = data.getStringExtra("live_code");
            String liveValue = data.getStringExtra("live_value");
            String addressCode = data.getStringExtra("address_code");
            String addressValue = data.getStringExtra("address_value");
            // Four extras come back: the city code and label, and the town code and label. The
            // address field is the two labels joined, so city label A and town label B give AB,
            // the same text the row shows.
            mRegisterInfo.setLivinCity(liveCode);
            mRegisterInfo.setLivinCityStr(liveValue);
            mRegisterInfo.setTown(addressCode);
            mRegisterInfo.setTownCn(addressValue);
            mRegisterInfo.setAddress(liveValue + addressValue);
            mLLUserLiveSpacesView.setBlankSpacesValue(liveValue + addressValue);
        }

        //期望岗位
        if (requestCode == ARGUMENT_REQUEST_CODE_SELECT_INTENT_MULTIJOB) {
            // Job codes and names come back as two separate strings. The name string is shown on
            // the row as it is.
            mRegisterInfo.setJobCategory(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
            mRegisterInfo.setJobCategoryStr(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
            mLLUserHopeJobCategory.setBlankSpacesValue(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
        }

        //期望工作地点
        if (requestCode == ARGUMENT_REQUEST_CODE_SELECT_MULTICITY) {
            // The city screen returns a whole PickMultiCityParams. Its address code and name
            // replace workCity and workCityStr, and the row shows the new name.
            PickMultiCityParams returnParams = (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
            mRegisterInfo.setWorkCity(returnParams.getAddressCode());
            mRegisterInfo.setWorkCityStr(returnParams.getAddressName());
            mLLUserIntentWorkPlace.setBlankSpacesValue(mRegisterInfo.getWorkCityStr());
        }

        //完成
        if (requestCode == ARGUMENT_REQUEST_CODE_NEXT) {
            // Step two finished with OK. This step then reports RESULT_OK with an empty Intent to
            // its own caller and closes, ending the two-step flow.
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

        //上传简历附件
        if (requestCode == ARGUMENT_REQUEST_CODE_ATTACH_RESUME) {
            // FileUtil from the IM library turns the picker's content Uri into a file path. If no
            // file exists at that path, nothing happens.
            String filePath = FileUtil.getPathFromUri(data.getData());
            File upliadFile = new File(filePath);
            if (upliadFile.exists()) {
                // Files larger than 8 * 1024 * 1024 = 8,388,608 bytes are refused with a toast
                // before upload. The test is strictly greater, so a file of exactly 8 MiB passes.
                if (upliadFile.length() > (8 * 1024 * 1024)) {
                    AppToastHelper.error("上传附件不可大于8MB");
                    return;
                }
                // The upload goes through the view model. Nothing here waits for it or reads its
                // result.
                mViewModel.uploadResumeUploadAttach(upliadFile);
            }
        }
    }
}
