/*
 * Runs a password-reset screen where the user enters a phone number, a verification code and a new
 * password, and then submits them through LoginViewModel. initView sets up three text watchers
 * that enable the submit button only while all three fields are non-empty. It also sets up a code
 * button that checks the phone before asking the view model for a code, and a submit button that
 * checks phone and password before calling resetPassword. initLifeCycles observes the view model.
 * A code response starts a 60-second countdown that locks the code button. A login result string
 * chooses between closing the activity, opening the first resume step, or passing the entered
 * values to the multi-account screen.
 */
package bczp.activity.ui.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.login.activity.LoginByPwdActivity;
import bczp.activity.ui.login.activity.LoginMultiAccountActivity;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

public class LoginForgetPwdFragment extends BaseViewModelFragment<LoginViewModel> {

    @BindView(R.id.edit_login_phone)
    EditText mEditLoginPhone;

    @BindView(R.id.edit_login_pwd)
    EditText mEditLoginPwd;

    @BindView(R.id.edit_login_verifycode)
    EditText mEditLoginVerifyCode;

    /**
     * This view serves as both the request button and the countdown display, so the timer
     * callbacks overwrite its label while they run.
     */
    @BindView(R.id.ll_action_get_verifycode)
    TextView mLLActionGetVerfiyCode;

    @BindView(R.id.ll_action_submit)
    RoundTextView mLLActionSubmit;

    @BindView(R.id.rv_activity_title)
    RelativeLayout mRightTitle;

    @BindView(R.id.ck_login_pwd)
    CheckBox mCheckBox;

    /**
     * Created in initLifeCycles and started only when the verification-code LiveData emits, so it
     * is never running before the first successful code request.
     */
    private CountDownTimerComponent mCountDownTimerComponent;

    /**
     * The Bundle stays empty and nothing reads arguments, so this factory takes no parameters.
     */
    public static LoginForgetPwdFragment newInstance() {
        Bundle args = new Bundle();
        LoginForgetPwdFragment fragment = new LoginForgetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLifeCycles(Lifecycle activityLifecycle) {
        // This method dereferences the bound views and mViewModel, so both must already be set
        // when the base class calls it.
        super.initLifeCycles(activityLifecycle);


        //密码登录
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginByPwdActivity.show(getActivity());
            }
        });
        // The countdown lasts 60000 ms in 1000 ms ticks; onTick uses integer division, so 59500 ms
        // remaining shows as 59.
        mCountDownTimerComponent = new CountDownTimerComponent(60 * 1000, 1000);
        mCountDownTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                // Blocking clicks during the countdown stops a second code request until onFinish
                // restores the button.
                mLLActionGetVerfiyCode.setClickable(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mLLActionGetVerfiyCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Resets the label that onTick overwrote and re-enables the button, so the user
                // can request a new code.
                mLLActionGetVerfiyCode.setText("获取验证码");
                mLLActionGetVerfiyCode.setClickable(true);
            }
        });

        // The component is registered on the host activity's lifecycle, not the fragment's, so its
        // lifecycle callbacks follow the activity.
        activityLifecycle.addObserver(mCountDownTimerComponent);

        mViewModel.getLoginVerifyCodeLiveData().observe(LoginForgetPwdFragment.this, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                // The emitted string is ignored; any value counts as a successful code request and
                // restarts the countdown.
                mCountDownTimerComponent.start();
            }
        });
        //登录成功后的跳转
        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // These are separate ifs rather than else-ifs, but each compares against a
                // different literal, so at most one branch runs; any other value leaves the screen
                // as it is.
                if ("0".equals(result)) {
                    getActivity().finish();
                }
                if ("2".equals(result)) {
                    // Opens the resume activity with argument 0, then closes this host so back
                    // navigation cannot return to the reset form.
                    PerfectResumeStep1Activity.show(getActivity(), 0);
                    getActivity().finish();
                }
                if ("3".equals(result)) {
                    // The fields are read again when the result arrives, so the multi-account
                    // screen receives exactly what was submitted, including the new password it
                    // needs to finish the reset.
                    String phone = mEditLoginPhone.getText().toString();
                    String code = mEditLoginVerifyCode.getText().toString();
                    String newPwd = mEditLoginPwd.getText().toString();
                    LoginMultiAccountActivity.show(getContext(), phone, code, newPwd);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();


        mEditLoginPhone.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three watchers repeat the same check, so editing any field re-evaluates all
                // of them; for example, with phone and code filled but the password empty, the
                // button stays at alpha 0.4 and cannot be clicked.
                if (AppTextHelper.isEmpty(mEditLoginPhone.getText().toString()) ||
                        AppTextHelper.isEmpty(mEditLoginPwd.getText().toString()) ||
                        AppTextHelper.isEmpty(mEditLoginVerifyCode.getText().toString())) {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                } else {
                    mLLActionSubmit.setAlpha(1f);
                    mLLActionSubmit.setClickable(true);
                }
            }
        });
        mEditLoginVerifyCode.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AppTextHelper.isEmpty(mEditLoginPhone.getText().toString()) ||
                        AppTextHelper.isEmpty(mEditLoginPwd.getText().toString()) ||
                        AppTextHelper.isEmpty(mEditLoginVerifyCode.getText().toString())) {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                } else {
                    mLLActionSubmit.setAlpha(1f);
                    mLLActionSubmit.setClickable(true);
                }
            }
        });
        mEditLoginPwd.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AppTextHelper.isEmpty(mEditLoginPhone.getText().toString()) ||
                        AppTextHelper.isEmpty(mEditLoginPwd.getText().toString()) ||
                        AppTextHelper.isEmpty(mEditLoginVerifyCode.getText().toString())) {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                } else {
                    mLLActionSubmit.setAlpha(1f);
                    mLLActionSubmit.setClickable(true);
                }
            }
        });

        mLLActionGetVerfiyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEditLoginPhone.getText().toString();
                // An invalid phone shows a toast and returns before the request, so the countdown
                // never starts.
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("请输入正确的手机号");
                    return;
                }
                mViewModel.getLoginVerifyCode(phone);

            }
        });
        mLLActionSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEditLoginPhone.getText().toString();
                String code = mEditLoginVerifyCode.getText().toString();
                String newPwd = mEditLoginPwd.getText().toString();
                // The code itself is not validated here; it only has to be non-empty to pass the
                // watchers' gate.
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("请输入正确的手机号码");
                    return;
                }
                // The error text describes the format that isPassword is expected to accept.
                if (!AppTextHelper.isPassword(newPwd)) {
                    AppToastHelper.error("密码必须为字母、数字的组合，长度为6至15个字符");
                    return;
                }
                // The argument order is phone, new password, code, which differs from the order
                // the fields are read in.
                mViewModel.resetPassword(phone, newPwd, code);
            }
        });
        // The button starts disabled because the watchers only run after the first text change.
        // This comes after setOnClickListener, which makes the view clickable again.
        mLLActionSubmit.setAlpha(0.4f);
        mLLActionSubmit.setClickable(false);


        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The length is captured before setInputType and applied afterwards, so the cursor
                // goes back to the end of the text after visibility toggles.
                int index = mEditLoginPwd.getText().length();
                mEditLoginPwd.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEditLoginPwd.setSelection(index);
            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain every id named in the @BindView fields, or binding fails when
        // the view is created.
        return R.layout.login_forget_pwd_activity;
    }


}
