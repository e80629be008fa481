/*
 * Connects CircleDetailContentViewHolder's two view fields to the views with matching ids under
 * source, and clears them again in unbind.
 */
package bczp.activity.ui.circle.viewholder;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppSinglePicView;
import cn.cytaria.framework.view.PlaidGridImageContainer;

public class CircleDetailContentViewHolder_ViewBinding implements Unbinder {
  private CircleDetailContentViewHolder target;

  public CircleDetailContentViewHolder_ViewBinding(CircleDetailContentViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another type, makes findRequiredViewAsType throw; the string names
    // the field in that error.
    target.mGvContainer = Utils.findRequiredViewAsType(source, R.id.gv_container, "field 'mGvContainer'", PlaidGridImageContainer.class);
    target.mSingleView = Utils.findRequiredViewAsType(source, R.id.iv_single_view, "field 'mSingleView'", AppSinglePicView.class);
  }

  @Override
  public void unbind() {
    CircleDetailContentViewHolder target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvContainer = null;
    target.mSingleView = null;
  }
}
