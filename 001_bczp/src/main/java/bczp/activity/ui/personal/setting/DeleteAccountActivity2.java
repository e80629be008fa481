/*
 * Final step of deletion: it requests an SMS verification code as soon as data loads, then shows
 * the masked number and a 60-second resend countdown. The delete button is enabled only once the
 * code field is full. Confirming sends the reason, the number reported by the view model and the
 * entered code to deleteAccount. On success the user is signed out and sent to the password login
 * screen. The view model's two LiveData streams drive these steps, and the countdown component is
 * registered with the activity lifecycle.
 */
package bczp.activity.ui.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.login.activity.LoginByPwdActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.verifycode.VerifyCodeEditView;

import com.flyco.roundview.RoundTextView;

public class DeleteAccountActivity2 extends BaseViewModelActivity<DeleteAccountViewModel> {

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.tvSendTip)
    TextView tvSendTip;

    @BindView(R.id.verifyCodeView)
    VerifyCodeEditView verifyCodeView;

    @BindView(R.id.tvCountdown)
    TextView tvCountdown;

    @BindView(R.id.tvDelete)
    RoundTextView tvDelete;

    /**
     * Built in initLifeCycles and started again each time a code-sent event arrives.
     */
    CountDownTimerComponent mDownTimerComponent;

    private String reason;

    public static final String ARGUMENT_STRING_REASON = "reason";

    public static void show(Context context, String reason) {
        Intent intent = new Intent(context, DeleteAccountActivity2.class);
        intent.putExtra(ARGUMENT_STRING_REASON, reason);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        verifyCodeView.setVerifyFill(new VerifyCodeEditView.VerifyFill() {
            @Override
            public void onFill(boolean isFull, String result) {
                // A full code hides the keyboard and enables deletion; deleting any digit disables
                // the button again.
                if (isFull) {
                    AppSystemHelper.hideSoftKeyboard(mActivity, verifyCodeView.getEditText());
                    tvDelete.setEnabled(true);
                    tvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_primary_color));
                } else {
                    tvDelete.setEnabled(false);
                    tvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.gray_text));
                }
            }
        });
        tvCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending is only possible while the countdown is idle, because onStart disables
                // this view and onFinish re-enables it.
                mViewModel.sendSmsCode();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(mActivity);
                confirmDialog.content("是否确认注销？");
                // The first button (cancel) only closes the dialog, and the second confirms and
                // calls deleteAccount.
                confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        confirmDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        confirmDialog.dismiss();
                        // mobile comes from the last verify-code event, not from user input.
                        mViewModel.deleteAccount(reason, mobile, verifyCodeView.getText());
                    }
                });
                confirmDialog.btnText("取消", "确认");
                confirmDialog.showAnim(new Swing());
                confirmDialog.show();
            }
        });
        // The button starts disabled until the code field reports that it is full.
        tvDelete.setEnabled(false);
        tvDelete.getDelegate().setBackgroundColor(getResources().getColor(R.color.gray_text));
    }


    @Override
    protected void initData() {
        // The first code is requested automatically when the screen opens, so the countdown starts
        // without a tap.
        mViewModel.sendSmsCode();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        reason = bundle.getString(ARGUMENT_STRING_REASON);
    }

    /**
     * Set from the verify-code LiveData; it holds the number the code was sent to.
     */
    private String mobile;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getVerifyCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mobile) {
                DeleteAccountActivity2.this.mobile = mobile;
                // Keeps characters 0 to 2 and everything from index 7 on, e.g. "13800001234"
                // becomes "138****1234".
                String tip = mobile.substring(0, 3) + "****" + mobile.substring(7);
                tvSendTip.setText(String.format("验证码已发送到 %s", tip));
                // Each successful send restarts the 60-second lockout on the resend link, then
                // opens code input after a 500 delay.
                mDownTimerComponent.start();
                verifyCodeView.openInput(500);
            }
        });
        mViewModel.getDeleteAccountLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // Signing out before leaving means the earlier deletion steps still in the stack
                // finish when they next resume.
                AppAccountHelper.signOut();
                LoginByPwdActivity.show(mActivity);
                mActivity.finish();
            }
        });

        // 60,000 ms in total, with a tick every 1,000 ms.
        mDownTimerComponent = new CountDownTimerComponent(60 * 1000, 1000);
        mDownTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
                tvCountdown.setEnabled(false);
            }

            @Override
            public void onTick(long millisUnTill_finish) {
                // Integer division drops the remainder, e.g. 59,400 ms remaining shows "59s".
                tvCountdown.setText((millisUnTill_finish / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvCountdown.setEnabled(true);
                tvCountdown.setText("重新发送");
            }
        });
        // Registering it as a lifecycle observer lets the timer receive this activity's lifecycle
        // events.
        lifecycle.addObserver(mDownTimerComponent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.delete_account_activity2;
    }


}
