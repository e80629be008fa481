/*
 * Looks up the merge button by id for ResumeSelectFragment and clears it in unbind. The lookup
 * throws if the id is missing or the view is not a RoundTextView, and a second unbind throws
 * because target is already null.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeSelectFragment_ViewBinding implements Unbinder {
    private ResumeSelectFragment target;

    public ResumeSelectFragment_ViewBinding(ResumeSelectFragment target, View source) {
        this.target = target;

        target.mLLActionMerge = Utils.findRequiredViewAsType(source, R.id.ll_action_merge, "field 'mLLActionMerge'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        ResumeSelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference lets the fragment outlive its view without keeping it.
        target.mLLActionMerge = null;
    }
}
