/*
 * Connects InnerReferDrawbackSuccessActivity to its views. The constructor looks up
 * tv_introversion_confirm under the given root and stores it in mTvIntroversionConfirm, and
 * unbind() clears that field again.
 */
package bczp.activity.ui.personal.internalrefer.activity;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class InnerReferDrawbackSuccessActivity_ViewBinding implements Unbinder {
  private InnerReferDrawbackSuccessActivity target;

  public InnerReferDrawbackSuccessActivity_ViewBinding(
      InnerReferDrawbackSuccessActivity target) {
    // With no root given, the window decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InnerReferDrawbackSuccessActivity_ViewBinding(InnerReferDrawbackSuccessActivity target,
                                                       View source) {
    this.target = target;

    target.mTvIntroversionConfirm = Utils.findRequiredViewAsType(source, R.id.tv_introversion_confirm, "field 'mTvIntroversionConfirm'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    InnerReferDrawbackSuccessActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIntroversionConfirm = null;
  }
}
