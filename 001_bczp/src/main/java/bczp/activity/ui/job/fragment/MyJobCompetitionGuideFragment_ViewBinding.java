/*
 * Binds MyJobCompetitionGuideFragment's annotated view fields to the views of its inflated layout,
 * and clears them again on unbind.
 */
package bczp.activity.ui.job.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

import com.flyco.roundview.RoundFrameLayout;

public class MyJobCompetitionGuideFragment_ViewBinding implements Unbinder {
  private MyJobCompetitionGuideFragment target;

  public MyJobCompetitionGuideFragment_ViewBinding(MyJobCompetitionGuideFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field's type. A view missing
    // from the layout makes the lookup fail instead of leaving the field null.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
    target.mTvCompetitionCount = Utils.findRequiredViewAsType(source, R.id.tv_job_competition_count, "field 'mTvCompetitionCount'", TextView.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
    target.mLLJumpJobSearch = Utils.findRequiredViewAsType(source, R.id.ll_jump_job_search, "field 'mLLJumpJobSearch'", TextView.class);
    target.mLLJumpVipPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_vip_page, "field 'mLLJumpVipPage'", RoundFrameLayout.class);
  }

  @Override
  public void unbind() {
    MyJobCompetitionGuideFragment target = this.target;
    // unbind works once: it drops the target first and throws on a second call. It then nulls
    // every bound field so the fragment keeps no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTvCompetitionCount = null;
    target.mTvVipPrice = null;
    target.mLLJumpJobSearch = null;
    target.mLLJumpVipPage = null;
  }
}
