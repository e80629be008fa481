/*
 * Binds six fragment fields to views in the source view by id. unbind sets those same fields to
 * null and throws if it is called a second time.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.widget.video.AppVideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

public class EntVideoDetailFragment_ViewBinding implements Unbinder {
  private EntVideoDetailFragment target;

  public EntVideoDetailFragment_ViewBinding(EntVideoDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.mAppVideoView = Utils.findRequiredViewAsType(source, R.id.gsyvideo_palyer, "field 'mAppVideoView'", AppVideoView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mActivityTitle'", RelativeLayout.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EntVideoDetailFragment target = this.target;
    // target is cleared before the fields, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppVideoView = null;
    target.mRvJob = null;
    target.mAppBarLayout = null;
    target.mActivityTitle = null;
    target.mIvLeftBack = null;
    target.mTitle = null;
  }
}
