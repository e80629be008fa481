/*
 * Binds JobDetailFragment's fields to views found under the root view and clears them on unbind.
 * The views are the scroll view, the detail container, the call-phone tip with its close icon, and
 * two action buttons.
 */
package bczp.activity.ui.job.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

import com.flyco.roundview.RoundTextView;

public class JobDetailFragment_ViewBinding implements Unbinder {
  private JobDetailFragment target;

  public JobDetailFragment_ViewBinding(JobDetailFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any of these ids, or holds another view
    // type under one, fails here.
    target.mAppScrollView = Utils.findRequiredViewAsType(source, R.id.sv_job_detail_view, "field 'mAppScrollView'", AppScrollView.class);
    target.mLLJobDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_container, "field 'mLLJobDetailContainer'", LinearLayout.class);
    target.mLLIMCallPhoneTip = Utils.findRequiredViewAsType(source, R.id.ll_im_call_phone_tip, "field 'mLLIMCallPhoneTip'", ConstraintLayout.class);
    target.mIvIMCallPhoneTipClose = Utils.findRequiredViewAsType(source, R.id.iv_im_call_phone_tip_close, "field 'mIvIMCallPhoneTipClose'", ImageView.class);
    // The action fields are bound by id, mLLActionIM to tv_im and mLLActionSendResume to
    // tv_report, and both are RoundTextView.
    target.mLLActionIM = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'mLLActionIM'", RoundTextView.class);
    target.mLLActionSendResume = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mLLActionSendResume'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    JobDetailFragment target = this.target;
    // Unbinding only nulls the fields because no listeners were set. Calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppScrollView = null;
    target.mLLJobDetailContainer = null;
    target.mLLIMCallPhoneTip = null;
    target.mIvIMCallPhoneTipClose = null;
    target.mLLActionIM = null;
    target.mLLActionSendResume = null;
  }
}
