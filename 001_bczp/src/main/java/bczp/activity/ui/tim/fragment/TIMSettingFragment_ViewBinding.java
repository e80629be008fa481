/*
 * Connects the fragment's annotated view fields to the matching views in its inflated layout and
 * clears them again. The constructor looks up each of the eleven IDs in the source view and
 * assigns it, cast to the field's declared type. findRequiredViewAsType fails when an ID is
 * missing or has the wrong type, naming the field in the message. unbind nulls every field so the
 * fragment stops referencing the views, and it may be called only once.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.ToggleButton;

public class TIMSettingFragment_ViewBinding implements Unbinder {
  private TIMSettingFragment target;

  /**
   * The source view tree must contain every listed ID, otherwise construction fails at the first
   * missing view.
   */
  public TIMSettingFragment_ViewBinding(TIMSettingFragment target, View source) {
    this.target = target;

    target.mImChatUserAvatar = Utils.findRequiredViewAsType(source, R.id.im_chat_user_avatar, "field 'mImChatUserAvatar'", ImageView.class);
    target.mImChatUserName = Utils.findRequiredViewAsType(source, R.id.im_chat_user_name, "field 'mImChatUserName'", TextView.class);
    target.mImChatUserIdentity = Utils.findRequiredViewAsType(source, R.id.im_chat_user_identity, "field 'mImChatUserIdentity'", TextView.class);
    target.mImChatUserInfo = Utils.findRequiredViewAsType(source, R.id.im_chat_user_info, "field 'mImChatUserInfo'", TextView.class);
    target.mLLJumpIMAutoReplyMessage = Utils.findRequiredViewAsType(source, R.id.ll_jump_im_auto_reply_message, "field 'mLLJumpIMAutoReplyMessage'", LinearLayout.class);
    target.mLLActionToTopIMUser = Utils.findRequiredViewAsType(source, R.id.ll_action_totop_im_user, "field 'mLLActionToTopIMUser'", LinearLayout.class);
    target.mToggleToTopUser = Utils.findRequiredViewAsType(source, R.id.toggle_totop_im_user, "field 'mToggleToTopUser'", ToggleButton.class);
    // This ID is bound as a TextView, matching the field's declared type, so the layout must use a
    // TextView or a subclass here.
    target.mLLActionBlackFriend = Utils.findRequiredViewAsType(source, R.id.ll_action_blackfriend, "field 'mLLActionBlackFriend'", TextView.class);
    target.mToggleBlackFriend = Utils.findRequiredViewAsType(source, R.id.toggle_blackfriend, "field 'mToggleBlackFriend'", ToggleButton.class);
    target.mLLJumpHomepage = Utils.findRequiredViewAsType(source, R.id.ll_jump_homepage, "field 'mLLJumpHomepage'", ConstraintLayout.class);
    target.mLLJumpTipOff = Utils.findRequiredViewAsType(source, R.id.ll_jump_tip_off, "field 'mLLJumpTipOff'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TIMSettingFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are cleared, so this binding holds no fragment
    // reference afterwards.
    this.target = null;

    target.mImChatUserAvatar = null;
    target.mImChatUserName = null;
    target.mImChatUserIdentity = null;
    target.mImChatUserInfo = null;
    target.mLLJumpIMAutoReplyMessage = null;
    target.mLLActionToTopIMUser = null;
    target.mToggleToTopUser = null;
    target.mLLActionBlackFriend = null;
    target.mToggleBlackFriend = null;
    target.mLLJumpHomepage = null;
    target.mLLJumpTipOff = null;
  }
}
