/*
 * Butterknife binder for SMSNotifyFragment. The constructor looks up each bound view id under the
 * given root view and assigns it to the fragment field with a type check. unbind clears those
 * fields so the fragment no longer holds the views.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class SMSNotifyFragment_ViewBinding implements Unbinder {
    private SMSNotifyFragment target;

    public SMSNotifyFragment_ViewBinding(SMSNotifyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout
        // or the view has a different type. A layout change that drops one of these ids fails
        // here, at bind time.
        target.mLLActionSave = Utils.findRequiredViewAsType(source, R.id.ll_action_save, "field 'mLLActionSave'", RoundTextView.class);
        target.mLLActionBuy = Utils.findRequiredViewAsType(source, R.id.ll_action_buy, "field 'mLLActionBuy'", RoundTextView.class);
        target.mTvSMSNotifyNumber = Utils.findRequiredViewAsType(source, R.id.tv_sms_notify_number, "field 'mTvSMSNotifyNumber'", TextView.class);
        target.mLLActionFirstSelect = Utils.findRequiredViewAsType(source, R.id.ll_action_first_select, "field 'mLLActionFirstSelect'", ImageView.class);
        target.mLLActionSecondSelect = Utils.findRequiredViewAsType(source, R.id.ll_action_second_select, "field 'mLLActionSecondSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        SMSNotifyFragment target = this.target;
        // A binder can be cleared only once. A second unbind throws because target has already
        // been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionSave = null;
        target.mLLActionBuy = null;
        target.mTvSMSNotifyNumber = null;
        target.mLLActionFirstSelect = null;
        target.mLLActionSecondSelect = null;
    }
}
