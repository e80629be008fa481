/*
 * Finds AttractTalentAdListFragment's three annotated view fields by id in a root view and assigns
 * them, then sets them back to null in unbind.
 */
package bczp.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class AttractTalentAdListFragment_ViewBinding implements Unbinder {
  private AttractTalentAdListFragment target;

  /**
   * Each lookup is required: the constructor fails if an id is missing from source or its view has
   * a different type than the field.
   */
  public AttractTalentAdListFragment_ViewBinding(AttractTalentAdListFragment target, View source) {
    this.target = target;

    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", FrameLayout.class);
    target.mLLActionChangeJobCategory = Utils.findRequiredViewAsType(source, R.id.ll_action_change_job_category, "field 'mLLActionChangeJobCategory'", RoundTextView.class);
    target.mLLActionClearJobCategory = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_job_category, "field 'mLLActionClearJobCategory'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    AttractTalentAdListFragment target = this.target;
    // Works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLContent = null;
    target.mLLActionChangeJobCategory = null;
    target.mLLActionClearJobCategory = null;
  }
}
