/*
 * Finds each view of the company info layout by id under the given root, stores it in the matching
 * field of JobDetailEntInfoViewHolder, and nulls those fields on unbind. Binding happens in the
 * constructor and must come before any use of the fields. unbind may be called only once, because
 * a second call finds the target already cleared and throws.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class JobDetailEntInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; unbind clears it so a repeated call can be detected.
   */
  private JobDetailEntInfoViewHolder target;

  /**
   * All fifteen lookups are required, so a missing id or a view of another class makes
   * construction throw, with the quoted field name in the message.
   */
  public JobDetailEntInfoViewHolder_ViewBinding(JobDetailEntInfoViewHolder target, View source) {
    this.target = target;

    target.mIvJobDetailEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_job_detail_ent_logo, "field 'mIvJobDetailEntLogo'", ImageView.class);
    target.mTvJobDetailEntName = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_ent_name, "field 'mTvJobDetailEntName'", TextView.class);
    target.mTvJobDetailEntInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_ent_info, "field 'mTvJobDetailEntInfo'", TextView.class);
    target.mTvJobDetailEntLocation = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_ent_location, "field 'mTvJobDetailEntLocation'", TextView.class);
    target.mTvJobDetailEntLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_ent_location_detail, "field 'mTvJobDetailEntLocationDetail'", TextView.class);
    // The container and location rows are both cast to ConstraintLayout; the holder attaches its
    // two click listeners to these views.
    target.mLlJobDetailInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_info_container, "field 'mLlJobDetailInfoContainer'", ConstraintLayout.class);
    target.mLlJobDetailEntLocation = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_ent_location, "field 'mLlJobDetailEntLocation'", ConstraintLayout.class);
    target.mTvEntTip = Utils.findRequiredViewAsType(source, R.id.tv_ent_tip, "field 'mTvEntTip'", TextView.class);
    target.mLLRankTagWrapper = Utils.findRequiredViewAsType(source, R.id.ll_rank_tag_wrapper, "field 'mLLRankTagWrapper'", ConstraintLayout.class);
    // The four rank tags are RoundTextView, so the layout must declare that class at tv_rank_tab1
    // through tv_rank_tab4.
    target.mTvRankTag1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab1, "field 'mTvRankTag1'", RoundTextView.class);
    target.mTvRankTag2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab2, "field 'mTvRankTag2'", RoundTextView.class);
    target.mTvRankTag3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab3, "field 'mTvRankTag3'", RoundTextView.class);
    target.mTvRankTag4 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab4, "field 'mTvRankTag4'", RoundTextView.class);
    target.mTvAddressDistance = Utils.findRequiredViewAsType(source, R.id.tv_address_distance, "field 'mTvAddressDistance'", TextView.class);
    // Cast to LinearLayout; the holder toggles its visibility and attaches its click listener.
    target.mLLActionModifyAddress = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_address, "field 'mLLActionModifyAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local, so its fields can still be cleared after this.target is
    // nulled.
    JobDetailEntInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the holder no longer keeps the layout alive; reading these
    // fields afterwards gives null.
    target.mIvJobDetailEntLogo = null;
    target.mTvJobDetailEntName = null;
    target.mTvJobDetailEntInfo = null;
    target.mTvJobDetailEntLocation = null;
    target.mTvJobDetailEntLocationDetail = null;
    target.mLlJobDetailInfoContainer = null;
    target.mLlJobDetailEntLocation = null;
    target.mTvEntTip = null;
    target.mLLRankTagWrapper = null;
    target.mTvRankTag1 = null;
    target.mTvRankTag2 = null;
    target.mTvRankTag3 = null;
    target.mTvRankTag4 = null;
    target.mTvAddressDistance = null;
    target.mLLActionModifyAddress = null;
  }
}
