/*
 * Connects SchoolJobFairTimeViewHolder's view fields to the views in its inflated layout, and
 * clears them again through ButterKnife's Unbinder contract.
 */
package bczp.activity.ui.search.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.picker.view.ResumeSearcherYMTimeFilterView;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

public class SchoolJobFairTimeViewHolder_ViewBinding implements Unbinder {
  private SchoolJobFairTimeViewHolder target;

  public SchoolJobFairTimeViewHolder_ViewBinding(SchoolJobFairTimeViewHolder target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, which throws an exception naming the field when the
    // id is absent from source or the view has another type. A layout that drops one of these ids
    // therefore fails here, at bind time.
    target.mTvNotExpired = Utils.findRequiredViewAsType(source, R.id.tv_not_expired, "field 'mTvNotExpired'", RoundTextView.class);
    target.mTvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'mTvExpired'", RoundTextView.class);
    target.mTvConcreteTime = Utils.findRequiredViewAsType(source, R.id.tv_concrete_time, "field 'mTvConcreteTime'", TextView.class);
    target.mLLConcreteTime = Utils.findRequiredViewAsType(source, R.id.ll_concrete_time, "field 'mLLConcreteTime'", RoundFrameLayout.class);
    target.mResumeSearcherYMTimeFilterView = Utils.findRequiredViewAsType(source, R.id.ll_ym_time_picker, "field 'mResumeSearcherYMTimeFilterView'", ResumeSearcherYMTimeFilterView.class);
    target.mLLYMTimePickerContainer = Utils.findRequiredViewAsType(source, R.id.ll_ym_time_picker_container, "field 'mLLYMTimePickerContainer'", LinearLayout.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
    target.mLLActionConfirm = Utils.findRequiredViewAsType(source, R.id.ll_action_confirm, "field 'mLLActionConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolJobFairTimeViewHolder target = this.target;
    // unbind may run once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the views.
    target.mTvNotExpired = null;
    target.mTvExpired = null;
    target.mTvConcreteTime = null;
    target.mLLConcreteTime = null;
    target.mResumeSearcherYMTimeFilterView = null;
    target.mLLYMTimePickerContainer = null;
    target.mLLActionCancel = null;
    target.mLLActionConfirm = null;
  }
}
