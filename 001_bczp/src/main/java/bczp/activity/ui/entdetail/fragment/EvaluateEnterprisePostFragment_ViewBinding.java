/*
 * Binds the views of the fragment that posts an enterprise evaluation to that fragment's fields,
 * then clears them again. The constructor looks up every view in the given root view by resource
 * id and assigns it to a field on the target. unbind() reverses this by setting each of those
 * fields to null. The object remembers its target until unbind() runs, so unbinding a second time
 * is an error rather than a silent no-op. Because the fields are assigned directly from another
 * class in the same package, they cannot be private on the fragment.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AverageFlowLayout;

import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds one fragment instance between binding and unbinding. Every lookup is required, so the
 * layout handed in must contain all twenty-one ids used below.
 */
public class EvaluateEnterprisePostFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null value marks that the bindings were
     * already cleared.
     */
    private EvaluateEnterprisePostFragment target;

    /**
     * Must receive the root view of the inflated layout (or an ancestor of it), since each id is
     * searched for inside source. If any id is missing or its view is not of the stated class, the
     * ButterKnife helper throws while binding. Any fields assigned before that point stay set.
     */
    public EvaluateEnterprisePostFragment_ViewBinding(EvaluateEnterprisePostFragment target, View source) {
        this.target = target;

        // The quoted text names the field, not the id, so a failure message reports which field
        // could not be filled.
        target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'", TextView.class);
        target.mRbOverallScore = Utils.findRequiredViewAsType(source, R.id.rb_overall_score, "field 'mRbOverallScore'", ScaleRatingBar.class);
        target.mTvOverallScore = Utils.findRequiredViewAsType(source, R.id.tv_overall_score, "field 'mTvOverallScore'", TextView.class);
        target.mLLEvaluateEnterpriseDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_enterprise_detail_info, "field 'mLLEvaluateEnterpriseDetailInfo'", LinearLayout.class);
        target.mRbSalarySituation = Utils.findRequiredViewAsType(source, R.id.rb_salary_situation, "field 'mRbSalarySituation'", ScaleRatingBar.class);
        target.mTvSalarySituation = Utils.findRequiredViewAsType(source, R.id.tv_salary_situation, "field 'mTvSalarySituation'", TextView.class);
        target.mRbEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.rb_environment_situation, "field 'mRbEnvironmentSituation'", ScaleRatingBar.class);
        target.mTvEnvironmentSituation = Utils.findRequiredViewAsType(source, R.id.tv_environment_situation, "field 'mTvEnvironmentSituation'", TextView.class);
        target.mRbTrafficSituation = Utils.findRequiredViewAsType(source, R.id.rb_traffic_situation, "field 'mRbTrafficSituation'", ScaleRatingBar.class);
        target.mTvTrafficSituation = Utils.findRequiredViewAsType(source, R.id.tv_traffic_situation, "field 'mTvTrafficSituation'", TextView.class);
        target.mFlowLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.flow_layout_wrapper, "field 'mFlowLayoutWrapper'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", AverageFlowLayout.class);
        target.mTvUserWorkExperienceInTime = Utils.findRequiredViewAsType(source, R.id.tv_user_work_experience_in_time, "field 'mTvUserWorkExperienceInTime'", TextView.class);
        target.mTvUserWorkExperienceOutTime = Utils.findRequiredViewAsType(source, R.id.tv_user_work_experience_out_time, "field 'mTvUserWorkExperienceOutTime'", TextView.class);
        // These three action ids and the blank-spaces counter are bound as TextView, so the
        // matching fields must be declared as TextView or a supertype for the assignment to
        // compile.
        target.mLLActionEvaluateRefresh = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_refresh, "field 'mLLActionEvaluateRefresh'", TextView.class);
        target.mLLActionAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_action_anonymous_evaluate, "field 'mLLActionAnonymous'", TextView.class);
        target.mLLActionNeedBuyEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_action_need_buy_evaluate, "field 'mLLActionNeedBuyEvaluate'", TextView.class);
        target.mTvEvaluateDescription = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tip, "field 'mTvEvaluateDescription'", TextView.class);
        target.mEditEvaluateEnteriseContent = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_enterprise_content, "field 'mEditEvaluateEnteriseContent'", EditText.class);
        target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
        target.mEditEvaluateEnterpriseJob = Utils.findRequiredViewAsType(source, R.id.edit_evaluate_enterprise_job, "field 'mEditEvaluateEnterpriseJob'", EditText.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the instance field, so the fields below
        // can still be nulled after this object has dropped its reference.
        EvaluateEnterprisePostFragment target = this.target;
        // Guards against a second unbind() call, which would otherwise find no target to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the view hierarchy be released while the fragment
        // object itself lives on.
        target.mTvEnterpriseName = null;
        target.mRbOverallScore = null;
        target.mTvOverallScore = null;
        target.mLLEvaluateEnterpriseDetailInfo = null;
        target.mRbSalarySituation = null;
        target.mTvSalarySituation = null;
        target.mRbEnvironmentSituation = null;
        target.mTvEnvironmentSituation = null;
        target.mRbTrafficSituation = null;
        target.mTvTrafficSituation = null;
        target.mFlowLayoutWrapper = null;
        target.mFlowLayout = null;
        target.mTvUserWorkExperienceInTime = null;
        target.mTvUserWorkExperienceOutTime = null;
        target.mLLActionEvaluateRefresh = null;
        target.mLLActionAnonymous = null;
        target.mLLActionNeedBuyEvaluate = null;
        target.mTvEvaluateDescription = null;
        target.mEditEvaluateEnteriseContent = null;
        target.mEditBlanckSpacesValueCount = null;
        target.mEditEvaluateEnterpriseJob = null;
    }
}
