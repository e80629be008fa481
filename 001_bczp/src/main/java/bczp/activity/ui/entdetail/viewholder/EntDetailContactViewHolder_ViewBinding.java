package bczp.activity.ui.entdetail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EntDetailContactViewHolder_ViewBinding implements Unbinder {
  private EntDetailContactViewHolder target;

  private View contactInfoClickView;

  private View entLocationClickView;

  private View infoContainerClickView;

  public EntDetailContactViewHolder_ViewBinding(final EntDetailContactViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvEntDetailEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_detail_ent_logo, "field 'mIvEntDetailEntLogo'", ImageView.class);
    target.mTvEntDetailContactName = Utils.findRequiredViewAsType(source, R.id.tv_ent_detail_contact_name, "field 'mTvEntDetailContactName'", TextView.class);
    target.mTvEntDetailContactPosition = Utils.findRequiredViewAsType(source, R.id.tv_ent_detail_contact_position, "field 'mTvEntDetailContactPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ent_detail_contact_info, "field 'mTvEntDetailContactInfo' and method 'onViewClicked'");
    target.mTvEntDetailContactInfo = Utils.castView(view, R.id.tv_ent_detail_contact_info, "field 'mTvEntDetailContactInfo'", TextView.class);
    contactInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEntDetailEntLocation = Utils.findRequiredViewAsType(source, R.id.tv_ent_detail_ent_location, "field 'mTvEntDetailEntLocation'", TextView.class);
    target.mTvEntDetailEntLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_ent_detail_ent_location_detail, "field 'mTvEntDetailEntLocationDetail'", TextView.class);
    target.mIvEntDetailArrow = Utils.findRequiredView(source, R.id.iv_ent_detail_arrow, "field 'mIvEntDetailArrow'");
    target.mTvEntDetailRouteDetail = Utils.findRequiredViewAsType(source, R.id.tv_ent_detail_route_detail, "field 'mTvEntDetailRouteDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ent_detail_ent_location, "field 'llEntDetailEntLocation' and method 'onViewClicked'");
    target.llEntDetailEntLocation = Utils.castView(view, R.id.ll_ent_detail_ent_location, "field 'llEntDetailEntLocation'", ConstraintLayout.class);
    entLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ent_detail_info_container, "field 'llEntDetailInfoContainer' and method 'onViewClicked'");
    target.llEntDetailInfoContainer = Utils.castView(view, R.id.ll_ent_detail_info_container, "field 'llEntDetailInfoContainer'", ConstraintLayout.class);
    infoContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntDetailContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEntDetailEntLogo = null;
    target.mTvEntDetailContactName = null;
    target.mTvEntDetailContactPosition = null;
    target.mTvEntDetailContactInfo = null;
    target.mTvEntDetailEntLocation = null;
    target.mTvEntDetailEntLocationDetail = null;
    target.mIvEntDetailArrow = null;
    target.mTvEntDetailRouteDetail = null;
    target.llEntDetailEntLocation = null;
    target.llEntDetailInfoContainer = null;

    contactInfoClickView.setOnClickListener(null);
    contactInfoClickView = null;
    entLocationClickView.setOnClickListener(null);
    entLocationClickView = null;
    infoContainerClickView.setOnClickListener(null);
    infoContainerClickView = null;
  }
}
