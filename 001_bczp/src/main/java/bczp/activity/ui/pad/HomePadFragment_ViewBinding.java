/*
 * Connects the header layout, app bar and back-to-top icon of a HomePadFragment to the views found
 * under a given root, and releases them again. The constructor needs the root view to exist, and
 * unbind nulls the fields so the fragment holds no stale views.
 */
package bczp.activity.ui.pad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

public class HomePadFragment_ViewBinding implements Unbinder {
  private HomePadFragment target;

  public HomePadFragment_ViewBinding(HomePadFragment target, View source) {
    this.target = target;

    target.mLLHomeHeader = Utils.findRequiredViewAsType(source, R.id.ll_home_header, "field 'mLLHomeHeader'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePadFragment target = this.target;
    // Clearing the stored target first makes a second unbind call fail here rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLHomeHeader = null;
    target.mAppBarLayout = null;
    target.mIvToTop = null;
  }
}
