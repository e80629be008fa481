/*
 * Binds the fragment's two view fields by id when constructed and nulls them on unbind, keeping
 * the fragment so unbind can reach it.
 */
package bczp.activity.ui.pad.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PadRegisterStep1Fragment_ViewBinding implements Unbinder {
  private PadRegisterStep1Fragment target;

  public PadRegisterStep1Fragment_ViewBinding(PadRegisterStep1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so both views must exist in pad_register_step1_fragment.
    target.mIvPadRegisterTip = Utils.findRequiredViewAsType(source, R.id.iv_pad_register_tip, "field 'mIvPadRegisterTip'", ImageView.class);
    target.mTvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'mTvStep3'", TextView.class);
  }

  @Override
  public void unbind() {
    PadRegisterStep1Fragment target = this.target;
    // Clearing target makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPadRegisterTip = null;
    target.mTvStep3 = null;
  }
}
