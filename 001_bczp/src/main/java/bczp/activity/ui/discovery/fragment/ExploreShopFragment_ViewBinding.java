/*
 * Binds and releases the single view field of ExploreShopFragment. The constructor looks up
 * iv_right in the given root as an ImageView, and unbind clears it.
 */
package bczp.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExploreShopFragment_ViewBinding implements Unbinder {
  private ExploreShopFragment target;

  public ExploreShopFragment_ViewBinding(ExploreShopFragment target, View source) {
    this.target = target;

    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExploreShopFragment target = this.target;
    // The target is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRight = null;
  }
}
