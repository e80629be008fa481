/*
 * Binds the horizontal holder's list and single-image fields to views found by id in the given
 * root, and clears them on unbind. The target is nulled on the first unbind, so a second call
 * throws IllegalStateException.
 */
package bczp.activity.ui.home.home.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeHorizontalHolder_ViewBinding implements Unbinder {
  private HomeHorizontalHolder target;

  public HomeHorizontalHolder_ViewBinding(HomeHorizontalHolder target, View source) {
    this.target = target;

    // Both views must exist with these types, or the lookup fails and names the field.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeHorizontalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mIvContent = null;
  }
}
