package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Generated binding that injects the container view into the fragment and later clears it. Unbind
 * must run only once: a second call finds the target already null and throws.
 */
public class EntInfoPageFragment_ViewBinding implements Unbinder {
  private EntInfoPageFragment target;

  public EntInfoPageFragment_ViewBinding(EntInfoPageFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no view with this id or the view is
    // not a LinearLayout.
    target.mLLEntDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_ent_detail_container, "field 'mLLEntDetailContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EntInfoPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLEntDetailContainer = null;
  }
}
