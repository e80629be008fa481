/*
 * Binds MyJobCompetitionFragment's scroll view and section container from the root view and clears
 * both on unbind. If either id is missing or holds another view type, binding fails, and a second
 * unbind throws.
 */
package bczp.activity.ui.job.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

public class MyJobCompetitionFragment_ViewBinding implements Unbinder {
  private MyJobCompetitionFragment target;

  public MyJobCompetitionFragment_ViewBinding(MyJobCompetitionFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
    // This is the container the fragment empties and refills with section views on each data
    // update.
    target.mLlJobCompetinessContainer = Utils.findRequiredViewAsType(source, R.id.ll_job_competiness_container, "field 'mLlJobCompetinessContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyJobCompetitionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mLlJobCompetinessContainer = null;
  }
}
