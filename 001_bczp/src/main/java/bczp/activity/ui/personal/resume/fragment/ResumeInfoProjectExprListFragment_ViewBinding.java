/*
 * Binds the list fragment's add-button field to its view by id, and nulls it on unbind. The
 * binding object can be unbound only once, and a second call throws.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoProjectExprListFragment_ViewBinding implements Unbinder {
    private ResumeInfoProjectExprListFragment target;

    public ResumeInfoProjectExprListFragment_ViewBinding(ResumeInfoProjectExprListFragment target, View source) {
        this.target = target;

        target.mLLActionAddEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_action_add_edu_expr, "field 'mLLActionAddEduExpr'", RoundLinearLayout.class);
    }

    @Override
    public void unbind() {
        ResumeInfoProjectExprListFragment target = this.target;
        // Throws on a repeated unbind, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionAddEduExpr = null;
    }
}
