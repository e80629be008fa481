/*
 * Attaches click handling for InnerReferPaySuccessActivity. The constructor finds the back icon
 * and the check-progress text under the root view and keeps each in a field. It gives both a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind() later removes those
 * listeners and drops the references.
 */
package bczp.activity.ui.personal.internalrefer.activity;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InnerReferPaySuccessActivity_ViewBinding implements Unbinder {
  private InnerReferPaySuccessActivity target;

  /**
   * Kept only so unbind() can remove this view's listener; the same applies to the next field.
   */
  private View viewActivityLeftBack;

  private View viewIntroversionCheckProgress;

  public InnerReferPaySuccessActivity_ViewBinding(InnerReferPaySuccessActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InnerReferPaySuccessActivity_ViewBinding(final InnerReferPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so both views must exist in
    // it.
    view = Utils.findRequiredView(source, R.id.iv_activity_left_back, "method 'onViewClicked'");
    viewActivityLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The final target is captured here, so clicks keep reaching the activity until unbind()
        // removes this listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introversion_check_progress, "method 'onViewClicked'");
    viewIntroversionCheckProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a repeated call, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewActivityLeftBack.setOnClickListener(null);
    viewActivityLeftBack = null;
    viewIntroversionCheckProgress.setOnClickListener(null);
    viewIntroversionCheckProgress = null;
  }
}
