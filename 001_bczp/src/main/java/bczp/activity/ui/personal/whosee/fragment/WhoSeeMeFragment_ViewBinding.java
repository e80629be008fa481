/*
 * Generated ButterKnife binding for WhoSeeMeFragment: the constructor finds the ad container and
 * the ad action text in the source view and stores them in the fragment, and unbind sets both to
 * null.
 */
package bczp.activity.ui.personal.whosee.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WhoSeeMeFragment_ViewBinding implements Unbinder {
  private WhoSeeMeFragment target;

  public WhoSeeMeFragment_ViewBinding(WhoSeeMeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain both views.
    target.mLLAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'mLLAd'", ConstraintLayout.class);
    target.mTvAdAction = Utils.findRequiredViewAsType(source, R.id.tv_ad_action, "field 'mTvAdAction'", TextView.class);
  }

  @Override
  public void unbind() {
    WhoSeeMeFragment target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLAd = null;
    target.mTvAdAction = null;
  }
}
