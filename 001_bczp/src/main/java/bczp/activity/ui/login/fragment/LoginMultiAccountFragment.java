/*
 * Shows a list of MultiAccount entries for the phone and code, or the onKeyToken and onKeyCarrier,
 * passed in the fragment's arguments, and lets the user log into one of them or clear them all.
 * getContentData requests the list from LoginViewModel, and the account LiveData fills the
 * adapter. Tapping an item's tvLogin view opens a confirmation dialog and then calls
 * loginMultiAccount with that entry's JwSN. The register link asks for confirmation and then calls
 * clearMultiAccount; when that completes, the observer logs in again by code or by token. Login
 * results either close the activity or open the first resume step.
 */
package bczp.activity.ui.login.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.MultiAccount;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.adapter.MultiAccountAdapter;
import bczp.activity.ui.login.viewmodel.LoginViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LoginMultiAccountFragment extends BaseRvListNoRefreshAndMoreFragment<LoginViewModel> {

    /**
     * These values are filled only from the arguments Bundle and may be null if a key is absent;
     * the view model calls receive them as they are.
     */
    String phone;
    String code;
    String newPwd;
    String onKeyToken;
    String onKeyCarrier;


    @BindView(R.id.tvRegister)
    TextView tvRegister;

    /**
     * The bundle is expected to hold the keys phone, code, new_pwd, token and carrier, which
     * initArguments reads.
     */
    public static LoginMultiAccountFragment newInstance(Bundle bundle) {
        LoginMultiAccountFragment fragment = new LoginMultiAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new MultiAccountAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // Only taps on the tvLogin child react; clicks on other child views of a row do
                // nothing.
                if (view.getId() == R.id.tvLogin) {
                    // The cast depends on MultiAccountAdapter holding MultiAccount items.
                    final MultiAccount account = (MultiAccount) mBaseAdapter.getItem(position);
                    String cnName = account.getEncryptJwName();
                    String intension = account.getResumeName();
                    String msg = String.format("是否使用该账号登录?\n姓名：%s\n意向：%s", cnName, intension);
                    // Both the name and the resume name are highlighted in the primary color
                    // inside the formatted message.
                    SpannableString dialogMsg = SpanableHelper.setLightKeyWord(getResources().getColor(R.color.app_primary_color), msg, cnName, intension);

                    final AppBaseConfirmDialog dialog = new AppBaseConfirmDialog((getContext()));
                    dialog.content(dialogMsg)
                            .contentGravity(Gravity.CENTER_HORIZONTAL)
                            .btnText("取消", "确定")
                            .setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // The chosen account's JwSN is passed as a String along with
                                    // newPwd, so a reset started on the forget-password screen is
                                    // finished with the selected account.
                                    mViewModel.loginMultiAccount(phone, code, onKeyToken, onKeyCarrier,
                                            String.valueOf(account.getJwSN()), newPwd);
                                }
                            });
                    dialog.show();
                }
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppBaseConfirmDialog dialog = new AppBaseConfirmDialog((getContext()));
                dialog.content("重新注册将清除以上账号，是否确认重新注册")
                        .btnText("取消", "确定")
                        .setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Clearing does not log in by itself; the login happens when the
                                // clear-account LiveData emits.
                                mViewModel.clearMultiAccount(phone, code, onKeyToken, onKeyCarrier);
                            }
                        });
                // Only this dialog uses the swing animation; the account-login dialog shows
                // without it.
                dialog.showAnim(new Swing());
                dialog.show();
            }
        });
    }


    @Override
    protected void initArguments(Bundle in) {
        super.initArguments(in);
        phone = in.getString("phone");
        code = in.getString("code");
        newPwd = in.getString("new_pwd");
        onKeyToken = in.getString("token");
        onKeyCarrier = in.getString("carrier");
    }

    @Override
    protected void initLifeCycles(Lifecycle activityLifecycle) {
        super.initLifeCycles(activityLifecycle);

        mViewModel.getAccountListLiveData().observe(this, new Observer<List<MultiAccount>>() {
            @Override
            public void onChanged(List<MultiAccount> multiAccounts) {
                mBaseAdapter.setNewData(multiAccounts);
            }
        });

        mViewModel.getLoginClearAccountLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The phone takes priority over the token; if both are empty, clearing finishes
                // with no login attempt.
                if (!TextUtils.isEmpty(phone)) {
                    mViewModel.loginByCode(phone, code, null);
                } else if (!TextUtils.isEmpty(onKeyToken)) {
                    mViewModel.loginByToken(onKeyToken, onKeyCarrier, null);
                }
            }
        });

        mViewModel.getLoginResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // Unlike the forget-password screen, this observer has no branch for result "3";
                // only "0" and "2" change the screen.
                if ("0".equals(result)) {
                    getActivity().finish();
                }

                //恭喜您，登录成功，请完善简历
                if ("2".equals(result)) {
                    PerfectResumeStep1Activity.show(getActivity(), 0);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The arguments must already have been read, because all four values are sent as the
        // lookup keys.
        mViewModel.loadAccountByMobile(phone, code, onKeyToken, onKeyCarrier);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.login_multi_account_fragment;
    }
}
