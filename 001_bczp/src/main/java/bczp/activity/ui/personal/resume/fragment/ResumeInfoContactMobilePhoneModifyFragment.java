/*
 * Changes the contact mobile number: it shows the old number from the arguments and sends a
 * verification code to a new number. Once the view model confirms the number and code, it returns
 * the new number to the caller. Requesting a code checks the number format and calls the view
 * model, and a true result on the verify-code live data starts a 60-second countdown that keeps
 * the code button unclickable. Confirming checks the format and a non-empty code, then calls
 * confirmMobile. A true result on the confirm live data finishes the activity with RESULT_OK and
 * the number under "mobile_phone".
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

/**
 * 修改联系电话的页面
 */
public class ResumeInfoContactMobilePhoneModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {
    @BindView(R.id.tv_resume_contact_phone)
    EditText mEditResumeContactPhone;
    @BindView(R.id.tv_resume_contact_verify_code)
    EditText mEditResumeContactVerifyCode;
    @BindView(R.id.tv_change_mobile_phone)
    RoundTextView mTvChangeMobilePhone;
    @BindView(R.id.verify_code_count_down_timer)
    RoundTextView mVerifyCodeCountDownTimer;
    @BindView(R.id.tv_user_mobile_phone)
    TextView mTvUserMobilePhone;

    /**
     * Old number, read from the "mobile_phone" argument in initArguments and shown in initData.
     */
    private String mMobilePhone;// 绑定的旧手机号

    /**
     * Created in initLifeCycles and started only when a code request reports success.
     */
    private CountDownTimerComponent mCountDownTimerComponent;// 验证码倒计时

    public static ResumeInfoContactMobilePhoneModifyFragment newInstance(Bundle bundle) {
        ResumeInfoContactMobilePhoneModifyFragment fragment = new ResumeInfoContactMobilePhoneModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }


    @Override
    protected void initView() {
        super.initView();
        // The number is checked before any request, so an invalid one never reaches getVerifyCode.
        mVerifyCodeCountDownTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 校验手机号格式
                if (!AppTextHelper.isMobile(mEditResumeContactPhone.getText().toString())) {
                    AppToastHelper.error("请输入正确的手机号码");
                    return;
                }
                // 获取验证码
                mViewModel.getVerifyCode(mEditResumeContactPhone.getText().toString());

            }
        });
        // 确认更换手机号
        mTvChangeMobilePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将手机号和验证码发送到服务器验证
                String mobilePhone = mEditResumeContactPhone.getText().toString();
                String verifyCode = mEditResumeContactVerifyCode.getText().toString();
                // Checks run in order, number format first and then a non-empty code; the first
                // failure shows a toast and returns without calling the view model.
                if (!AppTextHelper.isMobile(mobilePhone)) {
                    AppToastHelper.error("请输入正确的手机号码");
                    return;
                }
                if (AppTextHelper.isEmpty(verifyCode)) {
                    AppToastHelper.error("请输入收到的验证码");
                    return;
                }
                mViewModel.confirmMobile(mobilePhone, verifyCode);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // 验证码倒计时器
        mCountDownTimerComponent = new CountDownTimerComponent(60000L, 1000L);
        mCountDownTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                // Blocks further code requests while the countdown runs; onFinish makes the button
                // clickable again.
                mVerifyCodeCountDownTimer.setClickable(false);
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, e.g. 59999 ms left shows 还剩59秒.
                mVerifyCodeCountDownTimer.setText("还剩" + millisUntilFinished / 1000 + "秒");
            }
            @Override
            public void onFinish() {
                mVerifyCodeCountDownTimer.setText("获取验证码");
                mVerifyCodeCountDownTimer.setClickable(true);
            }
        });
        lifecycle.addObserver(mCountDownTimerComponent);
        // 验证码返回结果
        mViewModel.getVerifyCodeStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A false result leaves the button clickable so the user can ask again.
                if (success) {
                    mCountDownTimerComponent.start();
                }
            }
        });
        // 确认手机号
        mViewModel.getConfirmMobileStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    // 将联系手机号返回给resumeinfocontactactivity
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    // Reads the field again when the result arrives and returns it under the same
                    // "mobile_phone" key used for the incoming argument.
                    data.putString("mobile_phone", mEditResumeContactPhone.getText().toString());// 将手机号返回
                    intent.putExtras(data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mMobilePhone = arguments.getString("mobile_phone");
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the old number; mMobilePhone is set only once initArguments has run.
        mTvUserMobilePhone.setText(mMobilePhone);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_contact_mobile_phone_modify_fragment;
    }

}
