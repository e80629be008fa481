/*
 * Binds the list fragment's add button and identity-verify row to views found in the given source
 * view, and clears them on unbind. Each binding instance sets its target once and can be unbound
 * once.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

/**
 * 教育经历 ViewBinding
 */
public class ResumeInfoEduExprListFragment_ViewBinding implements Unbinder {
    private ResumeInfoEduExprListFragment target;

    public ResumeInfoEduExprListFragment_ViewBinding(ResumeInfoEduExprListFragment target, View source) {
        this.target = target;

        target.mLLActionAddEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_action_add_edu_expr, "field 'mLLActionAddEduExpr'", RoundLinearLayout.class);
        target.mLLJumpEduIdentityVerify = Utils.findRequiredViewAsType(source, R.id.ll_jump_edu_identity_verify, "field 'mLLJumpEduIdentityVerify'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ResumeInfoEduExprListFragment target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionAddEduExpr = null;
        target.mLLJumpEduIdentityVerify = null;
    }
}
