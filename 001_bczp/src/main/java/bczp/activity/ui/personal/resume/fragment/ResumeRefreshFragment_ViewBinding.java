/*
 * Butter Knife binding for ResumeRefreshFragment. The constructor finds each @BindView view in the
 * source hierarchy and assigns it to the fragment field. unbind clears those fields and the stored
 * target. Views that the fragment finds itself in showContent are not handled here.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppStatusView;
import cn.cytaria.framework.view.RoundConstraintLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

@SuppressLint("NonConstantResourceId")
public class ResumeRefreshFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the binding as already cleared.
   */
  private ResumeRefreshFragment target;

  @UiThread
  public ResumeRefreshFragment_ViewBinding(ResumeRefreshFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the quoted field in the message.
    target.mLlResumeRefreshBlock = Utils.findRequiredViewAsType(source, R.id.ll_resume_refresh_block, "field 'mLlResumeRefreshBlock'", RoundLinearLayout.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.mTvResumeRefreshBlockAction = Utils.findRequiredView(source, R.id.tv_resume_refresh_block_action, "field 'mTvResumeRefreshBlockAction'");
    target.mTvYesterdayViewCount = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_view_count, "field 'mTvYesterdayViewCount'", TextView.class);
    target.mTvRefreshImmediate = Utils.findRequiredViewAsType(source, R.id.tv_refresh_immediate, "field 'mTvRefreshImmediate'", TextView.class);
    target.mTvRefreshCountDown = Utils.findRequiredViewAsType(source, R.id.tv_refresh_count_down, "field 'mTvRefreshCountDown'", RoundTextView.class);
    target.mLLAutoRefreshWrapper = Utils.findRequiredViewAsType(source, R.id.ll_auto_refresh_wrapper, "field 'mLLAutoRefreshWrapper'", RoundConstraintLayout.class);
    target.mLLAutoRefreshGuide = Utils.findRequiredViewAsType(source, R.id.ll_auto_refresh_guide, "field 'mLLAutoRefreshGuide'", LinearLayout.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mLLActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'mLLActionPay'", TextView.class);
    // The status view bound here is the one the fragment's handler clicks on a timer.
    target.mAppStatusView = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'mAppStatusView'", AppStatusView.class);
  }

  /**
   * Clears only the eleven bound fields; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResumeRefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind fail at the null check.
    this.target = null;

    target.mLlResumeRefreshBlock = null;
    target.mTvResumeRefreshBlockAction = null;
    target.mTvYesterdayViewCount = null;
    target.mTvRefreshImmediate = null;
    target.mTvRefreshCountDown = null;
    target.mLLAutoRefreshWrapper = null;
    target.mLLAutoRefreshGuide = null;
    target.mRightTitle = null;
    target.mIvActivityLeftBack = null;
    target.mLLActionPay = null;
    target.mAppStatusView = null;
  }
}
