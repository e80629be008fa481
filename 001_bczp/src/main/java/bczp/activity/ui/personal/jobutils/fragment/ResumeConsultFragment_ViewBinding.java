/*
 * Binds and releases ResumeConsultFragment's buy button, which is a required TextView.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeConsultFragment_ViewBinding implements Unbinder {
    private ResumeConsultFragment target;

    public ResumeConsultFragment_ViewBinding(ResumeConsultFragment target, View source) {
        this.target = target;

        target.mLLActionBuy = Utils.findRequiredViewAsType(source, R.id.ll_action_buy, "field 'mLLActionBuy'", TextView.class);
    }

    @Override
    public void unbind() {
        ResumeConsultFragment target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mLLActionBuy = null;
    }
}
