/*
 * Runs the phone number and SMS code login screen, and hands the actual requests to
 * LoginViewModel. initView wires the buttons, keeps the submit button enabled only while both
 * fields hold text, and makes submit check the phone format, the code and the agreement checkbox
 * before calling loginByCode. initLifeCycles builds a 60 second resend countdown and observes the
 * view model's LiveData: a sent code starts the countdown, a login result picks the next screen,
 * and bind info opens the binding screen. Any value posted under the "LOGIN" key on LiveEventBus
 * finishes the host activity.
 */
package bczp.activity.ui.login.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.App3MLoginComponent;
import bczp.activity.data.bean.LoginThirdInfo;
import bczp.activity.ui.login.activity.LoginBindctivity;
import bczp.activity.ui.login.activity.LoginByPwdActivity;
import bczp.activity.ui.login.activity.LoginForgetPwdActivity;
import bczp.activity.ui.login.activity.LoginMultiAccountActivity;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

//登录
public class LoginByVerifyCodeFragment extends BaseViewModelFragment<LoginViewModel> {

    //自定义顶部样式
    @BindView(R.id.iv_activity_right_back)
    ImageView mIvLeftBack;

    /**
     * Shown together with mLine only when AppConfig.openAutoLogin() is true; tapping it calls
     * App3MLoginComponent.triggerlogin with false.
     */
    @BindView(R.id.ll_jump_login)
    TextView mLLJumpLogin;
    @BindView(R.id.line)
    View mLine;

    @BindView(R.id.edit_login_phone)
    EditText mEditLoginPhone;
    @BindView(R.id.edit_login_verifycode)
    EditText mEditLoginVerifyCode;
    @BindView(R.id.ll_action_get_verifycode)
    TextView mLLActionGetVerifycode;

    /**
     * Created in initLifeCycles with a 60000 ms total and a 1000 ms tick, and drives the text and
     * clickability of mLLActionGetVerifycode.
     */
    CountDownTimerComponent mCountDownTime;

    @BindView(R.id.ll_jump_login_pwd)
    TextView mLLJumpLoginPwd;
    @BindView(R.id.ll_jump_forget_password)
    TextView mLLJumpForgetPassword;
    @BindView(R.id.ll_action_submit)
    RoundTextView mLLActionSubmit;

    @BindView(R.id.ll_jump_login_qq)
    ImageView mLLJumpLoginQQ;
    @BindView(R.id.ll_jump_login_wechat)
    ImageView mLLJumpLoginWechat;

    @BindView(R.id.tv_login_sms_protocol)
    TextView mTvLoginProtocol;

    @BindView(R.id.ll_panel)
    ConstraintLayout mLLPanel;

    @BindView(R.id.check_protocol)
    CheckBox mCheckProtocol;


    // 暂存数据
    LoginThirdInfo mLoginThirdInfo;


    /**
     * Attaches the bundle through setArguments so the arguments stay with the fragment.
     */
    public static LoginByVerifyCodeFragment newInstance(Bundle args) {
        LoginByVerifyCodeFragment fragment = new LoginByVerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Blanks the title text that super.initTitleBar set up.
        mTitle.setText("");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_code_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }


    @Override
    protected void initView() {
        super.initView();
        // The back icon finishes the whole host activity, not just this fragment.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        if(AppConfig.openAutoLogin()){
            mLLJumpLogin.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }else{
            mLLJumpLogin.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
        mLLJumpLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App3MLoginComponent.getInstance().triggerlogin(getActivity(),false);
            }
        });
        mLLJumpLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginByPwdActivity.show(getActivity());
            }
        });

        // Starts from the plain text already set in the layout, so the two keywords below must
        // appear in that text for their spans to be added.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mTvLoginProtocol.getText().toString());

        // Colours "《用户协议》" with the primary colour and opens it in AppShareWebViewActivity, with
        // the title and address taken from string resources and sharing turned off.
        SpanableHelper.setKeyWordClickable(spannableStringBuilder, "《用户协议》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle(getString(R.string.app_user_protocol));
                appWebViewParams.setJumpUrl(getString(R.string.app_link1));
                appWebViewParams.setNeedShare(false);
                appWebViewParams.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline so the link is marked by colour alone.
                ds.setUnderlineText(false);
            }
        });
        // Same setup as the first span, but for "《隐私政策》" and its own title and link resources.
        SpanableHelper.setKeyWordClickable(spannableStringBuilder, "《隐私政策》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle(getString(R.string.app_privacy_protocol));
                appWebViewParams.setJumpUrl(getString(R.string.app_link2));
                appWebViewParams.setNeedShare(false);
                appWebViewParams.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });

        // Without LinkMovementMethod the ClickableSpans would draw but would not react to taps.
        mTvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLoginProtocol.setText(spannableStringBuilder);

        // Each field rechecks the other one, because a change in either field can enable or
        // disable submit. For example, a typed phone number with an empty code gives alpha 0.4 and
        // a button that can't be clicked.
        mEditLoginPhone.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !AppTextHelper.isEmpty(s.toString()) && !AppTextHelper.isEmpty(mEditLoginVerifyCode.getText().toString())) {
                    mLLActionSubmit.setAlpha(1f);
                    mLLActionSubmit.setClickable(true);
                } else {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                }
            }
        });
        mEditLoginVerifyCode.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !AppTextHelper.isEmpty(s.toString()) && !AppTextHelper.isEmpty(mEditLoginPhone.getText().toString())) {
                    mLLActionSubmit.setAlpha(1f);
                    mLLActionSubmit.setClickable(true);
                } else {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                }
            }
        });
        // Only the phone format is checked here. A successful send comes back through
        // getLoginVerifyCodeLiveData, which starts the countdown.
        mLLActionGetVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEditLoginPhone.getText().toString();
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
                final String phone = mEditLoginPhone.getText().toString();
                String code = mEditLoginVerifyCode.getText().toString();

                // The checks run in order: phone format, then a non-empty code, then the agreement
                // checkbox. The first one that fails shows its message and stops.
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("请输入正确的手机号");
                    return;
                }
                if (AppTextHelper.isEmpty(code)) {
                    AppToastHelper.error("验证码不能为空");
                    return;
                }
                if (!mCheckProtocol.isChecked()) {
                    // The popup reuses the clickable agreement text. On confirm, performClick
                    // ticks the checkbox and then clicks submit again, so the whole handler runs a
                    // second time and now passes the checkbox check. Cancel does nothing.
                    new XPopup.Builder(getContext())
                            .asConfirm("请阅读并同意", spannableStringBuilder, "拒绝", "同意",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            mCheckProtocol.performClick();
                                            mLLActionSubmit.performClick();
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false)
                            .show();

                    // The keyboard is hidden whether or not the popup is later confirmed.
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEditLoginVerifyCode);
                    return;
                }
                // mLoginThirdInfo is passed unchanged next to the phone and code.
                mViewModel.loginByCode(phone, code, mLoginThirdInfo);
            }
        });

        mLLJumpForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginForgetPwdActivity.show(getActivity());
            }
        });

        mLLJumpLoginQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike submit, the loginByQQ and loginByWX buttons only show a toast when the
                // box is unticked. They offer no popup to agree.
                if (!mCheckProtocol.isChecked()) {
                    AppToastHelper.errorMargin(getString(R.string.app_login_protocol_tip1));
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEditLoginVerifyCode);
                    return;
                }

                mViewModel.loginByQQ(getActivity());
            }
        });
        mLLJumpLoginWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCheckProtocol.isChecked()) {
                    AppToastHelper.errorMargin(getString(R.string.app_login_protocol_tip1));
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEditLoginVerifyCode);
                    return;
                }

                mViewModel.loginByWX(getActivity());
            }
        });


        // Observed with this fragment as owner, so it stops once the fragment is destroyed. The
        // posted value is ignored.
        LiveEventBus.get("LOGIN", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // onTick divides with whole numbers, so 59400 ms left shows as "重新发送 (59)". onFinish puts
        // the resend label back and makes the button clickable again.
        mCountDownTime = new CountDownTimerComponent(60000, 1000);
        mCountDownTime.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                mLLActionGetVerifycode.setClickable(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mLLActionGetVerifycode.setText("重新发送 (" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                mLLActionGetVerifycode.setClickable(true);
                mLLActionGetVerifycode.setText("重发短信验证码");
            }
        });
        // Registered on the lifecycle passed in, so the countdown component receives that
        // lifecycle's events.
        lifecycle.addObserver(mCountDownTime);
        mViewModel.getLoginVerifyCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each code sent starts the countdown, and the listener's onStart makes the button
                // unclickable until onFinish.
                mCountDownTime.start();
            }
        });
        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only "0", "2" and "3" do anything, and any other value is ignored. "2" opens
                // PerfectResumeStep1Activity with 0, and "3" opens LoginMultiAccountActivity. All
                // three then finish the host activity.
                if ("0".equals(s)) {
                    getActivity().finish();
                }
                if ("2".equals(s)) {
                    PerfectResumeStep1Activity.show(getActivity(), 0);
                    getActivity().finish();
                }
                if ("3".equals(s)) {
                    // Phone and code are read from the fields when the result arrives, so they
                    // carry any edits made after submitting.
                    final String phone = mEditLoginPhone.getText().toString();
                    final String code = mEditLoginVerifyCode.getText().toString();
                    LoginMultiAccountActivity.show(getContext(), phone, code);
                    getActivity().finish();
                }
            }
        });
        mViewModel.getBindInfoLiveData().observe(this, new Observer<LoginThirdInfo>() {
            @Override
            public void onChanged(LoginThirdInfo info) {
                // Opens LoginBindctivity with the received info and leaves this screen open.
                LoginBindctivity.show(getActivity(), info);
            }
        });
    }


}
