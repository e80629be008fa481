/*
 * Binds the two action rows of ResumeStateFragment by id and sets them to null in unbind. Each
 * lookup throws if the id is missing or the view is not a RoundLinearLayout.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeStateFragment_ViewBinding implements Unbinder {
    private ResumeStateFragment target;

    public ResumeStateFragment_ViewBinding(ResumeStateFragment target, View source) {
        this.target = target;

        target.mLLActionChangeBlock = Utils.findRequiredViewAsType(source, R.id.ll_action_change_block, "field 'mLLActionChangeBlock'", RoundLinearLayout.class);
        target.mLLActionChangeVisible = Utils.findRequiredViewAsType(source, R.id.ll_action_change_visible, "field 'mLLActionChangeVisible'", RoundLinearLayout.class);
    }

    @Override
    public void unbind() {
        ResumeStateFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionChangeBlock = null;
        target.mLLActionChangeVisible = null;
    }
}
