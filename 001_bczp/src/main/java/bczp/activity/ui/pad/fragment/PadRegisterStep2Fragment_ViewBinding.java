/*
 * Binds the views of PadRegisterStep2Fragment's inflated layout into the fragment's fields, and
 * later clears them. The constructor looks up each of nineteen resource ids under the given source
 * view. It casts each result to its declared type and writes it straight into a package-visible
 * field of the fragment. unbind then sets every one of those fields back to null and drops the
 * binding's own reference to the fragment. The constructor must run after the layout has been
 * inflated, and unbind can succeed only once per binding instance.
 */
package bczp.activity.ui.pad.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class PadRegisterStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound until unbind runs. Its null value is what marks the binding as
   * already cleared.
   */
  private PadRegisterStep2Fragment target;

  /**
   * The source must be the root of a layout that contains every id listed below. A missing id or a
   * view of a different type makes findRequiredViewAsType throw, and the description string names
   * the field in that error.
   */
  public PadRegisterStep2Fragment_ViewBinding(PadRegisterStep2Fragment target, View source) {
    this.target = target;

    // Fills the fields in declaration order, so a failure part way through leaves the earlier
    // fields set and the later ones unset.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
    target.mTvUserIdCard = Utils.findRequiredViewAsType(source, R.id.tv_user_idcard, "field 'mTvUserIdCard'", TextView.class);
    target.mTvUserDomicile = Utils.findRequiredViewAsType(source, R.id.tv_user_domicile, "field 'mTvUserDomicile'", TextView.class);
    target.mIvUserPortrait = Utils.findRequiredViewAsType(source, R.id.iv_user_portrait, "field 'mIvUserPortrait'", ImageView.class);
    target.mLLRegisterWrapper = Utils.findRequiredViewAsType(source, R.id.ll_register_wrapper, "field 'mLLRegisterWrapper'", RoundLinearLayout.class);
    target.mLLApplyJobWrapper = Utils.findRequiredViewAsType(source, R.id.ll_applyjob_wrapper, "field 'mLLApplyJobWrapper'", LinearLayout.class);
    target.mLLActionApplyJob = Utils.findRequiredViewAsType(source, R.id.ll_action_applyjob, "field 'mLLActionApplyJob'", RoundTextView.class);
    target.mLLActionRegister = Utils.findRequiredViewAsType(source, R.id.ll_action_register, "field 'mLLActionRegister'", RoundTextView.class);
    target.mLLUserIntetnJobCategory = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_jobcategory, "field 'mLLUserIntetnJobCategory'", RoundFrameLayout.class);
    target.mLLUserWorkExpr = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience, "field 'mLLUserWorkExpr'", RoundFrameLayout.class);
    target.mTvIntentJobCategory = Utils.findRequiredViewAsType(source, R.id.tv_intent_jobcategory, "field 'mTvIntentJobCategory'", TextView.class);
    target.mTvWorkExpr = Utils.findRequiredViewAsType(source, R.id.tv_work_expr, "field 'mTvWorkExpr'", TextView.class);
    target.mEditLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditLoginPhone'", EditText.class);
    target.mEditLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_login_verifycode, "field 'mEditLoginVerifyCode'", EditText.class);
    // These two ids are bound as plain TextView. The layout views may therefore be any TextView
    // subclass.
    target.mEditUserWorkExpr = Utils.findRequiredViewAsType(source, R.id.edit_user_work_expr, "field 'mEditUserWorkExpr'", TextView.class);
    target.mEditUserIntentJobCategory = Utils.findRequiredViewAsType(source, R.id.expr_user_intent_jobcategory, "field 'mEditUserIntentJobCategory'", TextView.class);
    // Bound as a TextView even though the name reads like a layout; the cast only requires the
    // view to be a TextView.
    target.mLLActionGetVerifycode = Utils.findRequiredViewAsType(source, R.id.ll_action_get_verifycode, "field 'mLLActionGetVerifycode'", TextView.class);
    target.mTvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'mTvStep3'", TextView.class);
  }

  /**
   * Releases the view references so the fragment stops holding views from a layout that has been
   * torn down.
   */
  @Override
  public void unbind() {
    PadRegisterStep2Fragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the fragment, even while the
    // fields are being reset.
    this.target = null;

    // Every field set in the constructor is reset here; a field added there must also be added to
    // this list.
    target.mTvUserName = null;
    target.mTvUserSex = null;
    target.mTvUserIdCard = null;
    target.mTvUserDomicile = null;
    target.mIvUserPortrait = null;
    target.mLLRegisterWrapper = null;
    target.mLLApplyJobWrapper = null;
    target.mLLActionApplyJob = null;
    target.mLLActionRegister = null;
    target.mLLUserIntetnJobCategory = null;
    target.mLLUserWorkExpr = null;
    target.mTvIntentJobCategory = null;
    target.mTvWorkExpr = null;
    target.mEditLoginPhone = null;
    target.mEditLoginVerifyCode = null;
    target.mEditUserWorkExpr = null;
    target.mEditUserIntentJobCategory = null;
    target.mLLActionGetVerifycode = null;
    target.mTvStep3 = null;
  }
}
