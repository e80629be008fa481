/*
 * Binds the fragment's two view fields. The constructor looks up each required view by id in the
 * source view and casts it to its declared type. unbind clears both fields and drops the target.
 */
package bczp.activity.activity;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class AppWeixinNotificationFragment_ViewBinding implements Unbinder {
  private AppWeixinNotificationFragment target;

  public AppWeixinNotificationFragment_ViewBinding(AppWeixinNotificationFragment target,
      View source) {
    this.target = target;

    target.mLLJumpWeixin = Utils.findRequiredViewAsType(source, R.id.ll_jump_weixin, "field 'mLLJumpWeixin'", RoundTextView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppWeixinNotificationFragment target = this.target;
    // Once target has been set to null, a second unbind call throws, so the bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpWeixin = null;
    target.mIvLeftBack = null;
  }
}
