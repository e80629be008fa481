/*
 * Butter Knife binding that finds the fragment's save-poster button and poster image in the
 * inflated view and assigns them to its fields. unbind clears both fields so the fragment no
 * longer holds those views.
 */
package bczp.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;

public class TIMLiveRoomPlayBillFragment_ViewBinding implements Unbinder {
  private TIMLiveRoomPlayBillFragment target;

  public TIMLiveRoomPlayBillFragment_ViewBinding(TIMLiveRoomPlayBillFragment target,
      View source) {
    this.target = target;

    target.mLLActionSaveReport = Utils.findRequiredViewAsType(source, R.id.ll_action_save_report, "field 'mLLActionSaveReport'", RoundRelativeLayout.class);
    target.mIvplayBill = Utils.findRequiredViewAsType(source, R.id.iv_playbill, "field 'mIvplayBill'", ImageView.class);
  }

  @Override
  public void unbind() {
    TIMLiveRoomPlayBillFragment target = this.target;
    // A second unbind fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionSaveReport = null;
    target.mIvplayBill = null;
  }
}
