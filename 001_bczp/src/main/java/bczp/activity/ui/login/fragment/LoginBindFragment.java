/*
 * Shows a screen that links a third-party account, described by the LoginThirdInfo in the
 * arguments, to an existing account by entering an account and password. initArguments fills the
 * avatar, nickname and account-type label from that info. initView wires the inputs, the protocol
 * links and the buttons. initLifeCycles reacts to the view model's login result. Submit stays
 * dimmed and unclickable until both fields hold text; a tap then requires the protocol checkbox
 * and passes the account, password and info to mViewModel.loginbyBind, and a result of "0" or "2"
 * closes the host activity.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.LoginThirdInfo;
import bczp.activity.ui.login.activity.LoginBind2Activity;
import bczp.activity.ui.login.activity.LoginBindctivity;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class LoginBindFragment extends BaseViewModelFragment<LoginViewModel> {


    /**
     * Builds the fragment around the given bundle, which must carry a LoginThirdInfo under
     * LoginBindctivity.ARGUMENT_CLASS_LOGIN_THIRDINFO, because initArguments reads it without a
     * null check.
     */
    public static LoginBindFragment newInstance(Bundle arguments) {

        LoginBindFragment fragment = new LoginBindFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @BindView(R.id.iv_activity_right_back)
    ImageView mIvLeftBack;

    @BindView(R.id.edit_login_account)
    EditText mEditLoginAccount;
    @BindView(R.id.edit_login_pwd)
    EditText mEditLoginPwd;
    @BindView(R.id.ll_jump_forget_password)
    TextView mLLJumpForgetPassword;
    @BindView(R.id.ll_action_submit)
    RoundTextView mLLActionSubmit;
    @BindView(R.id.ck_login_pwd)
    CheckBox mCheckBox;

    @BindView(R.id.iv_user_face)
    ImageView mIvUserFace;
    @BindView(R.id.tv_thirdname)
    TextView mTvThirdName;
    @BindView(R.id.tv_thirdauth)
    TextView mTvThirdAuth;

    @BindView(R.id.check_protocol)
    CheckBox mCheckProtocol;
    @BindView(R.id.tv_login_sms_protocol)
    TextView mTvLoginProtocol;

    /**
     * Third-party account info read from the arguments; it supplies the avatar, name and label,
     * and is passed on to loginbyBind and to LoginBind2Activity.
     */
    LoginThirdInfo mLoginThirdInfo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_bind_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing argument leaves this null, and the next line then throws a
        // NullPointerException. The bound views are written here, so they must already be bound
        // when this runs.
        mLoginThirdInfo = (LoginThirdInfo) arguments.getSerializable(LoginBindctivity.ARGUMENT_CLASS_LOGIN_THIRDINFO);
        // The avatar is loaded, cropped to a circle, only when a face value is present; otherwise
        // the layout's own image stays.
        if (!AppTextHelper.isEmpty(mLoginThirdInfo.getFace())) {
            GlideApp.with(App.getContext()).load(mLoginThirdInfo.getFace()).circleCrop().into(mIvUserFace);
        }
        mTvThirdName.setText(mLoginThirdInfo.getNickname());

        // The literal comes first, so a null type falls to the else branch instead of throwing;
        // any type other than "qq", in any letter case, gets the second label.
        if ("qq".equalsIgnoreCase(mLoginThirdInfo.getLx())) {
            mTvThirdAuth.setText("您已登录腾讯QQ帐号 ");
        } else {
            mTvThirdAuth.setText("您已登录腾讯微信帐号 ");
        }

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observes with this fragment as owner, so updates stop once it is destroyed. Only "0" and
        // "2" act; any other value leaves the screen open.
        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if ("0".equals(s)) {
                    getActivity().finish();
                }
                if ("2".equals(s)) {
                    //跳转第一引导页
                    PerfectResumeStep1Activity.show(getActivity(), 0);
                    getActivity().finish();
                }
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();


        // The protocol sentence comes from the layout text, and each bracketed title inside it is
        // made clickable in the primary color. The same builder is reused later as the confirm
        // dialog's message.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(mTvLoginProtocol.getText().toString());
        // Opens the user agreement in the in-app web view with sharing off; updateDrawState
        // removes the underline, so the link shows only by its color.
        SpanableHelper.setKeyWordClickable(spanBuilder, "《用户协议》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppWebViewParams params = new AppWebViewParams();
                params.setTitle(getString(R.string.app_user_protocol));
                params.setJumpUrl(getString(R.string.app_link1));
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), params);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });

        // Same handling as the user agreement, for the privacy policy title and link.
        SpanableHelper.setKeyWordClickable(spanBuilder, "《隐私政策》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppWebViewParams params = new AppWebViewParams();
                params.setTitle(getString(R.string.app_privacy_protocol));
                params.setJumpUrl(getString(R.string.app_link2));
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), params);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });

        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the titles
        // would be colored but not clickable.
        mTvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLoginProtocol.setText(spanBuilder);

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Each watcher checks its own new text and the other field's current text, so the button
        // turns on only when both are non-empty. For example, account "a" with an empty password
        // gives alpha 0.4 and no clicks, and typing "1" as the password then gives alpha 1.
        mEditLoginAccount.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s != null && !AppTextHelper.isEmpty(s.toString()) && !AppTextHelper.isEmpty(mEditLoginPwd.getText().toString())) {
                    mLLActionSubmit.setAlpha(1);
                    mLLActionSubmit.setClickable(true);
                } else {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                }
            }
        });
        // Mirror of the account watcher, with the roles of the two fields swapped.
        mEditLoginPwd.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !AppTextHelper.isEmpty(s.toString()) && !AppTextHelper.isEmpty(mEditLoginAccount.getText().toString())) {
                    mLLActionSubmit.setAlpha(1);
                    mLLActionSubmit.setClickable(true);
                } else {
                    mLLActionSubmit.setAlpha(0.4f);
                    mLLActionSubmit.setClickable(false);
                }
            }
        });
        // Starts dimmed, since the watchers only fire once the text changes.
        mLLActionSubmit.setAlpha(0.4f);

        mLLJumpForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定手机号
                LoginBind2Activity.show(getActivity(), mLoginThirdInfo);
            }
        });

        mLLActionSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mobile = mEditLoginAccount.getText().toString();
                String pwd = mEditLoginPwd.getText().toString();

                // The fields are checked again here because this listener is also reached through
                // performClick from the confirm dialog, which does not look at the clickable flag.
                if (AppTextHelper.isEmpty(mobile)) {
                    AppToastHelper.error("账号不能为空");
                } else if (AppTextHelper.isEmpty(pwd)) {
                    AppToastHelper.error("密码不能为空");
                } else {
                    // If the protocol is not ticked, a confirm dialog shows the protocol text.
                    // Refusing does nothing.
                    if (!mCheckProtocol.isChecked()) {
                        new XPopup.Builder(getContext()).asConfirm("请阅读并同意", spanBuilder, "拒绝", "同意", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The order matters: the checkbox must be ticked before submit is
                                // clicked again, or the second pass would open the dialog again
                                // instead of reaching loginbyBind.
                                mCheckProtocol.performClick();
                                mLLActionSubmit.performClick();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false)
                                .show();
                    } else {
                        mViewModel.loginbyBind(mobile, pwd, mLoginThirdInfo);
                    }
                }
            }
        });

        // Must come after setOnClickListener, which marks the view clickable again; from here on,
        // the watchers decide.
        mLLActionSubmit.setClickable(false);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the input type can move the cursor, so the end position is saved and
                // restored. Checked shows the password as plain text, and unchecked masks it.
                int pos = mEditLoginPwd.getText().length();
                if (isChecked) {
                    mEditLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEditLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mEditLoginPwd.setSelection(pos);
            }
        });

    }

}
