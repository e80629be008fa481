/*
 * Connects a JobCompetitionAdviceHolder to its views. The constructor looks up six required views
 * by id in source, stores them in the holder's fields, and sends clicks on two more views to the
 * holder's onViewClicked. unbind reverses this by nulling the fields and removing both listeners;
 * it can run once only, since a second call finds target null and throws.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JobCompetitionAdviceHolder_ViewBinding implements Unbinder {
  private JobCompetitionAdviceHolder target;

  /**
   * Kept so unbind can detach the listener, because the holder has no field for either clickable
   * view.
   */
  private View viewNeedToComplete;

  private View viewTakeALook;

  @UiThread
  public JobCompetitionAdviceHolder_ViewBinding(final JobCompetitionAdviceHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from source or has
    // another type, so the layout must contain every id here.
    target.mTvAdviceTip1 = Utils.findRequiredViewAsType(source, R.id.tv_advice_tip1, "field 'mTvAdviceTip1'", TextView.class);
    target.mTvAdviceTip2 = Utils.findRequiredViewAsType(source, R.id.tv_advice_tip2, "field 'mTvAdviceTip2'", TextView.class);
    target.mTvAdviceTip3 = Utils.findRequiredViewAsType(source, R.id.tv_advice_tip3, "field 'mTvAdviceTip3'", TextView.class);
    target.mLLIncompleteTitle = Utils.findRequiredViewAsType(source, R.id.ll_advice_incomplete_title, "field 'mLLIncompleteTitle'", LinearLayout.class);
    target.mRclNoNeedComplete = Utils.findRequiredViewAsType(source, R.id.rcl_no_need_complete, "field 'mRclNoNeedComplete'", LinearLayout.class);
    target.mRclNeedComplete = Utils.findRequiredViewAsType(source, R.id.rcl_need_complete, "field 'mRclNeedComplete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_need_to_complete, "method 'onViewClicked'");
    viewNeedToComplete = view;
    // ButterKnife's debouncing listener drops a tap that closely follows one it has just accepted,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_a_look, "method 'onViewClicked'");
    viewTakeALook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobCompetitionAdviceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind trips the check above.
    this.target = null;

    target.mTvAdviceTip1 = null;
    target.mTvAdviceTip2 = null;
    target.mTvAdviceTip3 = null;
    target.mLLIncompleteTitle = null;
    target.mRclNoNeedComplete = null;
    target.mRclNeedComplete = null;

    viewNeedToComplete.setOnClickListener(null);
    viewNeedToComplete = null;
    viewTakeALook.setOnClickListener(null);
    viewTakeALook = null;
  }
}
