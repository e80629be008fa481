/*
 * Connects each annotated view field of TIMLiveRoomDetailFragment to the view with the matching id
 * in the inflated layout, and later clears those fields again. The constructor looks up each of
 * the fourteen views by resource id and casts it to the field's type, while unbind sets the same
 * fields back to null. Calls must go construct, then unbind once.
 */
package bczp.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TIMLiveRoomDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; cleared on unbind so a second unbind can be detected.
   */
  private TIMLiveRoomDetailFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view has another type, so layout and field types must stay in step.
   */
  @UiThread
  public TIMLiveRoomDetailFragment_ViewBinding(TIMLiveRoomDetailFragment target, View source) {
    this.target = target;

    // mLLActionReplay below is looked up as a TextView, matching its field type in the fragment.
    target.mRvTIMLiveJob = Utils.findRequiredViewAsType(source, R.id.rv_tim_live_job, "field 'mRvTIMLiveJob'", RecyclerView.class);
    target.mTvTIMLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_title, "field 'mTvTIMLiveTitle'", TextView.class);
    target.mTvTIMLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_content, "field 'mTvTIMLiveContent'", TextView.class);
    target.mTvTIMLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_time, "field 'mTvTIMLiveTime'", TextView.class);
    target.mTvTimLiveAppointmentCount = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_appointment_count, "field 'mTvTimLiveAppointmentCount'", TextView.class);
    target.mTvTIMLiveJobCount = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_job_count, "field 'mTvTIMLiveJobCount'", TextView.class);
    target.mTvTimLiveLinkMicCount = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_linkmic_count, "field 'mTvTimLiveLinkMicCount'", TextView.class);
    target.mLLActionReplay = Utils.findRequiredViewAsType(source, R.id.ll_action_replay, "field 'mLLActionReplay'", TextView.class);
    target.mTvTimLiveAllTime = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_all_time, "field 'mTvTimLiveAllTime'", TextView.class);
    target.mLLTIMLiveLinkMicWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_linkmic_wrapper, "field 'mLLTIMLiveLinkMicWrapper'", LinearLayout.class);
    target.mLLAppointmentWrapper = Utils.findRequiredViewAsType(source, R.id.ll_appointment_wrapper, "field 'mLLAppointmentWrapper'", LinearLayout.class);
    target.mTvTIMLiveTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_time_label, "field 'mTvTIMLiveTimeLabel'", TextView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
  }

  /**
   * Releases the view references so the fragment no longer holds views after its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    TIMLiveRoomDetailFragment target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is reset here; a field added there needs a matching line
    // here.
    target.mRvTIMLiveJob = null;
    target.mTvTIMLiveTitle = null;
    target.mTvTIMLiveContent = null;
    target.mTvTIMLiveTime = null;
    target.mTvTimLiveAppointmentCount = null;
    target.mTvTIMLiveJobCount = null;
    target.mTvTimLiveLinkMicCount = null;
    target.mLLActionReplay = null;
    target.mTvTimLiveAllTime = null;
    target.mLLTIMLiveLinkMicWrapper = null;
    target.mLLAppointmentWrapper = null;
    target.mTvTIMLiveTimeLabel = null;
    target.mIvLeftBack = null;
    target.mIvShare = null;
  }
}
