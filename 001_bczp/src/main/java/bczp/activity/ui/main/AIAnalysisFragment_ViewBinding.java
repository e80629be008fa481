/*
 * Butter Knife binding for AIAnalysisFragment. The constructor finds each bound view in the
 * inflated root by id and stores it in the fragment's field. unbind clears those fields again.
 */
package bczp.activity.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AIAnalysisFragment_ViewBinding implements Unbinder {
  private AIAnalysisFragment target;

  /**
   * findRequiredViewAsType throws if a view id is missing from the layout or has the wrong type,
   * naming the field in the message.
   */
  public AIAnalysisFragment_ViewBinding(AIAnalysisFragment target, View source) {
    this.target = target;

    target.mLLActionAi = Utils.findRequiredViewAsType(source, R.id.ll_action_ai, "field 'mLLActionAi'", FrameLayout.class);
    target.mLLActionSave = Utils.findRequiredViewAsType(source, R.id.ll_action_save, "field 'mLLActionSave'", FrameLayout.class);
    target.mTvAICount = Utils.findRequiredViewAsType(source, R.id.tv_ai_count, "field 'mTvAICount'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditText'", EditText.class);
    target.mTvEditTextCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'mTvEditTextCount'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AIAnalysisFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind sees null and fails fast.
    this.target = null;

    target.mLLActionAi = null;
    target.mLLActionSave = null;
    target.mTvAICount = null;
    target.mEditText = null;
    target.mTvEditTextCount = null;
    target.mRvList = null;
    target.mRvActivityTitle = null;
  }
}
