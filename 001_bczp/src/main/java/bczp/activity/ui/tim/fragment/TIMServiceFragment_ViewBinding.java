/*
 * Binds five views of the fragment's layout to its fields by id when built.
 * Utils.findRequiredViewAsType fails, naming the field in its message, when a view is missing or
 * of the wrong type. unbind nulls those same fields and drops the fragment reference, so it can
 * succeed only once.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.airpanel.AirPanel;
import cn.cytaria.framework.widget.emoji.EmoticonsEditText;

import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TIMServiceFragment_ViewBinding implements Unbinder {
  private TIMServiceFragment target;

  public TIMServiceFragment_ViewBinding(TIMServiceFragment target, View source) {
    this.target = target;

    target.mLLActionSendText = Utils.findRequiredViewAsType(source, R.id.ll_action_send_text, "field 'mLLActionSendText'", TextView.class);
    target.mEmoticonsEditText = Utils.findRequiredViewAsType(source, R.id.edit_message_content, "field 'mEmoticonsEditText'", EmoticonsEditText.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatView.class);
    target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    target.mPanelBoss = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'mPanelBoss'", AirPanel.Boss.class);
  }

  @Override
  public void unbind() {
    TIMServiceFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionSendText = null;
    target.mEmoticonsEditText = null;
    target.mChatLayout = null;
    target.mTvCustomer = null;
    target.mPanelBoss = null;
  }
}
