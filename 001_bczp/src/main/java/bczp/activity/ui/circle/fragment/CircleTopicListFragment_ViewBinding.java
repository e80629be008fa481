/*
 * Binds CircleTopicListFragment's app bar, title bar, back icon and title text by their ids from
 * the inflated root. It clears them again on unbind. The fragment's listeners dereference these
 * fields, so they are usable only between construction and unbind.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

public class CircleTopicListFragment_ViewBinding implements Unbinder {
  private CircleTopicListFragment target;

  public CircleTopicListFragment_ViewBinding(CircleTopicListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view has a different
    // type, naming the field in the error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mActivityTitle'", RelativeLayout.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleTopicListFragment target = this.target;
    // unbind works once. Because target is set to null here, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mActivityTitle = null;
    target.mIvLeftBack = null;
    target.mTitle = null;
  }
}
