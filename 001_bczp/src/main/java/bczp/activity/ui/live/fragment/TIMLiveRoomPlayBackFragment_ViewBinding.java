/*
 * Connects the fragment's nine annotated view fields to views in the inflated layout and clears
 * them again. The constructor looks up each id in source with findRequiredViewAsType, which fails
 * with an exception naming the field if the view is missing or of the wrong type. unbind nulls the
 * stored target first and then every field, so the fragment drops its view references.
 */
package bczp.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.widget.video.AppVideoLiveView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class TIMLiveRoomPlayBackFragment_ViewBinding implements Unbinder {
  private TIMLiveRoomPlayBackFragment target;

  /**
   * Every lookup uses the same ids as the fragment's BindView annotations; any layout id change
   * must be made in both places.
   */
  public TIMLiveRoomPlayBackFragment_ViewBinding(TIMLiveRoomPlayBackFragment target, View source) {
    this.target = target;

    target.mLLActionClose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionClose'", ImageView.class);
    target.mTIMLiveRoomName = Utils.findRequiredViewAsType(source, R.id.tim_live_room_name, "field 'mTIMLiveRoomName'", TextView.class);
    target.mTIMLiveRoomcount = Utils.findRequiredViewAsType(source, R.id.tim_live_room_count, "field 'mTIMLiveRoomcount'", TextView.class);
    target.mTIMLiveRoomCover = Utils.findRequiredViewAsType(source, R.id.tim_live_room_cover, "field 'mTIMLiveRoomCover'", ImageView.class);
    target.mAppVideoView = Utils.findRequiredViewAsType(source, R.id.gsyvideo_palyer, "field 'mAppVideoView'", AppVideoLiveView.class);
    target.mLLActionJobList = Utils.findRequiredViewAsType(source, R.id.tv_action_job_list, "field 'mLLActionJobList'", TextView.class);
    target.mLLAttentionEntAttended = Utils.findRequiredViewAsType(source, R.id.ll_attention_ent_attended, "field 'mLLAttentionEntAttended'", RoundTextView.class);
    target.mTvTIMLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_title, "field 'mTvTIMLiveTitle'", TextView.class);
    target.mTvTIMLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_tim_live_content, "field 'mTvTIMLiveContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TIMLiveRoomPlayBackFragment target = this.target;
    // A second unbind call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionClose = null;
    target.mTIMLiveRoomName = null;
    target.mTIMLiveRoomcount = null;
    target.mTIMLiveRoomCover = null;
    target.mAppVideoView = null;
    target.mLLActionJobList = null;
    target.mLLAttentionEntAttended = null;
    target.mTvTIMLiveTitle = null;
    target.mTvTIMLiveContent = null;
  }
}
