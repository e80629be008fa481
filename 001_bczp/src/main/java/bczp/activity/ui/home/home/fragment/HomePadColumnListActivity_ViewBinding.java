/*
 * Binds the back icon and the title view of HomePadColumnListActivity by id. unbind releases them.
 */
package bczp.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomePadColumnListActivity_ViewBinding implements Unbinder {
  private HomePadColumnListActivity target;

  public HomePadColumnListActivity_ViewBinding(HomePadColumnListActivity target) {
    // Without an explicit root, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomePadColumnListActivity_ViewBinding(HomePadColumnListActivity target, View source) {
    this.target = target;

    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePadColumnListActivity target = this.target;
    // Only one unbind is allowed; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActivityLeftBack = null;
    target.mTvTitle = null;
  }
}
