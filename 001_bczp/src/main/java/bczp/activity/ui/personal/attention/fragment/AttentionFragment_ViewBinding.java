/*
 * Binds the four views AttentionFragment uses by their ids, and clears them again on unbind, as a
 * ButterKnife Unbinder.
 */
package bczp.activity.ui.personal.attention.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change fails here rather than later as a null field.
    target.mLLTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLLTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind throws instead of passing silently, since the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLTabLayout = null;
    target.mViewPager = null;
    target.mRightTitle = null;
    target.mIvLeftBack = null;
  }
}
