/*
 * Binds the five annotated view fields of the phone-change fragment to views found by id in its
 * layout, and clears them on unbind.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoContactMobilePhoneModifyFragment_ViewBinding implements Unbinder {

    private ResumeInfoContactMobilePhoneModifyFragment target;

    @UiThread
    public ResumeInfoContactMobilePhoneModifyFragment_ViewBinding(ResumeInfoContactMobilePhoneModifyFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the declared type, with the
        // field name in the message, so a layout missing any of these views fails at bind time.
        target.mTvUserMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile_phone, "field 'mTvUserMobilePhone'", TextView.class);
        target.mEditResumeContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_phone, "field 'mEditResumeContactPhone'", EditText.class);
        target.mEditResumeContactVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_verify_code, "field 'mEditResumeContactVerifyCode'", EditText.class);
        target.mVerifyCodeCountDownTimer = Utils.findRequiredViewAsType(source, R.id.verify_code_count_down_timer, "field 'mVerifyCodeCountDownTimer'", RoundTextView.class);
        target.mTvChangeMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_change_mobile_phone, "field 'mTvChangeMobilePhone'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResumeInfoContactMobilePhoneModifyFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to the views after unbind.
        target.mTvUserMobilePhone = null;
        target.mEditResumeContactPhone = null;
        target.mEditResumeContactVerifyCode = null;
        target.mVerifyCodeCountDownTimer = null;
        target.mTvChangeMobilePhone = null;
    }
}
