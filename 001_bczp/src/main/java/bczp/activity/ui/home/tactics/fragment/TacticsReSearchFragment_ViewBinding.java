/*
 * Connects each annotated view field of TacticsReSearchFragment to the view with the matching id
 * in the inflated layout, and clears those fields again on unbind. The constructor does every
 * lookup at once, so all fields are set before the fragment's listeners use them. unbind can run
 * only once per binding object.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class TacticsReSearchFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared.
   */
  private TacticsReSearchFragment target;

  public TacticsReSearchFragment_ViewBinding(TacticsReSearchFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists in source and that the view has the declared
    // type; the quoted field name is used in the error message when either check fails.
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", FlowLayout.class);
    target.mHotSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_search_flowlayout, "field 'mHotSearchFlowLayout'", FlowLayout.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mLLActionClearSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_search_content, "field 'mLLActionClearSearchContent'", ImageView.class);
    target.mLLJumpTactisHot = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactic_hot, "field 'mLLJumpTactisHot'", LinearLayout.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
    target.mLLHotSearchKeyWord = Utils.findRequiredViewAsType(source, R.id.ll_hot_search_keyword, "field 'mLLHotSearchKeyWord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TacticsReSearchFragment target = this.target;
    // A second call fails fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its layout without keeping the views
    // alive.
    target.mHistoryFlowLayout = null;
    target.mHotSearchFlowLayout = null;
    target.mEditSearch = null;
    target.mIvSearchDelete = null;
    target.mLLActionClearSearchContent = null;
    target.mLLJumpTactisHot = null;
    target.mLLActionCancel = null;
    target.mLLHotSearchKeyWord = null;
  }
}
