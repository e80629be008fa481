// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.entdetail.actvity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's view pager and sliding tab layout to its fields, and clears both fields
 * again on unbind.
 */
public class EntMediasActivity_ViewBinding implements Unbinder {
  private EntMediasActivity target;

  /**
   * The one-argument form searches the window's decor view, so the activity's content view must
   * already be set when it runs.
   */
  @UiThread
  public EntMediasActivity_ViewBinding(EntMediasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntMediasActivity_ViewBinding(EntMediasActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or its view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mTabLayout'", AppSlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntMediasActivity target = this.target;
    // A second unbind throws here instead of passing silently, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
