/*
 * Connects LoginForgetPwdFragment's annotated fields to views inside a given root. The constructor
 * looks up each id, checks the view's type and stores it in the matching field. unbind nulls every
 * field so the fragment stops holding the views.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class LoginForgetPwdFragment_ViewBinding implements Unbinder {
  private LoginForgetPwdFragment target;

  public LoginForgetPwdFragment_ViewBinding(LoginForgetPwdFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different class; the quoted field
    // name identifies which field failed.
    target.mEditLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditLoginPhone'", EditText.class);
    target.mEditLoginPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'mEditLoginPwd'", EditText.class);
    target.mEditLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_login_verifycode, "field 'mEditLoginVerifyCode'", EditText.class);
    target.mLLActionGetVerfiyCode = Utils.findRequiredViewAsType(source, R.id.ll_action_get_verifycode, "field 'mLLActionGetVerfiyCode'", TextView.class);
    target.mLLActionSubmit = Utils.findRequiredViewAsType(source, R.id.ll_action_submit, "field 'mLLActionSubmit'", RoundTextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRightTitle'", RelativeLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.ck_login_pwd, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginForgetPwdFragment target = this.target;
    // target is cleared before the fields, so a second unbind call always reaches this throw
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditLoginPhone = null;
    target.mEditLoginPwd = null;
    target.mEditLoginVerifyCode = null;
    target.mLLActionGetVerfiyCode = null;
    target.mLLActionSubmit = null;
    target.mRightTitle = null;
    target.mCheckBox = null;
  }
}
