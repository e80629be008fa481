/*
 * Finds three views of JobDetailRequireViewHolder inside a given root and stores them in its
 * fields. unbind sets them back to null. Each binding serves one target and throws if it is
 * unbound twice.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class JobDetailRequireViewHolder_ViewBinding implements Unbinder {
  private JobDetailRequireViewHolder target;

  @UiThread
  public JobDetailRequireViewHolder_ViewBinding(JobDetailRequireViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or has the wrong view type, so all three ids
    // must exist in the inflated layout.
    target.mTvJobDetailRequireInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_require_info, "field 'mTvJobDetailRequireInfo'", TextView.class);
    // This view is fetched as a plain View with no type check, unlike the other two.
    target.mLLWelfare = Utils.findRequiredView(source, R.id.ll_welfare, "field 'mLLWelfare'");
    target.mFlJobDetailWelfareTag = Utils.findRequiredViewAsType(source, R.id.fl_job_detail_welfare_tag, "field 'mFlJobDetailWelfareTag'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailRequireViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.mTvJobDetailRequireInfo = null;
    target.mLLWelfare = null;
    target.mFlJobDetailWelfareTag = null;
  }
}
