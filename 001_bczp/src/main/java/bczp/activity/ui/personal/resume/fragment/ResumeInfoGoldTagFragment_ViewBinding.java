/*
 * Binds views from a layout to fields of a ResumeInfoGoldTagFragment and later releases them. The
 * constructor finds each view by id under source and stores it on the target; unbind clears those
 * fields and may run only once.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AverageFlowLayout;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoGoldTagFragment_ViewBinding implements Unbinder {
    private ResumeInfoGoldTagFragment target;

    public ResumeInfoGoldTagFragment_ViewBinding(ResumeInfoGoldTagFragment target, View source) {
        this.target = target;

        // Throws if the id is missing under source or the view is not of the given class; the
        // quoted description names the field in that error.
        target.mRecommendedGoldTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_recommended_gold_tag_list, "field 'mRecommendedGoldTagFlowLayout'", AverageFlowLayout.class);
        target.mEditGoldTag = Utils.findRequiredViewAsType(source, R.id.edit_gold_tag, "field 'mEditGoldTag'", EditText.class);
        target.mLLActionChangeGoldTags = Utils.findRequiredViewAsType(source, R.id.ll_action_change_gold_tags, "field 'mLLActionChangeGoldTags'", TextView.class);
        target.mLLActionAddGoldTag = Utils.findRequiredViewAsType(source, R.id.ll_action_add_gold_tag_item, "field 'mLLActionAddGoldTag'", TextView.class);
        target.mLLActionModifyGoldTag = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_gold_tag, "field 'mLLActionModifyGoldTag'", RoundLinearLayout.class);
        target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is nulled.
        ResumeInfoGoldTagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling first makes a second unbind call hit the exception above.
        this.target = null;

        // Dropping the view references lets the view hierarchy be collected while the fragment
        // object lives on.
        target.mRecommendedGoldTagFlowLayout = null;
        target.mEditGoldTag = null;
        target.mLLActionChangeGoldTags = null;
        target.mLLActionAddGoldTag = null;
        target.mLLActionModifyGoldTag = null;
        target.mRvActivityTitle = null;
        target.mIvLeftBack = null;
        target.mTitle = null;
    }
}
