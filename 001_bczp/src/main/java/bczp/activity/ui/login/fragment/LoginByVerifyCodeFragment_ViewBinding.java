/*
 * Connects each view field of LoginByVerifyCodeFragment to the view with the matching id inside
 * the source view, and later clears them again. The constructor looks up all fourteen fields and
 * casts them to the declared type. unbind can run once: it drops the stored fragment and sets
 * every one of those fields back to null.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class LoginByVerifyCodeFragment_ViewBinding implements Unbinder {
    private LoginByVerifyCodeFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing or the view has a different type. The
     * string argument names the field in that error message. mLine uses findRequiredView because
     * its field is a plain View.
     */
    public LoginByVerifyCodeFragment_ViewBinding(LoginByVerifyCodeFragment target, View source) {
        this.target = target;

        target.mEditLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditLoginPhone'", EditText.class);
        target.mEditLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_login_verifycode, "field 'mEditLoginVerifyCode'", EditText.class);
        target.mLLActionGetVerifycode = Utils.findRequiredViewAsType(source, R.id.ll_action_get_verifycode, "field 'mLLActionGetVerifycode'", TextView.class);
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_right_back, "field 'mIvLeftBack'", ImageView.class);
        target.mLLJumpLogin = Utils.findRequiredViewAsType(source, R.id.ll_jump_login, "field 'mLLJumpLogin'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mLLJumpLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_jump_login_pwd, "field 'mLLJumpLoginPwd'", TextView.class);
        target.mLLJumpForgetPassword = Utils.findRequiredViewAsType(source, R.id.ll_jump_forget_password, "field 'mLLJumpForgetPassword'", TextView.class);
        target.mLLActionSubmit = Utils.findRequiredViewAsType(source, R.id.ll_action_submit, "field 'mLLActionSubmit'", RoundTextView.class);
        target.mLLJumpLoginQQ = Utils.findRequiredViewAsType(source, R.id.ll_jump_login_qq, "field 'mLLJumpLoginQQ'", ImageView.class);
        target.mLLJumpLoginWechat = Utils.findRequiredViewAsType(source, R.id.ll_jump_login_wechat, "field 'mLLJumpLoginWechat'", ImageView.class);
        target.mTvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_sms_protocol, "field 'mTvLoginProtocol'", TextView.class);
        target.mLLPanel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'mLLPanel'", ConstraintLayout.class);
        target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckProtocol'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginByVerifyCodeFragment target = this.target;
        // A second call finds target already null and throws, because target is cleared before the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null means the fragment no longer refers to these views after
        // unbinding.
        target.mEditLoginPhone = null;
        target.mEditLoginVerifyCode = null;
        target.mLLActionGetVerifycode = null;
        target.mIvLeftBack = null;
        target.mLLJumpLogin = null;
        target.mLine = null;
        target.mLLJumpLoginPwd = null;
        target.mLLJumpForgetPassword = null;
        target.mLLActionSubmit = null;
        target.mLLJumpLoginQQ = null;
        target.mLLJumpLoginWechat = null;
        target.mTvLoginProtocol = null;
        target.mLLPanel = null;
        target.mCheckProtocol = null;
    }
}
