/*
 * Wires GuideActivity's two view fields to the views with ids ll_jump_city_picker and
 * guide_banner, looked up under a source view. The one-argument constructor searches the window's
 * decor view, so the layout must already be set. unbind nulls both fields and drops the activity
 * reference, and a second call throws IllegalStateException.
 */
package bczp.activity.ui.splash.activity;

import android.view.View;

import androidx.annotation.UiThread;

import bczp.activity.R;
import bczp.activity.view.AppBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mLLJumpCityPicker = Utils.findRequiredViewAsType(source, R.id.ll_jump_city_picker, "field 'mLLJumpCityPicker'", RoundTextView.class);
    target.mAppBannerView = Utils.findRequiredViewAsType(source, R.id.guide_banner, "field 'mAppBannerView'", AppBannerView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpCityPicker = null;
    target.mAppBannerView = null;
  }
}
