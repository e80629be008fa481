/*
 * Binds the views of a company-detail info item into the fields of an EntDetailInfoViewHolder and
 * routes clicks on the look-more view to the holder's onViewClicked. The constructor does all the
 * binding, and unbind reverses it once. Each lookup uses ButterKnife's required-view helpers,
 * which throw with the quoted field description if the id is absent from the source layout or the
 * view has a different type.
 */
package bczp.activity.ui.entdetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class EntDetailInfoViewHolder_ViewBinding implements Unbinder {
  private EntDetailInfoViewHolder target;

  /**
   * Kept separately so unbind can remove the click listener after the holder's fields are cleared.
   */
  private View viewLookMore;

  public EntDetailInfoViewHolder_ViewBinding(final EntDetailInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.mLlEntDetailInfoView = Utils.findRequiredViewAsType(source, R.id.ll_ent_detail_info_view, "field 'mLlEntDetailInfoView'", ConstraintLayout.class);
    target.tvEntDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_ent_detail_info, "field 'tvEntDetailInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'ivLookMore' and method 'onViewClicked'");
    target.ivLookMore = Utils.castView(view, R.id.tv_look_more, "field 'ivLookMore'", ImageView.class);
    viewLookMore = view;
    // ButterKnife's debouncing listener turns rapid repeat clicks into a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLLEntDetailWelfareWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_welfare_wrapper, "field 'mLLEntDetailWelfareWrapper'", ConstraintLayout.class);
    target.mFLEntWelfare = Utils.findRequiredViewAsType(source, R.id.fl_ent_welfare, "field 'mFLEntWelfare'", FlowLayout.class);
    target.mLLEntDetailVideoWrapper = Utils.findRequiredViewAsType(source, R.id.ll_entdetail_video_wrapper, "field 'mLLEntDetailVideoWrapper'", ConstraintLayout.class);
    target.mRvEntVideo = Utils.findRequiredViewAsType(source, R.id.rv_ent_video, "field 'mRvEntVideo'", RecyclerView.class);
    target.mLLJumpEntVideoList = Utils.findRequiredViewAsType(source, R.id.ll_jump_ent_video_list, "field 'mLLJumpEntVideoList'", TextView.class);
  }

  @Override
  public void unbind() {
    EntDetailInfoViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlEntDetailInfoView = null;
    target.tvEntDetailInfo = null;
    target.ivLookMore = null;
    target.mLLEntDetailWelfareWrapper = null;
    target.mFLEntWelfare = null;
    target.mLLEntDetailVideoWrapper = null;
    target.mRvEntVideo = null;
    target.mLLJumpEntVideoList = null;

    // Clearing the listener stops the view from holding the anonymous listener, which captures the
    // holder.
    viewLookMore.setOnClickListener(null);
    viewLookMore = null;
  }
}
