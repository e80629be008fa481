/*
 * Fills JobCollectFragment's view fields from the given root view and clears them on unbind. Each
 * lookup is required, so a layout without one of these ids fails in the constructor, naming the
 * field.
 */
package bczp.activity.ui.personal.attention.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

public class JobCollectFragment_ViewBinding implements Unbinder {
  private JobCollectFragment target;

  public JobCollectFragment_ViewBinding(JobCollectFragment target, View source) {
    this.target = target;

    target.mRvJobCollectGroups = Utils.findRequiredViewAsType(source, R.id.rv_collect_groups, "field 'mRvJobCollectGroups'", RecyclerView.class);
    target.mLLShadow = Utils.findRequiredView(source, R.id.ll_shadow, "field 'mLLShadow'");
    target.mLLTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLLTitle'", LinearLayout.class);
    target.mJobCollectGroupName = Utils.findRequiredViewAsType(source, R.id.tv_job_collect_group_name, "field 'mJobCollectGroupName'", TextView.class);
    target.mLLCollectGroupsWrapper = Utils.findRequiredViewAsType(source, R.id.ll_collect_groups_wrapper, "field 'mLLCollectGroupsWrapper'", AppScrollView.class);
  }

  @Override
  public void unbind() {
    JobCollectFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a later unbind fails at the check above rather than
    // clearing them again.
    this.target = null;

    target.mRvJobCollectGroups = null;
    target.mLLShadow = null;
    target.mLLTitle = null;
    target.mJobCollectGroupName = null;
    target.mLLCollectGroupsWrapper = null;
  }
}
