/*
 * Validates and sends a wallet withdrawal form: a submit click reads the three trimmed fields,
 * checkWithdraw turns them and the balance into an error toast or nothing, and withDrawMoney on
 * the view model is called only when every check passes. The balance is the wallet LiveData's
 * current value. Both the check and the fill-all button read whatever that LiveData last held. A
 * true value on the withdraw LiveData pops this fragment off the host's back stack, as the back
 * arrow does.
 */
package bczp.activity.ui.personal.wallet.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.MoneyBean;
import bczp.activity.ui.personal.wallet.activity.MyWalletActivity;
import bczp.activity.ui.personal.wallet.viewmodel.WalletViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

/**
 * 提现: withdraws from the wallet to an Alipay account. The account, the real name and an amount
 * above zero and not above the balance are required; "全部提现" fills in the whole balance. It
 * shares the wallet page's view model, so the balance is the one shown there.
 */
public class WithdrawFragment extends BaseViewModelFragment<WalletViewModel> {

    @BindView(R.id.et_withdraw_ali_account)
    EditText mEtWithdrawAliAccount;
    @BindView(R.id.et_withdraw_real_name)
    EditText mEtWithdrawRealName;
    @BindView(R.id.et_withdraw_amount)
    EditText mEtWithdrawAmount;
    @BindView(R.id.tv_withdraw_submit)
    RoundTextView mTvWithdrawSubmit;

    /**
     * The arguments are an empty Bundle, so the screen takes nothing from its caller.
     */
    public static WithdrawFragment newInstance() {
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        return MyWalletActivity.class;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.wallet_withdraw_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observed with this fragment as owner, so the callback follows the fragment's lifecycle;
        // a false result leaves the form open for another try.
        mViewModel.getWithdrawLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    close();
                }
            }
        });
    }

    @OnClick({R.id.tv_withdraw_submit, R.id.iv_activity_left_back, R.id.tv_withdraw_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_left_back:
                close();
                break;
            case R.id.tv_withdraw_all:
                mEtWithdrawAmount.setText(balanceText());
                // Puts the cursor after the filled-in balance, e.g. at position 5 after "12.50".
                mEtWithdrawAmount.setSelection(mEtWithdrawAmount.getText().length());
                break;
            case R.id.tv_withdraw_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String account = mEtWithdrawAliAccount.getText().toString().trim();
        String realName = mEtWithdrawRealName.getText().toString().trim();
        String amount = mEtWithdrawAmount.getText().toString().trim();
        // Only the first failing check is shown as a toast; the request is sent only when the
        // result is null.
        String error = checkWithdraw(account, realName, amount, balanceText());
        if (error != null) {
            AppToastHelper.error(error);
            return;
        }
        mViewModel.withDrawMoney(account, realName, amount);
    }

    /**
     * Why a withdrawal may not go out, or null when it may.
     */
    static String checkWithdraw(String account, String realName, String amount, String balance) {
        // Checks run in a fixed order and the first failure wins: an empty account and an empty
        // amount together return only the account message.
        if (AppTextHelper.isEmpty(account)) {
            return "请输入支付宝账号";
        }
        if (AppTextHelper.isEmpty(realName)) {
            return "请输入真实姓名";
        }
        double value;
        try {
            // Any text that is not a number fails here, including the empty field; parseDouble
            // also accepts forms such as "1e2", which is 100.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return "请输入提现金额";
        }
        // Zero and negative amounts are refused, e.g. "0" or "-5".
        if (value <= 0) {
            return "提现金额须大于0";
        }
        double available;
        try {
            // A balance that is not a number counts as 0, so every positive amount then fails the
            // next check.
            available = Double.parseDouble(balance);
        } catch (NumberFormatException e) {
            available = 0;
        }
        // An amount equal to the balance passes: "50" against "50.00" is allowed, but "50.01" is
        // not.
        if (value > available) {
            return "提现金额不能超过余额";
        }
        return null;
    }

    private String balanceText() {
        MoneyBean money = mViewModel.getWalletLiveData().getValue();
        // With no wallet loaded yet, or no Money in it, the balance reads as "0"; every submit
        // then fails the balance check, and fill-all writes 0.
        return money == null || money.Money == null ? "0" : money.Money;
    }

    private void close() {
        // getActivity is null once the fragment is detached, and then nothing is popped.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
