/*
 * Wires AppAdDialog's ad image and close button to its single onViewClicked handler, which tells
 * them apart by the view it receives. The image view is also stored in the dialog's field. Both
 * views are kept so unbind can remove their listeners.
 */
package bczp.activity.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppAdDialog_ViewBinding implements Unbinder {
  private AppAdDialog target;

  private View viewIvAdHomeDialogClose;

  private View viewIvAdHomeDialogContent;

  @UiThread
  public AppAdDialog_ViewBinding(AppAdDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the field and method in
    // its message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_ad_home_dialog_content, "field 'mIvAdHomeDialogContent' and method 'onViewClicked'");
    target.mIvAdHomeDialogContent = Utils.castView(view, R.id.iv_ad_home_dialog_content, "field 'mIvAdHomeDialogContent'", ImageView.class);
    viewIvAdHomeDialogContent = view;
    // The debouncing listener ignores taps that follow the first until the main thread resets it,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_home_dialog_close, "method 'onViewClicked'");
    viewIvAdHomeDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppAdDialog target = this.target;
    // unbind may run only once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdHomeDialogContent = null;

    viewIvAdHomeDialogContent.setOnClickListener(null);
    viewIvAdHomeDialogContent = null;
    viewIvAdHomeDialogClose.setOnClickListener(null);
    viewIvAdHomeDialogClose = null;
  }
}
