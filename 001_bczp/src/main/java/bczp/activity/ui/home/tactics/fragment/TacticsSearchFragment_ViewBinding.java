/*
 * Looks up the seven views that the search fragment uses: both tag rows, the text box, the history
 * delete icon, the clear button, the hot banner and the cancel text. Each is found by resource id
 * and checked against its declared type. A missing or mismatched view makes the constructor fail,
 * so the layout must contain all seven views. unbind sets every field and the stored target to
 * null, which releases the views once the fragment's view is torn down.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class TacticsSearchFragment_ViewBinding implements Unbinder {
  private TacticsSearchFragment target;

  @UiThread
  public TacticsSearchFragment_ViewBinding(TacticsSearchFragment target, View source) {
    this.target = target;

    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", FlowLayout.class);
    target.mHotSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_search_flowlayout, "field 'mHotSearchFlowLayout'", FlowLayout.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mLLActionClearSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_search_content, "field 'mLLActionClearSearchContent'", ImageView.class);
    target.mLLJumpTactisHot = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactic_hot, "field 'mLLJumpTactisHot'", LinearLayout.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TacticsSearchFragment target = this.target;
    // Each binding can be cleared only once. A repeated call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches a second call even
    // though the fields are still being reset.
    this.target = null;

    target.mHistoryFlowLayout = null;
    target.mHotSearchFlowLayout = null;
    target.mEditSearch = null;
    target.mIvSearchDelete = null;
    target.mLLActionClearSearchContent = null;
    target.mLLJumpTactisHot = null;
    target.mLLActionCancel = null;
  }
}
