/*
 * Binds the four option views of ResumeVisibleDetailFragment by id, failing if any is missing, and
 * nulls them again on unbind.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeVisibleDetailFragment_ViewBinding implements Unbinder {
    private ResumeVisibleDetailFragment target;

    public ResumeVisibleDetailFragment_ViewBinding(ResumeVisibleDetailFragment target, View source) {
        this.target = target;
        target.mLLName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLLName'", RoundTextView.class);
        target.mLLName2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'mLLName2'", RoundTextView.class);
        target.mLLVisible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'mLLVisible'", RoundTextView.class);
        target.mLLInvisible = Utils.findRequiredViewAsType(source, R.id.ll_invisible, "field 'mLLInvisible'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        ResumeVisibleDetailFragment target = this.target;
        // A second unbind throws instead of doing nothing, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All four views are cleared, so the fragment must not touch them after unbinding.
        target.mLLName = null;
        target.mLLName2 = null;
        target.mLLVisible = null;
        target.mLLInvisible = null;
    }
}
