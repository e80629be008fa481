/*
 * Attaches nine views of the forward layout to a CircleForwardFragment's fields, with no click
 * listeners, and unbind clears them all again, throwing IllegalStateException if called a second
 * time.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.RoundConstraintLayout;

public class CircleForwardFragment_ViewBinding implements Unbinder {
  private CircleForwardFragment target;

  /**
   * Each lookup is required, so a layout missing any of these ids, or holding a view of a
   * different type, makes construction throw, and the quoted field name appears in that error.
   */
  public CircleForwardFragment_ViewBinding(CircleForwardFragment target, View source) {
    this.target = target;

    target.mLLTopicMsg = Utils.findRequiredViewAsType(source, R.id.ll_topic_msg, "field 'mLLTopicMsg'", RoundConstraintLayout.class);
    target.mLLNoramlMsg = Utils.findRequiredViewAsType(source, R.id.ll_normal_msg, "field 'mLLNoramlMsg'", RoundConstraintLayout.class);
    target.mIvNoramlMsgUserFace = Utils.findRequiredViewAsType(source, R.id.iv_normal_msg_user_face, "field 'mIvNoramlMsgUserFace'", ImageView.class);
    target.mTvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'mTvTopicName'", TextView.class);
    target.mTvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'mTvTopicContent'", TextView.class);
    target.mTvNoramlMsgUserName = Utils.findRequiredViewAsType(source, R.id.tv_normal_msg_user_name, "field 'mTvNoramlMsgUserName'", TextView.class);
    target.mTvNoramlMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_normal_msg_content, "field 'mTvNoramlMsgContent'", TextView.class);
    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", EditText.class);
    target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first is what makes a later unbind call detect that the bindings are
    // already cleared.
    CircleForwardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these fields after unbind, since each is now null.
    target.mLLTopicMsg = null;
    target.mLLNoramlMsg = null;
    target.mIvNoramlMsgUserFace = null;
    target.mTvTopicName = null;
    target.mTvTopicContent = null;
    target.mTvNoramlMsgUserName = null;
    target.mTvNoramlMsgContent = null;
    target.mEditBlanckSpacesValue = null;
    target.mEditBlanckSpacesValueCount = null;
  }
}
