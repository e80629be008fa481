/*
 * Links the success fragment's jump row to the view with id ll_jump_ai_analysis in the given root,
 * and nulls it on unbind.
 */
package bczp.activity.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AIAnalysisBuySucessFragment_ViewBinding implements Unbinder {
  private AIAnalysisBuySucessFragment target;

  public AIAnalysisBuySucessFragment_ViewBinding(AIAnalysisBuySucessFragment target, View source) {
    this.target = target;

    target.mLLJumpAIAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_jump_ai_analysis, "field 'mLLJumpAIAnalysis'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AIAnalysisBuySucessFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpAIAnalysis = null;
  }
}
