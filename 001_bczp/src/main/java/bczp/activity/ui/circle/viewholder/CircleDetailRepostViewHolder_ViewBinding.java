/*
 * Connects CircleDetailRepostViewHolder's seven view fields to views found by id under source.
 * unbind nulls them again, so the holder no longer references them.
 */
package bczp.activity.ui.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppSinglePicView;
import cn.cytaria.framework.view.PlaidGridImageContainer;
import cn.cytaria.framework.view.RoundConstraintLayout;

public class CircleDetailRepostViewHolder_ViewBinding implements Unbinder {
  private CircleDetailRepostViewHolder target;

  public CircleDetailRepostViewHolder_ViewBinding(CircleDetailRepostViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // string names the field in that error. All seven must be found, because setData can touch
    // each of them.
    target.mTvCircleDetailRepostContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_repost_content, "field 'mTvCircleDetailRepostContent'", TextView.class);
    target.mIvCircleRecruit = Utils.findRequiredViewAsType(source, R.id.iv_circle_recruit, "field 'mIvCircleRecruit'", ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mLlPostJob = Utils.findRequiredViewAsType(source, R.id.ll_post_job, "field 'mLlPostJob'", RoundConstraintLayout.class);
    target.mGvContainer = Utils.findRequiredViewAsType(source, R.id.gv_container, "field 'mGvContainer'", PlaidGridImageContainer.class);
    target.mSingleView = Utils.findRequiredViewAsType(source, R.id.iv_single_view, "field 'mSingleView'", AppSinglePicView.class);
  }

  @Override
  public void unbind() {
    CircleDetailRepostViewHolder target = this.target;
    // unbind works once: it reads and clears target first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the views once the bindings end.
    target.mTvCircleDetailRepostContent = null;
    target.mIvCircleRecruit = null;
    target.mTvCompanyName = null;
    target.mTvJobName = null;
    target.mLlPostJob = null;
    target.mGvContainer = null;
    target.mSingleView = null;
  }
}
