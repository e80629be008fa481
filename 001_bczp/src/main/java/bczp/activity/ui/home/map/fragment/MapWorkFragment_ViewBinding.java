/*
 * Binds the view fields of MapWorkFragment to views inside the inflated root and clears them
 * again. The constructor fills 19 fields, covering the title bar, the search box, the map's centre
 * marker and controls, a job-intent row, and a voice-input panel. It finds each view by id, checks
 * its class and writes it directly into the fragment. No click listeners are set here, so unbind
 * only nulls the same 19 fields and drops the fragment reference. It throws if called a second
 * time.
 */
package bczp.activity.ui.home.map.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.VoiceContentAnimView;

import com.nex3z.flowlayout.FlowLayout;

public class MapWorkFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until the first unbind. That call nulls it, and the null is how a
   * repeated call is detected.
   */
  private MapWorkFragment target;

  /**
   * Every lookup is required: a missing id or a view of another class stops construction with an
   * error naming the field. The layout must therefore contain all 19 ids.
   */
  public MapWorkFragment_ViewBinding(MapWorkFragment target, View source) {
    this.target = target;

    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mEditMapWorkSearch = Utils.findRequiredViewAsType(source, R.id.edit_map_work_search, "field 'mEditMapWorkSearch'", EditText.class);
    target.mIvMapCenterMarker = Utils.findRequiredViewAsType(source, R.id.iv_map_center_marker, "field 'mIvMapCenterMarker'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    // The coordinator container and the title layout are separate lookups. Removing either id from
    // the layout breaks construction, even if the fragment never uses the field.
    target.mCoordinatorContainer = Utils.findRequiredViewAsType(source, R.id.coordinatorcontainer, "field 'mCoordinatorContainer'", CoordinatorLayout.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mIvMapWorkEditClear = Utils.findRequiredViewAsType(source, R.id.iv_map_work_edit_clear, "field 'mIvMapWorkEditClear'", ImageView.class);
    target.mLLUserResumeJobIntent = Utils.findRequiredViewAsType(source, R.id.ll_user_resume_job_intent, "field 'mLLUserResumeJobIntent'", LinearLayout.class);
    // The job-intent row is bound twice: its LinearLayout wrapper and the FlowLayout inside it,
    // which comes from an external flow-layout library rather than the Android framework.
    target.mFLUserResumeJobIntent = Utils.findRequiredViewAsType(source, R.id.fl_user_resume_job_intent, "field 'mFLUserResumeJobIntent'", FlowLayout.class);
    // As in the position screen's binding, the zoom and locate controls are bound as ImageView.
    // Their fields must accept ImageView despite the layout-style names.
    target.mLLActionZoomOut = Utils.findRequiredViewAsType(source, R.id.ll_action_zoom_out, "field 'mLLActionZoomOut'", ImageView.class);
    target.mLLActionZoomIn = Utils.findRequiredViewAsType(source, R.id.ll_action_zoom_in, "field 'mLLActionZoomIn'", ImageView.class);
    target.mLLActionLocation = Utils.findRequiredViewAsType(source, R.id.ll_action_location, "field 'mLLActionLocation'", ImageView.class);
    target.mIvMapWorkVoice = Utils.findRequiredViewAsType(source, R.id.iv_map_work_voice, "field 'mIvMapWorkVoice'", ImageView.class);
    // The voice-input group ends here: the voice button, the panel holding the close text, the
    // animated content view, the recognised-text label and the tip row.
    target.mLLVoicePlanel = Utils.findRequiredViewAsType(source, R.id.ll_voice_planel, "field 'mLLVoicePlanel'", ConstraintLayout.class);
    target.mTvCloseVoice = Utils.findRequiredViewAsType(source, R.id.tv_close_voice, "field 'mTvCloseVoice'", TextView.class);
    target.mLLVoiceContentAnimView = Utils.findRequiredViewAsType(source, R.id.ll_voice_content_anim_view, "field 'mLLVoiceContentAnimView'", VoiceContentAnimView.class);
    target.mTvVoiceInputContent = Utils.findRequiredViewAsType(source, R.id.tv_voice_input_content, "field 'mTvVoiceInputContent'", TextView.class);
    target.mLLVoiceTip = Utils.findRequiredViewAsType(source, R.id.ll_voice_tip, "field 'mLLVoiceTip'", LinearLayout.class);
    // The controls container is a ConstraintLayout, while the individual control buttons above it
    // are ImageViews.
    target.mLLMapControls = Utils.findRequiredViewAsType(source, R.id.ll_map_controls, "field 'mLLMapControls'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MapWorkFragment target = this.target;
    // Reads the field into a local first, so the fragment can still be cleared after this.target
    // is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each bound view in the same order it was bound, so the fragment can outlive its
    // layout without keeping any of these views in memory.
    target.mIvLeftBack = null;
    target.mEditMapWorkSearch = null;
    target.mIvMapCenterMarker = null;
    target.mProgressBar = null;
    target.mCoordinatorContainer = null;
    target.mRvActivityTitle = null;
    target.mIvMapWorkEditClear = null;
    target.mLLUserResumeJobIntent = null;
    target.mFLUserResumeJobIntent = null;
    target.mLLActionZoomOut = null;
    target.mLLActionZoomIn = null;
    target.mLLActionLocation = null;
    target.mIvMapWorkVoice = null;
    target.mLLVoicePlanel = null;
    target.mTvCloseVoice = null;
    target.mLLVoiceContentAnimView = null;
    target.mTvVoiceInputContent = null;
    target.mLLVoiceTip = null;
    target.mLLMapControls = null;
  }
}
