/*
 * Butter Knife view binding for the quick message list fragment. The constructor finds the
 * required add-button TextView by id and assigns it to the fragment. unbind clears that field and
 * the target, and a second unbind throws IllegalStateException.
 */
package bczp.activity.ui.im.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IMQuickMessageListFragment_ViewBinding implements Unbinder {
  private IMQuickMessageListFragment target;

  public IMQuickMessageListFragment_ViewBinding(IMQuickMessageListFragment target, View source) {
    this.target = target;

    target.mLLActionAddQuickMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_add_quick_message, "field 'mLLActionAddQuickMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    IMQuickMessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionAddQuickMessage = null;
  }
}
