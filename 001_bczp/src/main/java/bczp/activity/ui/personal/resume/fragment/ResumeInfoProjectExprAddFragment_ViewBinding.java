/*
 * Binds the add fragment's six view fields to views found by id in the source view, and clears
 * them again on unbind. Each lookup uses ButterKnife's required-view helper, which fails with the
 * quoted field name if the id is missing or has the wrong type. unbind may run only once: the
 * first call drops the target and nulls every field, and a second call throws.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

public class ResumeInfoProjectExprAddFragment_ViewBinding implements Unbinder {
    private ResumeInfoProjectExprAddFragment target;

    /**
     * Assigns the fields in the constructor, so the views are usable as soon as the binding object
     * exists.
     */
    public ResumeInfoProjectExprAddFragment_ViewBinding(ResumeInfoProjectExprAddFragment target, View source) {
        this.target = target;

        target.mLLUserProjectExprName = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_name, "field 'mLLUserProjectExprName'", AppBlankSpacesView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mLLUserProjectExprIdentity = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_identity, "field 'mLLUserProjectExprIdentity'", AppBlankSpacesView.class);
        target.mLLUserProjectExprIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_introduce, "field 'mLLUserProjectExprIntroduce'", AppBlankSpacesView.class);
        target.mLLJumpTacticDetail = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'mLLJumpTacticDetail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ResumeInfoProjectExprAddFragment target = this.target;
        // The target is nulled before the fields are cleared, which is what makes a repeated
        // unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLUserProjectExprName = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mLLUserProjectExprIdentity = null;
        target.mLLUserProjectExprIntroduce = null;
        target.mLLJumpTacticDetail = null;
    }
}
