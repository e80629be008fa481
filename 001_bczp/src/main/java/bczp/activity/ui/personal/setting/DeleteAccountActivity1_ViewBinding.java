/*
 * Connects DeleteAccountActivity1's annotated fields to views: the constructor looks up each id
 * under a root view and casts it to the field's type, and unbind clears the fields again.
 */
package bczp.activity.ui.personal.setting;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class DeleteAccountActivity1_ViewBinding implements Unbinder {
  private DeleteAccountActivity1 target;

  public DeleteAccountActivity1_ViewBinding(DeleteAccountActivity1 target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity1_ViewBinding(DeleteAccountActivity1 target, View source) {
    this.target = target;

    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    DeleteAccountActivity1 target = this.target;
    // A second unbind fails fast because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.tvDelete = null;
  }
}
