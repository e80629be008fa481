/*
 * Looks up the three views that ResumeAddressFragment uses by id in the inflated layout and
 * assigns them to its fields, failing if any is missing or of another type. Unbind sets them back
 * to null, which is why the fragment's callbacks check for null.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeAddressFragment_ViewBinding implements Unbinder {
  private ResumeAddressFragment target;

  public ResumeAddressFragment_ViewBinding(ResumeAddressFragment target, View source) {
    this.target = target;

    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mLLActionClear = Utils.findRequiredViewAsType(source, R.id.ll_action_clear, "field 'mLLActionClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeAddressFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditAddress = null;
    target.mTvCity = null;
    target.mLLActionClear = null;
  }
}
