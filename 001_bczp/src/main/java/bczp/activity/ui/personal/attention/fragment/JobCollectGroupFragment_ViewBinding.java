/*
 * Binds the fragment's add-category view into mLLAddJobCollect and clears it on unbind. unbind
 * works once: it nulls the stored target, so a second call throws IllegalStateException.
 */
package bczp.activity.ui.personal.attention.fragment;

import android.view.View;
import android.widget.FrameLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobCollectGroupFragment_ViewBinding implements Unbinder {
  private JobCollectGroupFragment target;

  public JobCollectGroupFragment_ViewBinding(JobCollectGroupFragment target, View source) {
    this.target = target;

    target.mLLAddJobCollect = Utils.findRequiredViewAsType(source, R.id.ll_add_job_collect, "field 'mLLAddJobCollect'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JobCollectGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLAddJobCollect = null;
  }
}
