/*
 * Links a third-party login, passed in as a serialized LoginThirdInfo argument, to a phone number
 * that is confirmed by an SMS code. initArguments shows the account's avatar, nickname and source
 * label. initView wires the protocol links, the enabling of the submit button and the click
 * handlers for requesting a code and submitting. initLifeCycles builds the 60-second resend
 * countdown and observes the view model: a verify-code emission starts the countdown, and a login
 * result of "0" or "2" closes the screen. mLoginThirdInfo is set in initArguments and sent
 * unchanged with loginByCode on submit.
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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.LoginThirdInfo;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class LoginBind2Fragment extends BaseViewModelFragment<LoginViewModel> {
    @BindView(R.id.edit_login_phone)
    EditText mEditLoginPhone;
    @BindView(R.id.edit_login_verifycode)
    EditText mEditLoginVerifyCode;
    @BindView(R.id.ll_action_get_verifycode)
    TextView mLLActionGetVerifycode;

    @BindView(R.id.iv_activity_right_back)
    ImageView mIvLeftBack;
    @BindView(R.id.iv_user_face)
    ImageView mIvUserFace;
    @BindView(R.id.tv_thirdname)
    TextView mTvThirdName;
    @BindView(R.id.tv_thirdauth)
    TextView mTvThirdAuth;

    @BindView(R.id.ll_action_submit)
    RoundTextView mLLActionSubmit;

    @BindView(R.id.check_protocol)
    CheckBox mCheckProtocol;
    @BindView(R.id.tv_login_sms_protocol)
    TextView mTvLoginProtocol;

    /**
     * Created in initLifeCycles and registered on the fragment lifecycle; it restarts on every
     * verify-code LiveData emission, not on the button click itself.
     */
    CountDownTimerComponent mCountDownTime;
    /**
     * Filled only from the arguments bundle; a missing entry makes initArguments fail on its first
     * getFace call.
     */
    LoginThirdInfo mLoginThirdInfo;


    public LoginBind2Fragment() {
    }

    /**
     * The bundle must carry a LoginThirdInfo under
     * LoginVerifyCodeActivity.ARGUMEN_CLASS_LOGIN_THIRDINFO, since initArguments reads it without
     * a null check.
     */
    public static LoginBind2Fragment newInstance(Bundle bundle) {
        LoginBind2Fragment loginBindFragment = new LoginBind2Fragment();
        loginBindFragment.setArguments(bundle);
        return loginBindFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_bind2_fragment;
    }


    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Cleared because getTitleId supplies no title resource (0).
        mTitle.setText("");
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

        // The span text is built from the layout's current text, and the same builder is reused as
        // the body of the agreement dialog on submit.
        SpannableStringBuilder style = new SpannableStringBuilder(mTvLoginProtocol.getText().toString());
        SpanableHelper.setKeyWordClickable(style, "《用户协议》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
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
                // Only the colour passed to setKeyWordClickable marks the link; the default
                // underline is removed.
                ds.setUnderlineText(false);
            }
        });
        SpanableHelper.setKeyWordClickable(style, "《隐私政策》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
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
        // Without LinkMovementMethod the TextView does not dispatch taps to the ClickableSpans, so
        // neither protocol page would open.
        mTvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLoginProtocol.setText(style);

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        // Submit is enabled only when both fields are non-empty, so each watcher also checks the
        // other field. For example, with a phone entered and an empty code the button stays at 0.4
        // alpha and unclickable, and typing one code digit raises it to full alpha.
        mEditLoginPhone.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || AppTextHelper.isEmpty(s.toString()) || AppTextHelper.isEmpty(mEditLoginVerifyCode.getText().toString())) {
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
                if (s == null || AppTextHelper.isEmpty(s.toString()) || AppTextHelper.isEmpty(mEditLoginPhone.getText().toString())) {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                } else {
                    mLLActionSubmit.setAlpha(1f);
                    mLLActionSubmit.setClickable(true);
                }
            }
        });

        mLLActionGetVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mEditLoginPhone.getText().toString();
                // An invalid number shows an error toast and sends no request, so the countdown
                // does not start.
                if (!AppTextHelper.isMobile(mobile)) {
                    AppToastHelper.error("请输入正确的手机号");
                    return;
                }
                mViewModel.getLoginVerifyCode(mobile);
            }
        });

        mLLActionSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mEditLoginPhone.getText().toString();
                String code = mEditLoginVerifyCode.getText().toString();
                // Checks run in order: phone format, then a non-empty code, then protocol
                // agreement; the first failure stops the submit.
                if (!AppTextHelper.isMobile(mobile)) {
                    AppToastHelper.error("请输入正确的手机号");
                    return;
                }
                if (AppTextHelper.isEmpty(code)) {
                    AppToastHelper.error("验证码不能为空");
                    return;
                }
                // When the agreement is unticked, a confirm dialog shows the same linked protocol
                // text; the cancel handler does nothing and leaves the box unticked.
                if (!mCheckProtocol.isChecked()) {
                    new XPopup.Builder(getContext()).asConfirm("请阅读并同意", style, "拒绝", "同意", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // This branch runs only while the box is unticked, so performClick
                            // ticks it. The submit click is then replayed and passes the agreement
                            // check instead of reopening the dialog. Reversing the two calls would
                            // loop back into this dialog.
                            mCheckProtocol.performClick();
                            mLLActionSubmit.performClick();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, false).show();
                    return;
                }
                // The stored third-party info travels with the phone and code, so the view model
                // can bind that account to this number.
                mViewModel.loginByCode(mobile, code,mLoginThirdInfo);

            }
        });

    }

    @Override
    protected void initArguments(Bundle data) {
        super.initArguments(data);
        mLoginThirdInfo = (LoginThirdInfo) data.getSerializable(LoginVerifyCodeActivity.ARGUMEN_CLASS_LOGIN_THIRDINFO);
        if(!AppTextHelper.isEmpty(mLoginThirdInfo.getFace())){
            // A circle-cropped avatar is loaded only when a face URL is present; otherwise the
            // layout's default image stays.
            GlideApp.with(App.getContext()).load(mLoginThirdInfo.getFace()).circleCrop().into(mIvUserFace);
        }
        mTvThirdName.setText(mLoginThirdInfo.getNickname());

        // The match is case-insensitive. Any value other than "qq", including null, falls to the
        // second label.
        if("qq".equalsIgnoreCase(mLoginThirdInfo.getLx())){
            mTvThirdAuth.setText("您已登录腾讯QQ帐号 ");
        }else{
            mTvThirdAuth.setText("您已登录腾讯微信帐号 ");
        }

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // A 60000 ms total with 1000 ms ticks. onTick shows whole seconds by integer division, so
        // 59500 ms displays as (59).
        mCountDownTime = new CountDownTimerComponent(60 * 1000, 1000);
        mCountDownTime.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                // Blocks repeated code requests until onFinish makes the button clickable again.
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
        lifecycle.addObserver(mCountDownTime);
        // The emitted string is ignored; any emission counts as a sent code and starts the
        // countdown.
        mViewModel.getLoginVerifyCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mCountDownTime.start();
            }
        });
        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // "0" only closes the screen. "2" first opens PerfectResumeStep1Activity with 0
                // and then closes. Any other value leaves the user here.
                if ("0".equals(s)) {
                    getActivity().finish();
                }
                if ("2".equals(s)) {
                    //去完善信息
                    PerfectResumeStep1Activity.show(getActivity(),0);
                    getActivity().finish();
                }
            }
        });


    }
}
