/*
 * Finds the two views of JobDetailRequireViewHolder2 inside a root view and stores them in its
 * fields. unbind later clears those fields, and a binding can be unbound only once.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class JobDetailRequireViewHolder2_ViewBinding implements Unbinder {
  private JobDetailRequireViewHolder2 target;

  @UiThread
  public JobDetailRequireViewHolder2_ViewBinding(JobDetailRequireViewHolder2 target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws. The layout must
    // therefore contain both ids with these types.
    target.mLLWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare2, "field 'mLLWelfare'", LinearLayout.class);
    target.mFlJobDetailWelfareTag = Utils.findRequiredViewAsType(source, R.id.fl_job_detail_welfare_tag2, "field 'mFlJobDetailWelfareTag'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailRequireViewHolder2 target = this.target;
    // The second call to unbind fails here, because target was set to null during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLWelfare = null;
    target.mFlJobDetailWelfareTag = null;
  }
}
