package bczp.activity.ui.tim.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

public class TIMConversationListFragment2_ViewBinding implements Unbinder {
  private TIMConversationListFragment2 target;

  public TIMConversationListFragment2_ViewBinding(TIMConversationListFragment2 target,
      View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    TIMConversationListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
  }
}
