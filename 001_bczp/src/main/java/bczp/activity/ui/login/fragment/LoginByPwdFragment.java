/*
 * Password login screen: it checks that the account and password are filled in and that the
 * agreement box is ticked, then hands the credentials to the LoginViewModel. The QQ and WeChat
 * buttons, the verification-code, forgot-password and optional auto-login entries also start from
 * here. All listeners are wired in initView; initLifeCycles observes the view model's outcomes,
 * which either close the host activity or open a follow-up screen. The protocol text built in
 * initView is shown inline and reused as the body of the consent popup, so the two always show the
 * same text. The submit button starts dimmed and inert and becomes usable only while both text
 * fields are non-empty.
 */
package bczp.activity.ui.login.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.App3MLoginComponent;
import bczp.activity.data.bean.LoginThirdInfo;
import bczp.activity.ui.login.activity.LoginBindctivity;
import bczp.activity.ui.login.activity.LoginForgetPwdActivity;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * @category 账号登录
 *
 */
public class LoginByPwdFragment extends BaseViewModelFragment<LoginViewModel> {
    /**
     * Builds the fragment with an empty argument Bundle; no extras are read anywhere in this
     * class.
     */
    public static LoginByPwdFragment newInstance() {
        Bundle args = new Bundle();
        LoginByPwdFragment fragment = new LoginByPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //---> VIEW
    @BindView(R.id.tv_yunnan_acount_tip)
    TextView tvYunNanLoginTip;
    //账号
    @BindView(R.id.edit_login_account)
    EditText mEditLoginAccount;
    //密码
    @BindView(R.id.edit_login_pwd)
    EditText mEditLoginPwd;
    //显示密码ck
    @BindView(R.id.ck_login_pwd)
    CheckBox mCheckBox;

    @BindView(R.id.gridlayout)
    RecyclerView mRecyclerView;

    //协议类型
    @BindView(R.id.tv_login_sms_protocol)
    TextView mTvLoginProtocol;

    // 验证码登录
    @BindView(R.id.ll_jump_login_verify)
    TextView mLLJumpLoginVerify;

    // 忘记密码
    @BindView(R.id.ll_jump_forget_password)
    TextView mLLJumpForgetPassword;

    // 登录
    @BindView(R.id.ll_action_submit)
    RoundTextView mLLActionSubmit;

    //---> VIEW

    // 跳转到QQ登录
    @BindView(R.id.ll_jump_login_qq)
    ImageView mLLJumpLoginQQ;

    // 跳转到微信登录
    @BindView(R.id.ll_jump_login_wechat)
    ImageView mLLJumpLoginWechat;

    @BindView(R.id.ll_jump_login)
    TextView mLLJumpLogin;

    //左侧返回
    @BindView(R.id.iv_activity_right_back)
    ImageView mIvLeftBack;

    @BindView(R.id.line)
    View mLine;

    //协议
    @BindView(R.id.check_protocol)
    CheckBox mCheckProtocol;

    //---> VIEW
    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_pwd_fragment;
    }

    /**
     * The listeners below dereference the bound view fields, so they assume the view binding has
     * already filled them in.
     */
    @Override
    protected void initView() {
        super.initView();
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Each watcher checks its own new text together with the other field's current text, so
        // the button state is right whichever field changed last. For example, account "abc" with
        // an empty password gives alpha 0.4 and not clickable; typing one password character gives
        // alpha 1 and clickable.
        mEditLoginAccount.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && !AppTextHelper.isEmpty(charSequence.toString())
                        && !AppTextHelper.isEmpty(mEditLoginPwd.getText().toString())) {
                    mLLActionSubmit.setAlpha(1);
                    mLLActionSubmit.setClickable(true);
                } else {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                }
            }
        });

        mEditLoginPwd.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && !AppTextHelper.isEmpty(charSequence.toString())
                        && !AppTextHelper.isEmpty(mEditLoginAccount.getText().toString())) {
                    mLLActionSubmit.setAlpha(1);
                    mLLActionSubmit.setClickable(true);
                } else {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                }
            }
        });
        // This is overridden once setOnClickListener runs further down, which is why the inert
        // state is applied again there.
        mLLActionSubmit.setClickable(false);

        // The builder starts from the layout's current protocol text and gets two clickable
        // keyword spans. The same instance later becomes the message of the consent popup, so both
        // places open the same web pages.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mTvLoginProtocol.getText().toString());
        //服务协议
        SpanableHelper.setKeyWordClickable(spannableStringBuilder, "《用户协议》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the user agreement in the in-app web activity with sharing turned off and
                // a white title.
                AppWebViewParams params = new AppWebViewParams();
                params.setTitle(getString(R.string.app_user_protocol));
                params.setJumpUrl(getString(R.string.app_link1));
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), params);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from setKeyWordClickable but removes the default underline
                // that ClickableSpan draws.
                ds.setUnderlineText(false);
            }

        });
        //隐私政策
        SpanableHelper.setKeyWordClickable(spannableStringBuilder, "《隐私政策》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Same as the agreement link, but loads the privacy policy title and its link
                // resource.
                AppWebViewParams params = new AppWebViewParams();
                params.setTitle(getString(R.string.app_privacy_protocol));
                params.setJumpUrl(getString(R.string.app_link2));
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), params);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        // Without LinkMovementMethod, a TextView does not pass touches to ClickableSpans, so the
        // two links would not respond.
        mTvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLoginProtocol.setText(spannableStringBuilder);

        // The entry and its divider line are shown or hidden together, so the layout never keeps a
        // line with nothing beside it.
        if (AppConfig.openAutoLogin()) {
            mLLJumpLogin.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        } else {
            mLLJumpLogin.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
        mLLJumpLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App3MLoginComponent.getInstance().triggerlogin(getActivity(), false);
            }
        });

        mLLJumpLoginVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginVerifyCodeActivity.show(getActivity());
            }
        });

        mLLJumpForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginForgetPwdActivity.show(getActivity());
            }
        });

        mLLActionSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty account, then empty password, then the agreement
                // box. Only the first failure is reported.
                String account = mEditLoginAccount.getText().toString();
                String pwd = mEditLoginPwd.getText().toString();
                if (AppTextHelper.isEmpty(account)) {
                    AppToastHelper.error("账号不能为空");
                } else if (AppTextHelper.isEmpty(pwd)) {
                    AppToastHelper.error("密码不能为空");
                } else {
                    // If the box is unticked, a confirm popup opens instead of logging in. On
                    // "同意", performClick ticks the box and fires this submit handler again, which
                    // now passes the check and reaches loginByAccount. "拒绝" does nothing.
                    if (!mCheckProtocol.isChecked()) {
                        new XPopup.Builder(getContext())
                                .asConfirm("请阅读并同意",
                                        spannableStringBuilder,
                                        "拒绝", "同意",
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
                        // The keyboard is closed so that it does not cover the popup.
                        AppSystemHelper.hideSoftKeyboard(getActivity(), mEditLoginPwd);
                        return;
                    }
                    // The outcome is not returned here. It arrives on getLoginResultLiveData,
                    // which is observed in initLifeCycles.
                    mViewModel.loginByAccount(account, pwd);
                }
            }
        });
        // Attaching the click listener makes the view clickable, so the inert start is set again.
        mLLActionSubmit.setAlpha(0.4f);
        mLLActionSubmit.setClickable(false);
        mLLJumpLoginQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third-party buttons do not open the consent popup. They only show a toast
                // and stop until the box is ticked by hand.
                if (!mCheckProtocol.isChecked()) {
                    AppToastHelper.errorMargin(getString(R.string.app_login_protocol_tip1));
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEditLoginPwd);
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
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEditLoginPwd);
                    return;
                }
                mViewModel.loginByWX(getActivity());
            }
        });
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setInputType moves the cursor to the start, so the previous length is saved and
                // the cursor restored to the end. With 8 characters, the cursor returns to
                // position 8.
                int index = mEditLoginPwd.getText().length();
                mEditLoginPwd.setInputType(isChecked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) :
                        (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                mEditLoginPwd.setSelection(index);
            }
        });
        // Any value posted under the "LOGIN" key closes the host activity. The fragment's
        // lifecycle is the owner, so delivery stops once the fragment is destroyed.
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
        // Only "0" and "2" are acted on, and any other result leaves the screen open. "0" closes
        // the activity. "2" first opens PerfectResumeStep1Activity with 0 and then closes the
        // activity.
        mViewModel.getLoginResultLiveData().observe(this,
                (Observer<String>) (result) -> {
                    if ("0".equals(result)) {
                        getActivity().finish();
                    }
                    if ("2".equals(result)) {
                        PerfectResumeStep1Activity.show(getActivity(), 0);
                        getActivity().finish();
                    }
                });
        // Each third-party info emitted by the view model opens LoginBindctivity with that info,
        // and this screen stays open underneath.
        mViewModel.getBindInfoLiveData().observe(this,
                (Observer<LoginThirdInfo>) forwardInfo -> LoginBindctivity.show(getActivity(), forwardInfo));

    }
}
