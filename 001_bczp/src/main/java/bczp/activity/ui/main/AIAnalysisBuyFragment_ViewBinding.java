/*
 * Links AIAnalysisBuyFragment's five view fields to the views in the given root, looked up by id,
 * and clears them on unbind. findRequiredViewAsType throws when an id is absent or the view has
 * another type. The fragment's initArguments writes to mEditText and mTvEditTextCount, so this
 * binding has to be in place before that runs.
 */
package bczp.activity.ui.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AIAnalysisBuyFragment_ViewBinding implements Unbinder {
  private AIAnalysisBuyFragment target;

  public AIAnalysisBuyFragment_ViewBinding(AIAnalysisBuyFragment target, View source) {
    this.target = target;

    target.mLLActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'mLLActionPay'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckProtocol'", CheckBox.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditText'", EditText.class);
    target.mTvEditTextCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'mTvEditTextCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AIAnalysisBuyFragment target = this.target;
    // Guards against a second unbind: the target is nulled the first time, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionPay = null;
    target.mTvLink = null;
    target.mCheckProtocol = null;
    target.mEditText = null;
    target.mTvEditTextCount = null;
  }
}
