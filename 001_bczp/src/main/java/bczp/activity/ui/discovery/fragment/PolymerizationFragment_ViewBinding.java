// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.discovery.fragment;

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

public class PolymerizationFragment_ViewBinding implements Unbinder {
  private PolymerizationFragment target;

  @UiThread
  public PolymerizationFragment_ViewBinding(PolymerizationFragment target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_segment_tab, "field 'mSlidingTabLayout'", AppSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolymerizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
