/*
 * Binds the five annotated view fields of PadRegisterStep3Fragment from its inflated layout and
 * clears them again. The constructor looks up each id under the source view, casts it and stores
 * it in the fragment. unbind nulls those fields and the binding's own reference. The views that
 * initArguments finds by id are not handled here.
 */
package bczp.activity.ui.pad.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class PadRegisterStep3Fragment_ViewBinding implements Unbinder {
  private PadRegisterStep3Fragment target;

  public PadRegisterStep3Fragment_ViewBinding(PadRegisterStep3Fragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws, naming the field from the description string.
    target.mLLActionCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_action_call_phone, "field 'mLLActionCallPhone'", RoundTextView.class);
    target.mLLApplyJobWrapper = Utils.findRequiredViewAsType(source, R.id.ll_apply_job_wrapper, "field 'mLLApplyJobWrapper'", RoundLinearLayout.class);
    target.mLLPhoneWrapper = Utils.findRequiredViewAsType(source, R.id.ll_phone_wrapper, "field 'mLLPhoneWrapper'", RoundLinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'mTvStep3'", TextView.class);
  }

  @Override
  public void unbind() {
    PadRegisterStep3Fragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionCallPhone = null;
    target.mLLApplyJobWrapper = null;
    target.mLLPhoneWrapper = null;
    target.mTvPhone = null;
    target.mTvStep3 = null;
  }
}
