/*
 * Shows a job seeker's basic resume details as an editable form and saves them through
 * ResumeManageViewModel. initData asks the view model for the resume, and the LiveData observer
 * copies each value into a row and wires that row's picker, dialog or activity launch. Each choice
 * is written back into the shared mResumeInfoBasic object, and results from launched activities
 * arrive in onActivityResult. The save button checks the required rows and then sends the object.
 * A successful save posts ResumeChangeEvent and closes the host activity, while incoming
 * ResumeChangeEvents trigger a delayed reload.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.data.bean.ResumeInfoBasic;
import bczp.activity.ui.im.bean.IMGlideEngine;
import bczp.activity.ui.login.view.AccountAvatarDialog;
import bczp.activity.ui.login.view.AppSelectUserFaceDialog;
import bczp.activity.ui.personal.photo.activity.AppCropPictureActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeVisibleDetailActivity;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.select.activity.SelectAddressActivity;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResumeInfoBasicModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * Request code used when opening ResumeVisibleDetailActivity from the name row.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_NAME_MODIFY = 0X01;
    /**
     * Request code for ResumeInfoLanguageListActivity; onActivityResult reads the "engListString"
     * extra for it.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_ENGLISH_LEVEL_MODIFY = 0X02;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_DOMICI_MODIFY = 0X03;
    /**
     * Request code for SelectAddressActivity; onActivityResult reads four extras for it: two codes
     * and two display names.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_LIVE_MODIFY = 0X04;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_CERTIFICATION_NUMBER_MODIFY = 0X0B;
    /**
     * Request code for AppCropPictureActivity, launched after a camera or album pick; its result
     * carries the "crop_path" extra.
     */
    public static final int ARGUMENT_REQUEST_CODE_CROP = 0X06;

    /**
     * The views below are bound from resume_info_basic_modify_fragment; most rows are
     * AppBlankSpacesView, whose displayed value the save button reads back to check required
     * fields.
     */
    @BindView(R.id.iv_employee_portrait)
    ImageView mIvEmployeePortrait;

    @BindView(R.id.ll_username)
    AppBlankSpacesView mLLUserNameSpacesView;

    @BindView(R.id.tv_resume_sex_male)
    RoundTextView mTvResumeSexMale;

    @BindView(R.id.tv_resume_sex_female)
    RoundTextView mTvResumeSexFemale;

    @BindView(R.id.ll_user_birthday)
    AppBlankSpacesView mLLUserBirthdaySpacesView;

    @BindView(R.id.ll_user_work_edu_highest)
    AppBlankSpacesView mLLUserEduHighestSpacesView;

    @BindView(R.id.ll_user_polity)
    AppBlankSpacesView mLLUserPolitySpacesView;

    @BindView(R.id.ll_user_live)
    AppBlankSpacesView mLLUserLiveSpacesView;

    @BindView(R.id.ll_action_add_resume_info_basic)
    RoundLinearLayout mLLActionAddResumeInfoBasic;

    @BindView(R.id.ll_user_certification_state)
    TextView mLLUserCetificationState;

    @BindView(R.id.ll_jump_identity_verify)
    ConstraintLayout mLLJumpIdentityVerify;

    @BindView(R.id.ll_user_work_state)
    AppBlankSpacesView mLLUserWorkStateSpacesView;

    @BindView(R.id.ll_user_work_experience)
    AppBlankSpacesView mLLUserWorkExperienceSpacesView;

    @BindView(R.id.ll_user_computer_level)
    AppBlankSpacesView mLLUsserComputerLevelSpacesView;

    @BindView(R.id.ll_user_english_level)
    AppBlankSpacesView mLLUserEnglishLevelSpacesView;

    @BindView(R.id.ll_user_identity_type)
    AppBlankSpacesView mLLUserIdentityTypeSpacesView;

    /**
     * Starts as an empty instance so that handlers which touch it never see null before the first
     * load. The resume observer replaces it with the loaded object, and every picker writes its
     * choice into that same object, which is then passed to modifyResumeInfoBasic on save.
     */
    ResumeInfoBasic mResumeInfoBasic = new ResumeInfoBasic();

    /**
     * Created in initLifeCycles and tied to the lifecycle there; resumeChangeEvent uses it, so an
     * event must not arrive before initLifeCycles has run.
     */
    private HandlerComponent mHandlerComponent;

    public static ResumeInfoBasicModifyFragment newInstance() {
        return new ResumeInfoBasicModifyFragment();
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_basic_modify_fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    protected void initView() {
        super.initView();
        // Save button: the checks run in screen order and stop at the first empty row with a toast
        // naming it. The English level and identity type rows are not checked here.
        mLLActionAddResumeInfoBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Birthday, education, political status, residence, job-seeking state and computer
                // level are checked by their displayed text, not by the model fields.
                if (AppTextHelper.isEmpty(mLLUserBirthdaySpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择出生年月");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLUserEduHighestSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择最高学历");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLUserPolitySpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择政治面貌");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLUserLiveSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择现居住地");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLUserWorkStateSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择求职状态");
                    return;
                }

                // First work time is required only while its row is visible. It is hidden for the
                // two student identity types, and then the value was also cleared.
                if (mLLUserWorkExperienceSpacesView.getVisibility() == View.VISIBLE) {
                    if (AppTextHelper.isEmpty(mResumeInfoBasic.getFirstWorkTime())) {
                        AppToastHelper.error("请选择参加工作时间");
                        return;
                    }
                }

                if (AppTextHelper.isEmpty(mLLUsserComputerLevelSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择电脑水平");
                    return;
                }

                // The outcome comes back through getResumeInfoModifyStateLiveData, observed in
                // initLifeCycles.
                mViewModel.modifyResumeInfoBasic(mResumeInfoBasic);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // 延迟刷新简历基本信息
        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message msg) {
                mViewModel.getResumeInfoBasic();
            }
        });
        lifecycle.addObserver(mHandlerComponent);

        // A true value means the save succeeded. The fragment then broadcasts ResumeChangeEvent,
        // returns RESULT_OK to the caller, and finishes the host activity. A false value leaves
        // the form open.
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });

        // Fired on the "update_user_avatar" LiveEventBus key. The portrait is redrawn from the
        // avatar cached in AppAccountHelper, with the account's resume sex passed in, and that
        // avatar URL is pushed to the Tencent IM profile.
        LiveEventBus.get("update_user_avatar", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                AppImageHelper.setEmpFaceImageViewSrc(getContext(), mIvEmployeePortrait, AppAccountHelper.getIMSendUserAvatar(), AppAccountHelper.getAccountInfo().getResSex());

                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                // With no stored avatar, a V2TIMUserFullInfo with no face URL set is sent. Both IM
                // callbacks ignore the outcome.
                if (!AppTextHelper.isEmpty(AppAccountHelper.getIMSendUserAvatar())) {
                    v2TIMUserFullInfo.setFaceUrl(AppAccountHelper.getIMSendUserAvatar());
                }
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }
        });

        // Runs on every load or reload. It binds all rows from the new object and reattaches the
        // row click listeners. Each view holds a single OnClickListener, so repeated loads replace
        // the listeners rather than stack them. The lambdas capture resumeInfoBasic, which is the
        // same object just stored in mResumeInfoBasic.
        mViewModel.getResumeInfoBasicLiveData().observe(this, new Observer<ResumeInfoBasic>() {
            @Override
            public void onChanged(ResumeInfoBasic resumeInfoBasic) {
                // Replacing the field here means that any edit made before a reload is lost,
                // because each row is rebound from the freshly loaded object.
                mResumeInfoBasic = resumeInfoBasic;
                AppImageHelper.setEmpFaceImageViewSrc(getContext(), mIvEmployeePortrait, AppAccountHelper.getIMSendUserAvatar(), AppAccountHelper.getAccountInfo().getResSex());

                mLLUserNameSpacesView.setBlankSpacesValue(resumeInfoBasic.getJwName());

                // 生日
                mLLUserBirthdaySpacesView.setBlankSpacesValue(resumeInfoBasic.getBirthday());
                // The birthday picker opens on the current birthday. Its latest selectable date is
                // whatever AppTimeHelper.getReduceYearDate(16) returns.
                mLLUserBirthdaySpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppYMTimeWheelPickerDialog appWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                        appWheelPickerDialog.setSelectDateString(resumeInfoBasic.getBirthday());
                        appWheelPickerDialog.setMaxDateString(AppTimeHelper.getReduceYearDate(16));
                        appWheelPickerDialog.setMinDateString("");
                        appWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String timeinfo) {
                                resumeInfoBasic.setBirthday(timeinfo);
                                mLLUserBirthdaySpacesView.setBlankSpacesValue(timeinfo);

                                // Age is the year difference only, because the month is ignored. A
                                // birth year 20 years before the current year gives age 20,
                                // whether or not the birthday has passed. The picker string is
                                // parsed with SIMPLE_FORMAT4, so the picker's output must match
                                // that format.
                                int year = AppTimeHelper.getYear(AppTimeHelper.string2Millis(timeinfo, AppTimeHelper.SIMPLE_FORMAT4));
                                final int age = AppTimeHelper.getNowYear() - year;
                                // The new age is stored in the cached account info straight away,
                                // before the resume is saved.
                                AccountInfo accountInfo = AppAccountHelper.getAccountInfo();
                                accountInfo.setAge(age);
                                AppAccountHelper.updateAccountInfo(accountInfo);
                            }
                        });
                        appWheelPickerDialog.showCustom();
                    }
                });

                // 简历性别
                mTvResumeSexMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTvResumeSexMale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_b_color));
                        mTvResumeSexMale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
                        mTvResumeSexMale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));

                        mTvResumeSexFemale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_color_white));
                        mTvResumeSexFemale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_eeeeee));
                        mTvResumeSexFemale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_aaaaaa));

                        mResumeInfoBasic.setSex("1");
                        mResumeInfoBasic.setSexCn("男");
                    }
                });

                mTvResumeSexFemale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTvResumeSexMale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_color_white));
                        mTvResumeSexMale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_eeeeee));
                        mTvResumeSexMale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_aaaaaa));

                        mTvResumeSexFemale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_b_color));
                        mTvResumeSexFemale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
                        mTvResumeSexFemale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));

                        mResumeInfoBasic.setSex("2");
                        mResumeInfoBasic.setSexCn("女");
                    }
                });

                // Simulated clicks sync the visual state with the loaded value. Any sex other than
                // "1", including null or empty, selects female and so writes "2" into the model.
                if ("1".equals(mResumeInfoBasic.getSex())) {
                    mTvResumeSexMale.performClick();
                } else {
                    mTvResumeSexFemale.performClick();
                }

                // 学历
                mLLUserEduHighestSpacesView.setBlankSpacesValue(resumeInfoBasic.getLearnCn());
                // Education is shown but not edited here. Tapping it only shows a toast telling
                // the user to change it through the education history.
                mLLUserEduHighestSpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppToastHelper.error("请通过教育经历进行修改");
                    }
                });


                // 政治面貌
                mLLUserPolitySpacesView.setBlankSpacesValue(resumeInfoBasic.getPoliticsStatusCn());
                mLLUserPolitySpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wheel opens on the current id and name, and lists the options from
                        // ResumeInfoDataProvider. Choosing one updates both the id and the display
                        // name in the model, and the row text.
                        AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                        appWheelPickerDialog.setDataInfo(new DataInfo(resumeInfoBasic.getPoliticsStatus(), resumeInfoBasic.getPoliticsStatusCn()));
                        appWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoPoliticsStatus());
                        appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                resumeInfoBasic.setPoliticsStatus(dataInfo.getId());
                                resumeInfoBasic.setPoliticsStatusCn(dataInfo.getName());

                                mLLUserPolitySpacesView.setBlankSpacesValue(dataInfo.getName());
                            }
                        });
                        appWheelPickerDialog.showCustom();
                    }
                });

                // 现居住地
                mLLUserLiveSpacesView.setBlankSpacesValue((resumeInfoBasic.getLivinCn() == null ? "" : resumeInfoBasic.getLivinCn())
                        + (resumeInfoBasic.getTownCn() == null ? "" : resumeInfoBasic.getTownCn()));
                mLLUserLiveSpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current codes and names are passed to the address picker. The choice
                        // comes back through onActivityResult with
                        // ARGUMENT_REQUEST_CODE_RESUME_INFO_LIVE_MODIFY.
                        SelectAddressActivity.show(mFragment, ARGUMENT_REQUEST_CODE_RESUME_INFO_LIVE_MODIFY,
                                resumeInfoBasic.getLivin(), resumeInfoBasic.getLivinCn(),
                                resumeInfoBasic.getTown(), resumeInfoBasic.getTownCn());
                    }
                });

                // 求职状态
                mLLUserWorkStateSpacesView.setBlankSpacesValue(resumeInfoBasic.getJwActionCn());
                mLLUserWorkStateSpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                        // The job-seeking state is passed through String.valueOf, which turns it
                        // into the string id the wheel's DataInfo expects.
                        appWheelPickerDialog.setDataInfo(new DataInfo(String.valueOf(resumeInfoBasic.getJwAction()), resumeInfoBasic.getJwActionCn()));
                        appWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoWorkSate());
                        appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {

                                resumeInfoBasic.setJwAction(dataInfo.getId());
                                resumeInfoBasic.setJwActionCn(dataInfo.getName());
                                mLLUserWorkStateSpacesView.setBlankSpacesValue(dataInfo.getName());
                            }
                        });

                        appWheelPickerDialog.showCustom();
                    }
                });

                // 择业状态
                mLLUserIdentityTypeSpacesView.setBlankSpacesValue(mResumeInfoBasic.getJwTypeCn());
                mLLUserIdentityTypeSpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                        appWheelPickerDialog.setDataInfo(new DataInfo(mResumeInfoBasic.getJwType(), mResumeInfoBasic.getJwTypeCn()));
                        appWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoIdentityType());
                        appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {

                                mResumeInfoBasic.setJwType(dataInfo.getId());
                                mResumeInfoBasic.setJwTypeCn(dataInfo.getName());
                                mLLUserIdentityTypeSpacesView.setBlankSpacesValue(dataInfo.getName());

                                // Choosing either of the two student identity types hides the
                                // first-work-time row and clears its value, so the save check
                                // skips it. Any other choice shows the row again.
                                if ("在校学生".equals(dataInfo.getName()) || "应届毕业生".equals(dataInfo.getName())) {
                                    mLLUserWorkExperienceSpacesView.setVisibility(View.GONE);
                                    mResumeInfoBasic.setFirstWorkTime("");
                                } else {
                                    mLLUserWorkExperienceSpacesView.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        appWheelPickerDialog.showCustom();
                    }
                });


                // The same visibility rule is applied on load. It runs before the first-work-time
                // row is filled below, so for the student types that row is given the cleared
                // empty value.
                if ("在校学生".equals(mResumeInfoBasic.getJwTypeCn()) || "应届毕业生".equals(mResumeInfoBasic.getJwTypeCn())) {
                    mLLUserWorkExperienceSpacesView.setVisibility(View.GONE);
                    mResumeInfoBasic.setFirstWorkTime("");
                } else {
                    mLLUserWorkExperienceSpacesView.setVisibility(View.VISIBLE);
                }

                // 工作时间
                mLLUserWorkExperienceSpacesView.setBlankSpacesValue(resumeInfoBasic.getFirstWorkTime());
                mLLUserWorkExperienceSpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppYMTimeWheelPickerDialog appWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                        // If no first work time is set yet, the picker opens on a fixed default
                        // date string.
                        appWheelPickerDialog.setSelectDateString(AppTextHelper.isEmpty(mResumeInfoBasic.getFirstWorkTime()) ? "1990/1/1" : mResumeInfoBasic.getFirstWorkTime());
                        appWheelPickerDialog.setMaxDateString("");
                        appWheelPickerDialog.setMinDateString("");
                        appWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String timeinfo) {
                                // The picked time goes into both the row and the model. It is the
                                // one value the save check reads from the model rather than from
                                // the row text.
                                mLLUserWorkExperienceSpacesView.setBlankSpacesValue(timeinfo);
                                mResumeInfoBasic.setFirstWorkTime(timeinfo);
                            }
                        });
                        appWheelPickerDialog.showCustom();
                    }
                });


                // 电脑等级
                mLLUsserComputerLevelSpacesView.setBlankSpacesValue(resumeInfoBasic.getComputerCn());
                mLLUsserComputerLevelSpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                        // Same pattern as the political status wheel: preselects the current
                        // computer level and writes the chosen id and name back.
                        appWheelPickerDialog.setDataInfo(new DataInfo(resumeInfoBasic.getComputer(), resumeInfoBasic.getComputerCn()));
                        appWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeComputerLevel());
                        appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                resumeInfoBasic.setComputer(dataInfo.getId());
                                resumeInfoBasic.setComputerCn(dataInfo.getName());
                                mLLUsserComputerLevelSpacesView.setBlankSpacesValue(dataInfo.getName());
                            }
                        });

                        appWheelPickerDialog.showCustom();
                    }
                });

                // 英语等级
                mLLUserEnglishLevelSpacesView.setBlankSpacesValue(resumeInfoBasic.getLanguage());
                mLLUserEnglishLevelSpacesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResumeInfoLanguageListActivity.show(ResumeInfoBasicModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_ENGLISH_LEVEL_MODIFY,
                                resumeInfoBasic.getEnglish());
                    }
                });

                // 员工头像
                mIvEmployeePortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The positions map to take a photo (0), choose from the album (1) and
                        // pick a default avatar (2). The three checks below depend on this order.
                        final String[] stringItems = {"拍照", "从相册中选择", "默认头像"};
                        final AppSelectUserFaceDialog dialog = new AppSelectUserFaceDialog(ResumeInfoBasicModifyFragment.this.getActivity(), stringItems, null);
                        dialog.title("请选择头像");
                        dialog.setOnOperItemClickL(new OnOperItemClickL() {
                            @Override
                            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Camera path: the camera opens only when every requested
                                // permission is granted. The captured photo then goes to the crop
                                // screen, whose result is handled under
                                // ARGUMENT_REQUEST_CODE_CROP.
                                if (position == 0) {
                                    XXPermissions.with(ResumeInfoBasicModifyFragment.this.getActivity())
                                            .permission(Permission.CAMERA)
                                            .interceptor(new PermissionInterceptor())
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        EasyPhotos.createCamera(ResumeInfoBasicModifyFragment.this.getActivity(), false)
                                                                .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                                                .start(new SelectCallback() {
                                                                    @Override
                                                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                                        // The first returned photo is used as the image to
                                                                        // crop.
                                                                        AppCropPictureActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CROP, photos.get(0).path);
                                                                    }

                                                                    @Override
                                                                    public void onCancel() {

                                                                    }
                                                                });
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {

                                                }
                                            });
                                }

                                // Album path: the storage permission group is requested. The album
                                // is limited to one photo, with the puzzle and clean menus off,
                                // and the picked photo goes to the same crop flow as the camera.
                                if (position == 1) {
                                    XXPermissions.with(ResumeInfoBasicModifyFragment.this.getActivity())
                                            .permission(Permission.Group.STORAGE)
                                            .interceptor(new PermissionInterceptor())
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        EasyPhotos.createAlbum(ResumeInfoBasicModifyFragment.this.getActivity(), false, false, IMGlideEngine.getInstance())
                                                                .setCount(1)
                                                                .setPuzzleMenu(false)
                                                                .setCleanMenu(false)
                                                                .start(new SelectCallback() {
                                                                    @Override
                                                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                                        AppCropPictureActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CROP, photos.get(0).path);
                                                                    }

                                                                    @Override
                                                                    public void onCancel() {

                                                                    }
                                                                });
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {

                                                }
                                            });
                                }

                                // The default avatar path skips cropping. The chosen built-in
                                // avatar's path and extra value are uploaded directly through
                                // postPic.
                                if (position == 2) {
                                    AccountAvatarDialog accountAvatarDialog = new AccountAvatarDialog(getActivity());
                                    accountAvatarDialog.setOnAccountAvatarClickLisenster(new AccountAvatarDialog.onAccountAvatarClickLisenster() {
                                        @Override
                                        public void lisenter(String path, String extra) {
                                            mViewModel.postPic(path, extra);
                                        }
                                    });
                                    accountAvatarDialog.show();
                                }

                                // The chooser closes after any tap. Permission and photo flows
                                // keep running from their own callbacks.
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }
        });

        // Attached once, outside the resume observer, because it needs no loaded data. It opens
        // the visibility detail screen with the name request code.
        mLLUserNameSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeVisibleDetailActivity.show(mFragment, ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_NAME_MODIFY);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the first load. The result is drawn by the getResumeInfoBasicLiveData observer
        // set up in initLifeCycles.
        mViewModel.getResumeInfoBasic();
    }

    @Override
    protected boolean isNeedEventBus() {
        // The @Subscribe method below relies on the EventBus registration this flag requests from
        // the base fragment.
        return true;
    }

    /**
     * Any ResumeChangeEvent, including ones from other screens, schedules a reload 500 ms later
     * through mHandlerComponent rather than reloading at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeChangeEvent(ResumeChangeEvent resumeChangeEvent) {
        mHandlerComponent.startDelay(500L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result leaves the model and the rows untouched. The request codes
        // are distinct, so at most one branch below runs.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_ENGLISH_LEVEL_MODIFY) {
            final String engListString = data.getStringExtra("engListString");
            mResumeInfoBasic.setEnglish(engListString);
            mLLUserEnglishLevelSpacesView.setBlankSpacesValue(engListString);
            // After the English value is applied locally, a full reload is requested. The reloaded
            // object then replaces mResumeInfoBasic and every row is rebound.
            mViewModel.getResumeInfoBasic();
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_LIVE_MODIFY) {

            final String liveCode = data.getStringExtra("live_code");
            final String liveValue = data.getStringExtra("live_value");
            final String addressCode = data.getStringExtra("address_code");
            final String addressValue = data.getStringExtra("address_value");

            // The codes and display names from the address picker are stored as a set. The row
            // then shows the two names joined, in the same layout as on load.
            mResumeInfoBasic.setLivin(liveCode);
            mResumeInfoBasic.setLivinCn(liveValue);
            mResumeInfoBasic.setTown(addressCode);
            mResumeInfoBasic.setTownCn(addressValue);

            mLLUserLiveSpacesView.setBlankSpacesValue(liveValue + addressValue);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_CROP) {
            // The cropped file path is uploaded with an empty extra value. This differs from the
            // default avatar path, which passes the dialog's extra.
            final String filePath = data.getStringExtra("crop_path");
            mViewModel.postPic(filePath, "");
        }
    }
}
