/*
 * Binds JobDetailRecommendViewHolder's only view field, the recommendation container, to the
 * inflated layout. It throws if the id is missing or the view is not a FrameLayout, and unbind
 * clears the field and throws if it is called a second time.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobDetailRecommendViewHolder_ViewBinding implements Unbinder {
  private JobDetailRecommendViewHolder target;

  @UiThread
  public JobDetailRecommendViewHolder_ViewBinding(JobDetailRecommendViewHolder target,
      View source) {
    this.target = target;

    target.mFLJobDetailRecommendContainer = Utils.findRequiredViewAsType(source, R.id.fl_job_detail_recommend_container, "field 'mFLJobDetailRecommendContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailRecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFLJobDetailRecommendContainer = null;
  }
}
