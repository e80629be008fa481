/*
 * Generated ButterKnife binding for MeSeeWhoFragment: the constructor finds tv_tip in the source
 * view and stores it in the fragment, and unbind clears it again.
 */
package bczp.activity.ui.personal.whosee.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MeSeeWhoFragment_ViewBinding implements Unbinder {
  private MeSeeWhoFragment target;

  public MeSeeWhoFragment_ViewBinding(MeSeeWhoFragment target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MeSeeWhoFragment target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
  }
}
