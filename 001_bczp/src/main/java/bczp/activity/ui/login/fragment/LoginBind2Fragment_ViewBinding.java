/*
 * Binds the fragment's ten view fields to views found by id in the inflated layout and clears them
 * again on unbind. The constructor assigns each field through findRequiredViewAsType, which throws
 * if a view is missing or has the wrong type, so layout and field types must stay in step. unbind
 * may run once per binder instance.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class LoginBind2Fragment_ViewBinding implements Unbinder {
    private LoginBind2Fragment target;

    /**
     * Every lookup searches the given source view, so every id listed must exist in that layout
     * when binding happens.
     */
    public LoginBind2Fragment_ViewBinding(LoginBind2Fragment target, View source) {
        this.target = target;

        target.mEditLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditLoginPhone'", EditText.class);
        target.mEditLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_login_verifycode, "field 'mEditLoginVerifyCode'", EditText.class);
        target.mLLActionGetVerifycode = Utils.findRequiredViewAsType(source, R.id.ll_action_get_verifycode, "field 'mLLActionGetVerifycode'", TextView.class);
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_right_back, "field 'mIvLeftBack'", ImageView.class);
        target.mIvUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user_face, "field 'mIvUserFace'", ImageView.class);
        target.mTvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_thirdname, "field 'mTvThirdName'", TextView.class);
        target.mTvThirdAuth = Utils.findRequiredViewAsType(source, R.id.tv_thirdauth, "field 'mTvThirdAuth'", TextView.class);
        target.mLLActionSubmit = Utils.findRequiredViewAsType(source, R.id.ll_action_submit, "field 'mLLActionSubmit'", RoundTextView.class);
        target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckProtocol'", CheckBox.class);
        target.mTvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_sms_protocol, "field 'mTvLoginProtocol'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginBind2Fragment target = this.target;
        // A second unbind throws. target is nulled before the fields are cleared, so the binder
        // keeps no reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these fields, such as a late LiveData callback or
        // timer tick, finds null.
        target.mEditLoginPhone = null;
        target.mEditLoginVerifyCode = null;
        target.mLLActionGetVerifycode = null;
        target.mIvLeftBack = null;
        target.mIvUserFace = null;
        target.mTvThirdName = null;
        target.mTvThirdAuth = null;
        target.mLLActionSubmit = null;
        target.mCheckProtocol = null;
        target.mTvLoginProtocol = null;
    }
}
