/*
 * Connects LoginBindFragment's annotated view fields to views found under a root view and later
 * releases them. The constructor looks up each id in source and casts it to the field's type,
 * failing if a view is missing or of another type. unbind clears every field the constructor set,
 * then its own target, so it can run only once.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class LoginBindFragment_ViewBinding implements Unbinder {
  private LoginBindFragment target;

  /**
   * The quoted field descriptions serve only as the error message raised when a lookup fails.
   */
  public LoginBindFragment_ViewBinding(LoginBindFragment target, View source) {
    this.target = target;

    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_right_back, "field 'mIvLeftBack'", ImageView.class);
    target.mEditLoginAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'mEditLoginAccount'", EditText.class);
    target.mEditLoginPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'mEditLoginPwd'", EditText.class);
    target.mLLJumpForgetPassword = Utils.findRequiredViewAsType(source, R.id.ll_jump_forget_password, "field 'mLLJumpForgetPassword'", TextView.class);
    target.mLLActionSubmit = Utils.findRequiredViewAsType(source, R.id.ll_action_submit, "field 'mLLActionSubmit'", RoundTextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.ck_login_pwd, "field 'mCheckBox'", CheckBox.class);
    target.mIvUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user_face, "field 'mIvUserFace'", ImageView.class);
    target.mTvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_thirdname, "field 'mTvThirdName'", TextView.class);
    target.mTvThirdAuth = Utils.findRequiredViewAsType(source, R.id.tv_thirdauth, "field 'mTvThirdAuth'", TextView.class);
    target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckProtocol'", CheckBox.class);
    target.mTvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_sms_protocol, "field 'mTvLoginProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the fragment from holding on to the old view hierarchy
    // after its view is gone.
    target.mIvLeftBack = null;
    target.mEditLoginAccount = null;
    target.mEditLoginPwd = null;
    target.mLLJumpForgetPassword = null;
    target.mLLActionSubmit = null;
    target.mCheckBox = null;
    target.mIvUserFace = null;
    target.mTvThirdName = null;
    target.mTvThirdAuth = null;
    target.mCheckProtocol = null;
    target.mTvLoginProtocol = null;
  }
}
