/*
 * Connects the system home page fragment to its layout. The constructor resolves each required
 * view by id and assigns it to the fragment's field. unbind clears them all, and it can run only
 * once.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

public class HomePageSystemFragment_ViewBinding implements Unbinder {
  private HomePageSystemFragment target;

  /**
   * Stores the fragment so that unbind can later clear the same fields.
   */
  public HomePageSystemFragment_ViewBinding(HomePageSystemFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw, and the quoted field name
    // identifies it in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'", TextView.class);
    target.mHisPostCircle = Utils.findRequiredViewAsType(source, R.id.tv_his_post_circle, "field 'mHisPostCircle'", TextView.class);
    target.mTvCircleCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count, "field 'mTvCircleCount'", TextView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mPortrait'", ImageView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
  }

  @Override
  public void unbind() {
    HomePageSystemFragment target = this.target;
    // A repeated call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the released view tree.
    target.mTvTitle = null;
    target.mTvEnterpriseName = null;
    target.mHisPostCircle = null;
    target.mTvCircleCount = null;
    target.mPortrait = null;
    target.mIvLeftBack = null;
    target.mRvActivityTitle = null;
    target.mScrollView = null;
  }
}
