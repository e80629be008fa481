/*
 * Runs the second step of a tablet registration flow. It shows the identity details passed in from
 * the previous step, then takes one of two paths. If there is no token yet, it collects a phone
 * number, an SMS code, an intended job and work experience, and registers. If there is a token, it
 * signs the user in locally and offers the action that matches the job's type: applying, a video
 * interview, or fetching the company phone. The draft PadAccountInfo is shared by the pickers, the
 * register button and the view-model observers. The results posted by HomePadViewModel drive the
 * rest: starting the countdown, signing in, and opening step 3 before finishing the host activity.
 */
package bczp.activity.ui.pad.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.Account;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.pad.HomePadViewModel;
import bczp.activity.ui.pad.TRTCPADController;
import bczp.activity.ui.pad.activity.PadRegisterStep2Activity;
import bczp.activity.ui.pad.activity.PadRegisterStep3Activity;
import bczp.activity.ui.pad.bean.PadAccountInfo;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.EncryptUtil;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.select.activity.SelectIntentJobActivity;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class PadRegisterStep2Fragment extends BaseViewModelFragment<HomePadViewModel> {

    /**
     * Request code for the intent-job picker. onActivityResult compares against it before reading
     * the picker's extras.
     */
    public static int ARGUMENT_REQUEST_CODE_INTENT_JOB = 0x1;

    @BindView(R.id.ll_user_work_experience)
    RoundFrameLayout mLLUserWorkExpr;
    @BindView(R.id.ll_applyjob_wrapper)
    LinearLayout mLLApplyJobWrapper;
    @BindView(R.id.ll_register_wrapper)
    RoundLinearLayout mLLRegisterWrapper;//注册信息团
    @BindView(R.id.edit_user_work_expr)
    TextView mEditUserWorkExpr;

    @BindView(R.id.expr_user_intent_jobcategory)
    TextView mEditUserIntentJobCategory;
    @BindView(R.id.ll_user_intent_jobcategory)
    RoundFrameLayout mLLUserIntetnJobCategory;
    @BindView(R.id.tv_intent_jobcategory)
    TextView mTvIntentJobCategory;

    @BindView(R.id.edit_login_phone)
    EditText mEditLoginPhone;
    @BindView(R.id.edit_login_verifycode)
    EditText mEditLoginVerifyCode;
    @BindView(R.id.ll_action_get_verifycode)
    TextView mLLActionGetVerifycode;
    @BindView(R.id.ll_action_register)
    RoundTextView mLLActionRegister;

    @BindView(R.id.ll_action_applyjob)
    RoundTextView mLLActionApplyJob;
    @BindView(R.id.tv_step3)
    TextView mTvStep3;//步骤名字

    @BindView(R.id.iv_user_portrait)
    ImageView mIvUserPortrait;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_sex)
    TextView mTvUserSex;
    @BindView(R.id.tv_user_idcard)
    TextView mTvUserIdCard;
    @BindView(R.id.tv_user_domicile)
    TextView mTvUserDomicile;
    @BindView(R.id.tv_work_expr)
    TextView mTvWorkExpr;

    /**
     * Draft account shared by the pickers and the register button. After a successful registration
     * it is replaced by the server's version, which carries the token.
     */
    private PadAccountInfo mPadAccountInfo;
    /**
     * The job being acted on. Its TYPE chooses the button labels and the action, and it receives
     * the decrypted contact phone before step 3 opens.
     */
    private JobDetailBean mJobDetailBean;

    /**
     * Resend-code countdown. It is created in initLifeCycles and started only when the view model
     * confirms a code request.
     */
    CountDownTimerComponent mCountDownTime;

    /**
     * The arguments must hold both serializables under the PadRegisterStep2Activity keys.
     * initArguments reads the job detail's type straight away, so that entry has to be present.
     */
    public static PadRegisterStep2Fragment newInstance(
            Bundle args) {
        PadRegisterStep2Fragment fragment = new PadRegisterStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Blanks the title inherited from the title layout that getTitleId supplies.
        mTitle.setText("");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pad_register_step2_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Opens the intent-job picker with the current category preselected. The choice comes back
        // through onActivityResult under ARGUMENT_REQUEST_CODE_INTENT_JOB.
        mLLUserIntetnJobCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectIntentJobActivity.show(mFragment, ARGUMENT_REQUEST_CODE_INTENT_JOB, mPadAccountInfo.getJobCategory());
            }
        });

        mLLUserWorkExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wheel is seeded with the draft's current experience id and name as its
                // selection. A pick writes both the id and the display name back to the draft, and
                // the register check later requires that id to be non-empty.
                AppWheelPickerDialog wheelPickerDialog = new AppWheelPickerDialog(getActivity());
                wheelPickerDialog.setDataInfo(new DataInfo(mPadAccountInfo.getExprYears(), mPadAccountInfo.getExprYearsName()));
                wheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeWorkExperience());
                wheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        mPadAccountInfo.setExprYears(dataInfo.getId());
                        mPadAccountInfo.setExprYearsName(dataInfo.getName());
                        mEditUserWorkExpr.setText(dataInfo.getName());
                    }
                });
                wheelPickerDialog.showCustom();
            }
        });

        mLLActionGetVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is checked here, but the countdown is not started. It starts only when
                // getLoginVerifyCodeLiveData emits, so a request that never succeeds does not lock
                // the button.
                String phone = mEditLoginPhone.getText().toString();
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("请输入正确的手机号");
                    return;
                }
                mViewModel.getLoginVerifyCode(phone);
            }
        });

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mPadAccountInfo = (PadAccountInfo) arguments.getSerializable(PadRegisterStep2Activity.ARGUMENT_CLASS_PAD_ACCOUNTINFO);
        mJobDetailBean = (JobDetailBean) arguments.getSerializable(PadRegisterStep2Activity.ARGUMENT_CLASS_JOBDETAIL);
        // These are three independent checks on the type. A type other than these three keeps the
        // layout's default labels. Both buttons get the same text because only one of the two
        // wrappers is shown, depending on the token.
        if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.APPLYJOB) {
            mTvStep3.setText("投递简历");
            mLLActionApplyJob.setText("投递简历");
            mLLActionRegister.setText("投递简历");
        }
        if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.IM) {
            mTvStep3.setText("视频面试");
            mLLActionApplyJob.setText("开始视频面试");
            mLLActionRegister.setText("开始视频面试");
        }
        if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.PHONE) {
            mTvStep3.setText("企业电话");
            mLLActionApplyJob.setText("获取企业电话");
            mLLActionRegister.setText("获取企业电话");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTvUserName.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#666666"), String.format("姓　　名：%s", mPadAccountInfo.getName()), "姓　　名："));
        mTvUserSex.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#666666"), String.format("性　　别：%s", mPadAccountInfo.getGender()), "性　　别："));
        mTvUserIdCard.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#666666"), String.format("身份证号：%s", mPadAccountInfo.getIdCard()), "身份证号："));
        mTvUserDomicile.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#666666"), String.format("所在地　：%s", mPadAccountInfo.getAddress()), "所在地　："));

        mTvIntentJobCategory.setText(SpanableHelper.setBlueKeyWord(String.format("期望岗位：%s", mPadAccountInfo.getJobCategoryName()), "期望岗位："));
        mTvWorkExpr.setText(SpanableHelper.setBlueKeyWord(String.format("工作经验：%s", mPadAccountInfo.getExprYearsName()), "工作经验："));

        // An empty token means no account exists yet, so the registration form is shown. The
        // portrait comes from the local avatar path with both memory and disk caching turned off,
        // so it is reloaded from its source each time.
        if (AppTextHelper.isEmpty(mPadAccountInfo.getToken())) {
            mLLApplyJobWrapper.setVisibility(View.GONE);
            mLLRegisterWrapper.setVisibility(View.VISIBLE);
            Glide.with(this.getContext())
                    .load(mPadAccountInfo.getPicAvatarPath())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mIvUserPortrait);

            // Checks run in a fixed order: phone, code, job category, then experience. The first
            // one that fails shows a toast and stops, so registerByIdCard only runs once all four
            // pass.
            mLLActionRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String phone = mEditLoginPhone.getText().toString();
                    String verifyCode = mEditLoginVerifyCode.getText().toString();

                    if (!AppTextHelper.isMobile(phone)) {
                        AppToastHelper.error("请输入正确的手机号");
                        return;
                    }
                    if (AppTextHelper.isEmpty(verifyCode)) {
                        AppToastHelper.error("验证码不能为空");
                        return;
                    }

                    if (AppTextHelper.isEmpty(mPadAccountInfo.getJobCategory())) {
                        AppToastHelper.error("请选择求职意向");
                        return;
                    }

                    if (AppTextHelper.isEmpty(mPadAccountInfo.getExprYears())) {
                        AppToastHelper.error("请选择工作经验");
                        return;
                    }
                    mViewModel.registerByIdCard(phone, verifyCode, mPadAccountInfo);
                }
            });

        } else {
            // A token is present, so the account exists. The token, resSn and jwSn are stored
            // through AppAccountHelper, and the later calls rely on them.
            mLLApplyJobWrapper.setVisibility(View.VISIBLE);
            mLLRegisterWrapper.setVisibility(View.GONE);
            Account account = new Account();
            account.setToken(mPadAccountInfo.getToken());
            account.setResSn(mPadAccountInfo.getResSn());
            account.setJwSn(mPadAccountInfo.getJwSn());
            AppAccountHelper.signIn(account);

            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setJwName(mPadAccountInfo.getName());
            // Gender maps "男" to 1. Any other value, including null, maps to 2.
            accountInfo.setResSex("男".equals(mPadAccountInfo.getGender()) ? 1 : 2);
            accountInfo.setPic(mPadAccountInfo.getPic());
            AppAccountHelper.sinInAccountInfo(accountInfo);

            Glide.with(this.getContext())
                    .load(mPadAccountInfo.getPic())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mIvUserPortrait);

            // The action is picked by the job type, as in the registration observer below.
            // Applying passes resSn as a string.
            mLLActionApplyJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.APPLYJOB) {
                        mViewModel.applyJob(mJobDetailBean.getJobSn(), String.valueOf(mPadAccountInfo.getResSn()));
                    }
                    if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.IM) {
                        startToChat(mJobDetailBean);
                    }
                    if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.PHONE) {
                        mViewModel.getPhone(mJobDetailBean.getEntSn());
                    }
                }
            });

        }

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Counts 60000 ms in 1000 ms ticks. The label shows whole seconds by integer division, so
        // 59400 ms left displays "重新发送 (59)". The button stays unclickable from onStart until
        // onFinish.
        mCountDownTime = new CountDownTimerComponent(60000, 1000);
        mCountDownTime.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                mLLActionGetVerifycode.setClickable(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mLLActionGetVerifycode.setText("重新发送 (" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                mLLActionGetVerifycode.setClickable(true);
                mLLActionGetVerifycode.setText("重发短信验证码");
            }
        });
        // Registers the countdown with this fragment's lifecycle before any observer can start it.
        lifecycle.addObserver(mCountDownTime);
        mViewModel.getLoginVerifyCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                mCountDownTime.start();
            }
        });
        // Fires once registration succeeds. It signs in with the same mapping as the token branch
        // of initData. It then replaces the draft and reruns initData, and because the token is
        // now non-empty, that call shows the apply wrapper and binds its button. Finally it runs
        // the job action at once, so the user does not have to tap again.
        mViewModel.getPadAccountInfoLiveData().observe(this, new Observer<PadAccountInfo>() {
            @Override
            public void onChanged(PadAccountInfo padAccountInfo) {
                Account account = new Account();
                account.setToken(padAccountInfo.getToken());
                account.setResSn(padAccountInfo.getResSn());
                account.setJwSn(padAccountInfo.getJwSn());
                AppAccountHelper.signIn(account);

                AccountInfo accountInfo = new AccountInfo();
                accountInfo.setJwName(padAccountInfo.getName());
                accountInfo.setResSex("男".equals(padAccountInfo.getGender()) ? 1 : 2);
                accountInfo.setPic(padAccountInfo.getPic());
                AppAccountHelper.sinInAccountInfo(accountInfo);
                mPadAccountInfo = padAccountInfo;
                initData();
                if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.APPLYJOB) {
                    mViewModel.applyJob(mJobDetailBean.getJobSn(), String.valueOf(padAccountInfo.getResSn()));
                }
                if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.IM) {
                    startToChat(mJobDetailBean);
                }
                if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.PHONE) {
                    mViewModel.getPhone(mJobDetailBean.getEntSn());
                }
            }
        });

        // Only true moves to step 3 and closes this screen. False leaves the user here to retry.
        mViewModel.getApplyJobStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) {
                    PadRegisterStep3Activity.show(mFragment, mJobDetailBean);
                    getActivity().finish();
                }
            }
        });
        // The phone arrives DES-encrypted. It is decrypted and stored on the job bean before the
        // bean is handed to step 3.
        mViewModel.getPhoneLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String S) {
                mJobDetailBean.setContactPhone(EncryptUtil.decryptDES(S));
                PadRegisterStep3Activity.show(mFragment, mJobDetailBean);
                getActivity().finish();
            }
        });

        // A "LOGOUT" event on LiveEventBus closes the host activity while this fragment is
        // observing.
        LiveEventBus.get("LOGOUT", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker is ignored, so the draft keeps its previous job category.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_INTENT_JOB) {
            String jobCategoryTypeValue = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
            String jobCategoryName = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);
            mEditUserIntentJobCategory.setText(jobCategoryName);
            mPadAccountInfo.setJobCategory(jobCategoryTypeValue);
            mPadAccountInfo.setJobCategoryName(jobCategoryName);
        }
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_full;
    }

    /**
     * When entAccountId is set and is not "0", the chat id is "sent" plus that id and the name is
     * "contact@enterprise". For example, "25" gives "sent25". Otherwise the chat falls back to
     * "ent" plus entSn under the enterprise name. Both paths initialise the controller with the
     * activity, bind the chat info, then create the video call, in that order.
     */
    private void startToChat(JobDetailBean jobDetailBean) {
        if (!AppTextHelper.isEmpty(jobDetailBean.getEntAccountId()) && !"0".equals(jobDetailBean.getEntAccountId())) {

            TIMChatInfo timChatInfo = new TIMChatInfo();
            timChatInfo.setChatName(String.format("%s@%s", jobDetailBean.getContactPeople(), jobDetailBean.getEntName()));
            timChatInfo.setId("sent" + jobDetailBean.getEntAccountId());
            TRTCPADController.getInstance().init(getActivity());
            TRTCPADController.getInstance().bindTIMChatInfo(timChatInfo);
            TRTCPADController.getInstance().createVideoCallRequest();

        } else {
            TIMChatInfo timChatInfo = new TIMChatInfo();
            timChatInfo.setId("ent" + jobDetailBean.getEntSn());
            timChatInfo.setChatName(jobDetailBean.getEntName());
            TRTCPADController.getInstance().init(getActivity());
            TRTCPADController.getInstance().bindTIMChatInfo(timChatInfo);
            TRTCPADController.getInstance().createVideoCallRequest();
        }

    }
}
