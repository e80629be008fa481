/*
 * Butter Knife view binding for the auto-reply fragment. The constructor looks up the toggle and
 * the description TextView in source by id and assigns them to the fragment's fields. unbind
 * clears both fields and the stored target.
 */
package bczp.activity.ui.im.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.ToggleButton;

public class IMAutoReplyMessageFragment_ViewBinding implements Unbinder {
  private IMAutoReplyMessageFragment target;

  public IMAutoReplyMessageFragment_ViewBinding(IMAutoReplyMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.mLLActionToggleAutoReplyMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_auto_reply_message, "field 'mLLActionToggleAutoReplyMessage'", ToggleButton.class);
    target.mTvQuickMessageDescript = Utils.findRequiredViewAsType(source, R.id.tv_quick_message_descript, "field 'mTvQuickMessageDescript'", TextView.class);
  }

  @Override
  public void unbind() {
    IMAutoReplyMessageFragment target = this.target;
    // The target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionToggleAutoReplyMessage = null;
    target.mTvQuickMessageDescript = null;
  }
}
