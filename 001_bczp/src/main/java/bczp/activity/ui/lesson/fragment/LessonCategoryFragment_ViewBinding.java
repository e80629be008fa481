/*
 * Binds three views of the category fragment's layout to its fields by id, and clears them again
 * in unbind.
 */
package bczp.activity.ui.lesson.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;
import bczp.activity.view.AppShadowBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

public class LessonCategoryFragment_ViewBinding implements Unbinder {
  private LessonCategoryFragment target;

  @UiThread
  public LessonCategoryFragment_ViewBinding(LessonCategoryFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // field name is used in that error message.
    target.mAppBanner = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBanner'", AppShadowBannerView.class);
    target.mLLAdBanner = Utils.findRequiredView(source, R.id.ll_ad_banner, "field 'mLLAdBanner'");
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", FixAppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCategoryFragment target = this.target;
    // Unbinding twice throws, because the target is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binder no longer holds the
    // fragment.
    this.target = null;

    target.mAppBanner = null;
    target.mLLAdBanner = null;
    target.mAppbarLayout = null;
  }
}
