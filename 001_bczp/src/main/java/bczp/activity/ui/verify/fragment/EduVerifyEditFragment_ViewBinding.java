/*
 * Wires each annotated view in EduVerifyEditFragment to its view in the inflated layout, and later
 * releases them again. The constructor finds and casts every view into the fragment's fields, and
 * unbind clears those fields along with the stored target so the fragment no longer holds its
 * views.
 */
package bczp.activity.ui.verify.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

public class EduVerifyEditFragment_ViewBinding implements Unbinder {
    private EduVerifyEditFragment target;

    /**
     * Utils.findRequiredViewAsType throws if an id is missing from the layout or has a different
     * view type, and its error text names the field. Binding therefore fails at once rather than
     * leaving a null field.
     */
    public EduVerifyEditFragment_ViewBinding(EduVerifyEditFragment target, View source) {
        this.target = target;
        target.mLLActionCardFront = Utils.findRequiredViewAsType(source, R.id.ll_action_card_front, "field 'mLLActionCardFront'", ImageView.class);
        target.mLLSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLLSchool'", RelativeLayout.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mLLEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'mLLEdu'", RelativeLayout.class);
        target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
        target.mLLProfessional = Utils.findRequiredViewAsType(source, R.id.ll_professional, "field 'mLLProfessional'", RelativeLayout.class);
        target.mTvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'mTvProfessional'", TextView.class);
        target.mLLTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLLTime'", RelativeLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLLEduNumber = Utils.findRequiredViewAsType(source, R.id.ll_edu_number, "field 'mLLEduNumber'", RelativeLayout.class);
        target.mTvEduNumber = Utils.findRequiredViewAsType(source, R.id.tv_edu_number, "field 'mTvEduNumber'", TextView.class);
        target.mLLActionAdd = Utils.findRequiredViewAsType(source, R.id.ll_action_add, "field 'mLLActionAdd'", RoundLinearLayout.class);
    }

    @Override
    public void unbind() {
        EduVerifyEditFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLLActionCardFront = null;
        target.mLLSchool = null;
        target.mTvSchool = null;
        target.mLLEdu = null;
        target.mTvEdu = null;
        target.mLLProfessional = null;
        target.mTvProfessional = null;
        target.mLLTime = null;
        target.mTvTime = null;
        target.mLLEduNumber = null;
        target.mTvEduNumber = null;
        target.mLLActionAdd = null;
    }
}
