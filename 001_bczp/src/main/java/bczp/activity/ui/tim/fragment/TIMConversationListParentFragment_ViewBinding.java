package bczp.activity.ui.tim.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class TIMConversationListParentFragment_ViewBinding implements Unbinder {
  private TIMConversationListParentFragment target;

  public TIMConversationListParentFragment_ViewBinding(
      TIMConversationListParentFragment target, View source) {
    this.target = target;

    target.mLLAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLLAll'", RoundTextView.class);
    target.mLLFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLLFilter'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    TIMConversationListParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLAll = null;
    target.mLLFilter = null;
  }
}
