/*
 * Binds TIMChatFragment's view fields to the views of its inflated layout, and later releases
 * them. The constructor looks up each view by resource id under source and assigns it to a field
 * of the fragment. It must therefore run after the layout exists and before the fragment reads
 * those fields. unbind clears the same fields and the stored target, so the fragment stops holding
 * views, and a second unbind fails. The two methods are kept in step: a field added to one needs
 * its matching line in the other.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.RoundConstraintLayout;
import cn.cytaria.framework.widget.airpanel.AirPanel;
import cn.cytaria.framework.widget.emoji.EmojiView;
import cn.cytaria.framework.widget.emoji.EmoticonsEditText;
import cn.cytaria.framework.widget.record.LineWaveVoiceView;
import cn.cytaria.framework.widget.record.VoiceInputPanelView;

import com.flyco.roundview.RoundTextView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TIMChatFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It becomes null once unbind has run, and that null is how
   * a repeated unbind is detected.
   */
  private TIMChatFragment target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException in two cases: the id isn't found
   * under source, or the view isn't an instance of the given class. The quoted field description
   * goes into that message, so a layout missing any of these ids fails here rather than later
   * through a null field.
   */
  public TIMChatFragment_ViewBinding(TIMChatFragment target, View source) {
    this.target = target;

    target.mLLActionSendVoice = Utils.findRequiredViewAsType(source, R.id.ll_action_send_voice, "field 'mLLActionSendVoice'", LinearLayout.class);
    target.mLLActionSendEmoji = Utils.findRequiredViewAsType(source, R.id.ll_action_send_emoji, "field 'mLLActionSendEmoji'", ImageView.class);
    target.mLLActionMore = Utils.findRequiredViewAsType(source, R.id.ll_action_more, "field 'mLLActionMore'", ImageView.class);
    // The camera field is bound to the ll_action_send_camera id, so its name and its id differ.
    // Renaming either side must keep this pairing intact.
    target.mLLActionCamera = Utils.findRequiredViewAsType(source, R.id.ll_action_send_camera, "field 'mLLActionCamera'", LinearLayout.class);
    target.mLLActionSendPic = Utils.findRequiredViewAsType(source, R.id.ll_action_send_pic, "field 'mLLActionSendPic'", LinearLayout.class);
    target.mLLActionSendText = Utils.findRequiredViewAsType(source, R.id.ll_action_send_text, "field 'mLLActionSendText'", TextView.class);
    target.mLLActionQuickMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_quick_message, "field 'mLLActionQuickMessage'", FrameLayout.class);
    target.mIvSwitchPanel = Utils.findRequiredViewAsType(source, R.id.iv_switch_panel, "field 'mIvSwitchPanel'", ImageView.class);
    target.mLLActionCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_action_call_phone, "field 'mLLActionCallPhone'", TextView.class);
    target.mLLActionRequestWeichatNumber = Utils.findRequiredViewAsType(source, R.id.ll_action_request_weichat_number, "field 'mLLActionRequestWeichatNumber'", FrameLayout.class);
    target.mTvActionRequestWeichatNumber = Utils.findRequiredViewAsType(source, R.id.tv_action_request_weichat_number, "field 'mTvActionRequestWeichatNumber'", TextView.class);
    target.mLLActionSendResume = Utils.findRequiredViewAsType(source, R.id.ll_action_send_resume, "field 'mLLActionSendResume'", FrameLayout.class);
    target.mLLActionSendTelephone = Utils.findRequiredViewAsType(source, R.id.ll_action_send_telephone, "field 'mLLActionSendTelephone'", LinearLayout.class);
    target.mLLTopActionWrapper = Utils.findRequiredViewAsType(source, R.id.ll_top_action_wrapper, "field 'mLLTopActionWrapper'", LinearLayout.class);
    target.mLLActionSendLocation = Utils.findRequiredViewAsType(source, R.id.ll_action_send_location, "field 'mLLActionSendLocation'", LinearLayout.class);
    // The container at lay_container is cast to AirPanel.Boss, so the view declared there must
    // implement that type or the lookup throws.
    target.mPanelBoss = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'mPanelBoss'", AirPanel.Boss.class);
    target.mIMChatEmojiPanel = Utils.findRequiredViewAsType(source, R.id.ll_im_chat_emoji_panel, "field 'mIMChatEmojiPanel'", EmojiView.class);
    target.mIMChatMorePanel = Utils.findRequiredViewAsType(source, R.id.ll_im_chat_more_panel, "field 'mIMChatMorePanel'", LinearLayout.class);
    target.mIMChatVoicePanel = Utils.findRequiredViewAsType(source, R.id.ll_im_chat_voice_panel, "field 'mIMChatVoicePanel'", ConstraintLayout.class);
    target.mVoiceInputPanelView = Utils.findRequiredViewAsType(source, R.id.voice_input_panel, "field 'mVoiceInputPanelView'", VoiceInputPanelView.class);
    target.mLLActionAddQuickMsg = Utils.findRequiredViewAsType(source, R.id.ll_action_add_quick_msg, "field 'mLLActionAddQuickMsg'", FrameLayout.class);
    target.mLLActionModifyQucikMsg = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_quick_msg, "field 'mLLActionModifyQucikMsg'", FrameLayout.class);
    target.mLineWaveVoiceView = Utils.findRequiredViewAsType(source, R.id.line_wave_voice_view, "field 'mLineWaveVoiceView'", LineWaveVoiceView.class);
    target.mEmoticonsEditText = Utils.findRequiredViewAsType(source, R.id.edit_message_content, "field 'mEmoticonsEditText'", EmoticonsEditText.class);
    // The chat message list comes from the Tencent TUIKit ChatView, so the layout must declare
    // that exact view class under chat_layout.
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatView.class);
    target.mLLTIMContent = Utils.findRequiredViewAsType(source, R.id.ll_tim_content, "field 'mLLTIMContent'", LinearLayout.class);
    target.mLLTIMInput = Utils.findRequiredViewAsType(source, R.id.ll_tim_input, "field 'mLLTIMInput'", LinearLayout.class);
    target.mIMChatQuickMsgPanel = Utils.findRequiredViewAsType(source, R.id.ll_im_chat_quick_msg_panel, "field 'mIMChatQuickMsgPanel'", LinearLayout.class);
    target.mRvQuickMsg = Utils.findRequiredViewAsType(source, R.id.rv_quick_msg, "field 'mRvQuickMsg'", RecyclerView.class);
    // Like the send button below, this view comes from a rounded-view widget class, and the layout
    // tag must match the class passed here for the cast to succeed.
    target.mLLSencondSendAutoReply = Utils.findRequiredViewAsType(source, R.id.ll_sencond_send_autoreply, "field 'mLLSencondSendAutoReply'", RoundConstraintLayout.class);
    target.mTvAutoReplyMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_auto_reply_message_content, "field 'mTvAutoReplyMessageContent'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.mLLActionSend = Utils.findRequiredViewAsType(source, R.id.ll_action_send, "field 'mLLActionSend'", RoundTextView.class);
    target.mLlWeixinTip = Utils.findRequiredViewAsType(source, R.id.llWeixinTip, "field 'mLlWeixinTip'", ConstraintLayout.class);
    target.mIvWeixinCLose = Utils.findRequiredViewAsType(source, R.id.iv_weixin_close, "field 'mIvWeixinCLose'", ImageView.class);
    target.mLLAppNotificationTip = Utils.findRequiredViewAsType(source, R.id.ll_app_notification_tip, "field 'mLLAppNotificationTip'", ConstraintLayout.class);
    target.mLLActionCloseTip = Utils.findRequiredViewAsType(source, R.id.ll_action_close_tip, "field 'mLLActionCloseTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    TIMChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, so the views can be
    // released while the fragment instance lives on. The fragment must not touch these fields
    // after unbind.
    target.mLLActionSendVoice = null;
    target.mLLActionSendEmoji = null;
    target.mLLActionMore = null;
    target.mLLActionCamera = null;
    target.mLLActionSendPic = null;
    target.mLLActionSendText = null;
    target.mLLActionQuickMessage = null;
    target.mIvSwitchPanel = null;
    target.mLLActionCallPhone = null;
    target.mLLActionRequestWeichatNumber = null;
    target.mTvActionRequestWeichatNumber = null;
    target.mLLActionSendResume = null;
    target.mLLActionSendTelephone = null;
    target.mLLTopActionWrapper = null;
    target.mLLActionSendLocation = null;
    target.mPanelBoss = null;
    target.mIMChatEmojiPanel = null;
    target.mIMChatMorePanel = null;
    target.mIMChatVoicePanel = null;
    target.mVoiceInputPanelView = null;
    target.mLLActionAddQuickMsg = null;
    target.mLLActionModifyQucikMsg = null;
    target.mLineWaveVoiceView = null;
    target.mEmoticonsEditText = null;
    target.mChatLayout = null;
    target.mLLTIMContent = null;
    target.mLLTIMInput = null;
    target.mIMChatQuickMsgPanel = null;
    target.mRvQuickMsg = null;
    target.mLLSencondSendAutoReply = null;
    target.mTvAutoReplyMessageContent = null;
    target.ivClose = null;
    target.mLLActionSend = null;
    target.mLlWeixinTip = null;
    target.mIvWeixinCLose = null;
    target.mLLAppNotificationTip = null;
    target.mLLActionCloseTip = null;
  }
}
