/*
 * Assigns JobPadDetailRequireViewHolder's TextView field from the view with the matching id inside
 * the given root, and nulls it again on unbind.
 */
package bczp.activity.ui.pad;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobPadDetailRequireViewHolder_ViewBinding implements Unbinder {
  private JobPadDetailRequireViewHolder target;

  public JobPadDetailRequireViewHolder_ViewBinding(JobPadDetailRequireViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView.
    target.mTvJobDetailRequireInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_require_info, "field 'mTvJobDetailRequireInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    JobPadDetailRequireViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobDetailRequireInfo = null;
  }
}
