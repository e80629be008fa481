/*
 * Binds the education-entry views of ResumeAttachEduAddFragment from an inflated layout and later
 * releases them. The constructor looks up each view by id in source, casts it to its expected type
 * and stores it in the fragment's field. unbind reverses this by nulling the same fields, and it
 * may run only once per binding.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

public class ResumeAttachEduAddFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null here means the bindings have already been released.
     */
    private ResumeAttachEduAddFragment target;

    public ResumeAttachEduAddFragment_ViewBinding(ResumeAttachEduAddFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the error names the quoted field.
        target.mLLUserEduExperienceSchoolName = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_school_name, "field 'mLLUserEduExperienceSchoolName'", AppBlankSpacesView.class);
        target.mLLUserEduExperienceProfession = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_profession, "field 'mLLUserEduExperienceProfession'", AppBlankSpacesView.class);
        target.mLLUserEduExperienceOutTime = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_out_time, "field 'mLLUserEduExperienceOutTime'", AppBlankSpacesView.class);
        target.mLLUserEduExperienceEducation = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_experience_education, "field 'mLLUserEduExperienceEducation'", AppBlankSpacesView.class);
        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.mLLUserEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_user_edu_expr, "field 'mLLUserEduExpr'", AppBlankSpacesView.class);
    }

    @Override
    public void unbind() {
        ResumeAttachEduAddFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, which exposes double-release
        // paths.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Dropping these references keeps the fragment from holding views of a layout it no longer
        // shows.
        target.mLLUserEduExperienceSchoolName = null;
        target.mLLUserEduExperienceProfession = null;
        target.mLLUserEduExperienceOutTime = null;
        target.mLLUserEduExperienceEducation = null;
        target.tvStep = null;
        target.tvSubmit = null;
        target.tvCancel = null;
        target.mLLUserEduExpr = null;
    }
}
