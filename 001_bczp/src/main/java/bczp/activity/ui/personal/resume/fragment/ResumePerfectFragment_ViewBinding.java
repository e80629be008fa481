/*
 * Wires a ResumePerfectFragment to its layout. The constructor finds the count text, the six
 * section rows and their subtitles and assigns them to the fragment's fields. It then finds the
 * six action views and routes each click to onViewClick. The action views are kept in fields so
 * unbind can detach their listeners, and unbind may run once per binding.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResumePerfectFragment_ViewBinding implements Unbinder {
  private ResumePerfectFragment target;

  /**
   * Held only so unbind can remove the click listeners; the fragment has no fields for these
   * views.
   */
  private View experienceActionView;
  private View eduActionView;
  private View jwInfoActionView;
  private View avatarActionView;
  private View highlightActionView;
  private View addressActionView;

  @UiThread
  public ResumePerfectFragment_ViewBinding(ResumePerfectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is absent or of another type, so the layout must
    // contain every one of these ids with the expected class.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.llExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'llExperience'", ConstraintLayout.class);
    target.llEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'llEdu'", ConstraintLayout.class);
    target.llJwInfo = Utils.findRequiredViewAsType(source, R.id.ll_jw_info, "field 'llJwInfo'", ConstraintLayout.class);
    target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", ConstraintLayout.class);
    target.llHighlight = Utils.findRequiredViewAsType(source, R.id.ll_highlight, "field 'llHighlight'", ConstraintLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", ConstraintLayout.class);
    target.tvSubExp = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_exp, "field 'tvSubExp'", TextView.class);
    target.tvSubEdu = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_edu, "field 'tvSubEdu'", TextView.class);
    target.tvSubJwInfo = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_jwinfo, "field 'tvSubJwInfo'", TextView.class);
    target.tvSubAvatar = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_avatar, "field 'tvSubAvatar'", TextView.class);
    target.tvSubHeighLight = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_highlight, "field 'tvSubHeighLight'", TextView.class);
    target.tvSubAddress = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_address, "field 'tvSubAddress'", TextView.class);
    // Only presence is checked here, because the click handler takes a plain View.
    view = Utils.findRequiredView(source, R.id.tv_experience_action, "method 'onViewClick'");
    experienceActionView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
    // still being handled, so a fast double tap calls onViewClick once. All six action views share
    // onViewClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edu_action, "method 'onViewClick'");
    eduActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jwinfo_action, "method 'onViewClick'");
    jwInfoActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_avatar_action, "method 'onViewClick'");
    avatarActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_highlight_action, "method 'onViewClick'");
    highlightActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_action, "method 'onViewClick'");
    addressActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumePerfectFragment target = this.target;
    // A second unbind throws instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the destroyed view hierarchy.
    target.mTvCount = null;
    target.llExperience = null;
    target.llEdu = null;
    target.llJwInfo = null;
    target.llAvatar = null;
    target.llHighlight = null;
    target.llAddress = null;
    target.tvSubExp = null;
    target.tvSubEdu = null;
    target.tvSubJwInfo = null;
    target.tvSubAvatar = null;
    target.tvSubHeighLight = null;
    target.tvSubAddress = null;

    // Each listener is removed before its view is dropped, so the anonymous listeners, which
    // capture the fragment, no longer hang off the views.
    experienceActionView.setOnClickListener(null);
    experienceActionView = null;
    eduActionView.setOnClickListener(null);
    eduActionView = null;
    jwInfoActionView.setOnClickListener(null);
    jwInfoActionView = null;
    avatarActionView.setOnClickListener(null);
    avatarActionView = null;
    highlightActionView.setOnClickListener(null);
    highlightActionView = null;
    addressActionView.setOnClickListener(null);
    addressActionView = null;
  }
}
