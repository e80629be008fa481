/*
 * Looks up each view the audience fragment uses in the inflated layout by resource id, casts it to
 * the given widget class and stores it straight into the fragment's package-visible fields; unbind
 * later sets every one of those fields back to null. The constructor must run on the fragment's
 * root view before the fragment reads any of these fields, and unbind may run only once per
 * binding. A missing id or a view of the wrong class makes findRequiredViewAsType throw, so the
 * layout ids and these lookups must stay in step.
 */
package bczp.activity.ui.live.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.airpanel.AirPanelLinearLayout;
import cn.cytaria.framework.widget.airpanel.AirPanelRelativeLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TIMLiveAudienceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how a second unbind call is
   * detected.
   */
  private TIMLiveAudienceFragment target;

  /**
   * source is the root view that holds all the ids below; the quoted field text is used only in
   * the error message when a lookup fails.
   */
  public TIMLiveAudienceFragment_ViewBinding(TIMLiveAudienceFragment target, View source) {
    this.target = target;

    // Each player view has its own wrapper looked up by a separate id, so both the wrapper and the
    // inner TXCloudVideoView must exist in the layout.
    target.mMainVideoViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_main_video_view_wrapper, "field 'mMainVideoViewWrapper'", FrameLayout.class);
    target.mMainVideoView = Utils.findRequiredViewAsType(source, R.id.ll_main_video_view, "field 'mMainVideoView'", TXCloudVideoView.class);
    target.mPkVideoViewWrapper = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view_wrapper, "field 'mPkVideoViewWrapper'", FrameLayout.class);
    target.mPkVideoView = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view, "field 'mPkVideoView'", TXCloudVideoView.class);
    // Two separate pk containers are bound, one for normal audience and one for link-mic audience,
    // and both ids must exist even if only one is shown at a time.
    target.mLLPkVideoViewForNormalAudienceWrapper = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view_for_normal_audience_wrapper, "field 'mLLPkVideoViewForNormalAudienceWrapper'", ConstraintLayout.class);
    target.mLLPKVideoViewForLinkMicAudienceWrapper = Utils.findRequiredViewAsType(source, R.id.ll_pk_video_view_for_linkmic_audience_wrapper, "field 'mLLPKVideoViewForLinkMicAudienceWrapper'", ConstraintLayout.class);
    target.mRvLiveRoomChat = Utils.findRequiredViewAsType(source, R.id.rv_live_room, "field 'mRvLiveRoomChat'", RecyclerView.class);
    target.mLLActionClose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionClose'", ImageView.class);
    target.mLLActionShare = Utils.findRequiredViewAsType(source, R.id.ll_action_share, "field 'mLLActionShare'", ImageView.class);
    target.mLLActionRotate = Utils.findRequiredViewAsType(source, R.id.ll_action_rotate, "field 'mLLActionRotate'", ImageView.class);
    // The class argument sets the cast and must fit the fragment's field type; mLLLiveRoomInput is
    // a RoundTextView and mLLActionStopLinkMic is a RoundLinearLayout despite the LL prefix, while
    // the start button below is a plain TextView.
    target.mLLLiveRoomInput = Utils.findRequiredViewAsType(source, R.id.ll_live_room_input, "field 'mLLLiveRoomInput'", RoundTextView.class);
    target.mLLActionStopLinkMic = Utils.findRequiredViewAsType(source, R.id.ll_action_stop_linkmic, "field 'mLLActionStopLinkMic'", RoundLinearLayout.class);
    target.mLLActionStartLinkMic = Utils.findRequiredViewAsType(source, R.id.ll_action_start_linkmic, "field 'mLLActionStartLinkMic'", TextView.class);
    // Field and id prefixes do not always match (a tv_ id for an mLL field here, and
    // tv_tim_live_job_state for mTvTimLiveSpeakState below), so when renaming, follow the id
    // string rather than the field name.
    target.mLLActionJobList = Utils.findRequiredViewAsType(source, R.id.tv_action_job_list, "field 'mLLActionJobList'", TextView.class);
    // The id keeps its triple p spelling; it must match the layout's id exactly or the lookup
    // throws.
    target.mLLActionSendMessageWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_send_message_wrappper, "field 'mLLActionSendMessageWrapper'", ConstraintLayout.class);
    target.mEditSendMessage = Utils.findRequiredViewAsType(source, R.id.edit_send_message, "field 'mEditSendMessage'", EditText.class);
    target.mLLActionSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_action_send_message, "field 'mLLActionSendMessage'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
    // The parent and sub air panel layouts are both required; each is bound to its own field.
    target.mAirPanelParentLayout = Utils.findRequiredViewAsType(source, R.id.airPanelParentLayout, "field 'mAirPanelParentLayout'", AirPanelLinearLayout.class);
    target.mAirPanelSubLayout = Utils.findRequiredViewAsType(source, R.id.airPanelSubLayout, "field 'mAirPanelSubLayout'", AirPanelRelativeLayout.class);
    target.mTIMLiveRoomCover = Utils.findRequiredViewAsType(source, R.id.tim_live_room_cover, "field 'mTIMLiveRoomCover'", ImageView.class);
    target.mTIMLiveRoomName = Utils.findRequiredViewAsType(source, R.id.tim_live_room_name, "field 'mTIMLiveRoomName'", TextView.class);
    target.mTIMLiveRoomcount = Utils.findRequiredViewAsType(source, R.id.tim_live_room_count, "field 'mTIMLiveRoomcount'", TextView.class);
    // The job tip wrapper and the job name, salary, address, age and education text views below
    // are all required, even when the tip is hidden.
    target.mLLLiveJobListTipWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_job_tip_wrapper, "field 'mLLLiveJobListTipWrapper'", ConstraintLayout.class);
    target.mLLActionCloseJobTip = Utils.findRequiredViewAsType(source, R.id.ll_action_close_job_tip, "field 'mLLActionCloseJobTip'", ImageView.class);
    target.mTvLiveRoomJobName = Utils.findRequiredViewAsType(source, R.id.tv_live_room_job_name, "field 'mTvLiveRoomJobName'", TextView.class);
    target.mTvLiveRoomJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_live_room_job_salary, "field 'mTvLiveRoomJobSalary'", TextView.class);
    target.mTvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'mTvJobAddress'", TextView.class);
    target.mTvJobAge = Utils.findRequiredViewAsType(source, R.id.tv_job_age, "field 'mTvJobAge'", TextView.class);
    target.mTvJobEduExpr = Utils.findRequiredViewAsType(source, R.id.tv_job_edu_expr, "field 'mTvJobEduExpr'", TextView.class);
    target.mLLControllerPlan = Utils.findRequiredViewAsType(source, R.id.ll_controller_plan, "field 'mLLControllerPlan'", ConstraintLayout.class);
    target.mTvTimLiveSpeakState = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_job_state, "field 'mTvTimLiveSpeakState'", TextView.class);
    target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview, "field 'mMultiplePageView'", MultiplePageView.class);
    // The last lookup binds the attention button as a RoundTextView; every field set here needs a
    // matching null in unbind.
    target.mLLAttentionEntAttended= Utils.findRequiredViewAsType(source, R.id.ll_attention_ent_attended, "field 'mLLAttentionEntAttended'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    TIMLiveAudienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its views once its view is gone; a field
    // added to the constructor must also be cleared here.
    target.mMainVideoViewWrapper = null;
    target.mMainVideoView = null;
    target.mPkVideoViewWrapper = null;
    target.mPkVideoView = null;
    target.mLLPkVideoViewForNormalAudienceWrapper = null;
    target.mLLPKVideoViewForLinkMicAudienceWrapper = null;
    target.mRvLiveRoomChat = null;
    target.mLLActionClose = null;
    target.mLLActionShare = null;
    target.mLLActionRotate = null;
    target.mLLLiveRoomInput = null;
    target.mLLActionStopLinkMic = null;
    target.mLLActionStartLinkMic = null;
    target.mLLActionJobList = null;
    target.mLLActionSendMessageWrapper = null;
    target.mEditSendMessage = null;
    target.mLLActionSendMessage = null;
    target.mRoot = null;
    target.mAirPanelParentLayout = null;
    target.mAirPanelSubLayout = null;
    target.mTIMLiveRoomCover = null;
    target.mTIMLiveRoomName = null;
    target.mTIMLiveRoomcount = null;
    target.mLLLiveJobListTipWrapper = null;
    target.mLLActionCloseJobTip = null;
    target.mTvLiveRoomJobName = null;
    target.mTvLiveRoomJobSalary = null;
    target.mTvJobAddress = null;
    target.mTvJobAge = null;
    target.mTvJobEduExpr = null;
    target.mLLControllerPlan = null;
    target.mTvTimLiveSpeakState = null;
    target.mMultiplePageView = null;
    target.mLLAttentionEntAttended = null;
  }
}
