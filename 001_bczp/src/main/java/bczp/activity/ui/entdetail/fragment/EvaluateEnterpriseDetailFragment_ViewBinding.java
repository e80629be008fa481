/*
 * Looks up every view field of EvaluateEnterpriseDetailFragment in the given root view by resource
 * id and stores it in the field, then sets each of those fields back to null when unbind is
 * called. Every lookup is required, so the root view passed to the constructor must already
 * contain all of these ids. unbind works once per binding; target is cleared first, so a second
 * call throws.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluateEnterpriseDetailFragment_ViewBinding implements Unbinder {
    private EvaluateEnterpriseDetailFragment target;

    /**
     * source must be the inflated root that holds all the ids below; target keeps the fragment
     * only until unbind clears it.
     */
    public EvaluateEnterpriseDetailFragment_ViewBinding(EvaluateEnterpriseDetailFragment target,
                                                        View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time, naming the quoted field, when the id is
        // missing from source or the view is not of the given class. Removing or retyping a view
        // in the layout therefore breaks binding here rather than later at use.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
        target.mIvEmployeePortrait = Utils.findRequiredViewAsType(source, R.id.iv_employee_portrait, "field 'mIvEmployeePortrait'", ImageView.class);
        target.mTvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'mTvEmployeeName'", TextView.class);
        target.mTvEvaluateIdentity = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_identity, "field 'mTvEvaluateIdentity'", TextView.class);
        target.mTvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'mTvEvaluateTime'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
        // The content view is bound as a RoundTextView, so the layout element with this id must be
        // that widget and not a plain TextView.
        target.mTvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'mTvEvaluateContent'", RoundTextView.class);
        // Each of the three ratings (salary, environment, traffic) pairs a ScaleRatingBar with a
        // TextView; all six ids are required.
        target.mRbEvaluateSalary = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_salary, "field 'mRbEvaluateSalary'", ScaleRatingBar.class);
        target.mTvEvaluateSalary = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_salary, "field 'mTvEvaluateSalary'", TextView.class);
        target.mRbEvaluateEnvironment = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_environment, "field 'mRbEvaluateEnvironment'", ScaleRatingBar.class);
        target.mTvEvaluateEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_environment, "field 'mTvEvaluateEnvironment'", TextView.class);
        target.mRbEvaluateTraffic = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_traffic, "field 'mRbEvaluateTraffic'", ScaleRatingBar.class);
        target.mTvEvaluateTraffic = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_traffic, "field 'mTvEvaluateTraffic'", TextView.class);
        // The like action is bound under two ids with different widget types, a RoundTextView here
        // and an ImageView next; both must exist in the layout.
        target.mLLActionEvaluateLike = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_like, "field 'mLLActionEvaluateLike'", RoundTextView.class);
        target.mLLActionEvaluateLike2 = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_like2, "field 'mLLActionEvaluateLike2'", ImageView.class);
        target.mTvEvaluateReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_reply_count, "field 'mTvEvaluateReplyCount'", TextView.class);
        // The reply action also has two bindings, a RoundTextView and a RoundFrameLayout, under
        // separate ids.
        target.mLLActionEvaluateReply = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_reply, "field 'mLLActionEvaluateReply'", RoundTextView.class);
        target.mLLActionEvaluateReply2 = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_reply2, "field 'mLLActionEvaluateReply2'", RoundFrameLayout.class);
        target.mTvEvaluateSatisfactionValue = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_satisfaction_value, "field 'mTvEvaluateSatisfactionValue'", TextView.class);
        target.mTvEvaluateSatisfactionCnValue = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_satisfaction_cn_value, "field 'mTvEvaluateSatisfactionCnValue'", TextView.class);
        target.mIvEvaluateState = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_state, "field 'mIvEvaluateState'", ImageView.class);
        // The share action is bound as an ImageView, so its layout element must be an ImageView or
        // a subclass.
        target.mLLActionEvaluateShare = Utils.findRequiredViewAsType(source, R.id.ll_action_evaluate_share, "field 'mLLActionEvaluateShare'", ImageView.class);
        target.mTvEvaluateUnpassReason = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_unpass_reason, "field 'mTvEvaluateUnpassReason'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for the clearing below after the field
        // itself is set to null.
        EvaluateEnterpriseDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor has a matching null assignment here; a new
        // binding needs a new line in both places, or unbind leaves that view referenced.
        target.mAppBarLayout = null;
        target.mIvEmployeePortrait = null;
        target.mTvEmployeeName = null;
        target.mTvEvaluateIdentity = null;
        target.mTvEvaluateTime = null;
        target.mTvCompanyName = null;
        target.mFlowLayout = null;
        target.mTvEvaluateContent = null;
        target.mRbEvaluateSalary = null;
        target.mTvEvaluateSalary = null;
        target.mRbEvaluateEnvironment = null;
        target.mTvEvaluateEnvironment = null;
        target.mRbEvaluateTraffic = null;
        target.mTvEvaluateTraffic = null;
        target.mLLActionEvaluateLike = null;
        target.mLLActionEvaluateLike2 = null;
        target.mTvEvaluateReplyCount = null;
        target.mLLActionEvaluateReply = null;
        target.mLLActionEvaluateReply2 = null;
        target.mTvEvaluateSatisfactionValue = null;
        target.mTvEvaluateSatisfactionCnValue = null;
        target.mIvEvaluateState = null;
        target.mLLActionEvaluateShare = null;
        target.mTvEvaluateUnpassReason = null;
    }
}
