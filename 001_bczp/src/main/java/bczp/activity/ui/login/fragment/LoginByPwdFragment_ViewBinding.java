/*
 * Binds each view field of LoginByPwdFragment to its view under the given source by resource id
 * and releases them again on unbind. The constructor looks up every view eagerly, and each lookup
 * is a required one, so a missing id stops the binding with an error instead of leaving a null
 * field. The TextView, EditText and other typed fields are also cast to their declared class,
 * while mLine needs only a View lookup. unbind must be called at most once per instance.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

/**
 * Implements the Butter Knife Unbinder contract: the constructor does the binding and unbind
 * undoes it.
 */
public class LoginByPwdFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Setting it to null there is what marks the binding as
   * cleared.
   */
  private LoginByPwdFragment target;

  /**
   * Writes straight into the fragment's package-private fields, which is why this class lives in
   * the same package.
   */
  public LoginByPwdFragment_ViewBinding(LoginByPwdFragment target, View source) {
    this.target = target;

    target.tvYunNanLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_yunnan_acount_tip, "field 'tvYunNanLoginTip'", TextView.class);
    target.mEditLoginAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'mEditLoginAccount'", EditText.class);
    target.mEditLoginPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'mEditLoginPwd'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gridlayout, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_sms_protocol, "field 'mTvLoginProtocol'", TextView.class);
    target.mLLJumpLogin = Utils.findRequiredViewAsType(source, R.id.ll_jump_login, "field 'mLLJumpLogin'", TextView.class);
    target.mLLJumpLoginVerify = Utils.findRequiredViewAsType(source, R.id.ll_jump_login_verify, "field 'mLLJumpLoginVerify'", TextView.class);
    target.mLLJumpForgetPassword = Utils.findRequiredViewAsType(source, R.id.ll_jump_forget_password, "field 'mLLJumpForgetPassword'", TextView.class);
    target.mLLActionSubmit = Utils.findRequiredViewAsType(source, R.id.ll_action_submit, "field 'mLLActionSubmit'", RoundTextView.class);
    target.mLLJumpLoginQQ = Utils.findRequiredViewAsType(source, R.id.ll_jump_login_qq, "field 'mLLJumpLoginQQ'", ImageView.class);
    target.mLLJumpLoginWechat = Utils.findRequiredViewAsType(source, R.id.ll_jump_login_wechat, "field 'mLLJumpLoginWechat'", ImageView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_right_back, "field 'mIvLeftBack'", ImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.ck_login_pwd, "field 'mCheckBox'", CheckBox.class);
    target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckProtocol'", CheckBox.class);
    // mLine is declared as a plain View, so the untyped lookup is used and no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    LoginByPwdFragment target = this.target;
    // A second unbind call throws here instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder no longer holds on to
    // the fragment.
    this.target = null;

    target.tvYunNanLoginTip = null;
    target.mEditLoginAccount = null;
    target.mEditLoginPwd = null;
    target.mRecyclerView = null;
    target.mTvLoginProtocol = null;
    target.mLLJumpLogin = null;
    target.mLLJumpLoginVerify = null;
    target.mLLJumpForgetPassword = null;
    target.mLLActionSubmit = null;
    target.mLLJumpLoginQQ = null;
    target.mLLJumpLoginWechat = null;
    target.mIvLeftBack = null;
    target.mCheckBox = null;
    target.mCheckProtocol = null;
    target.mLine = null;
  }
}
