/*
 * Connects the holder's annotated fields to views in its inflated layout. The constructor looks up
 * each id under source and assigns the cast view, and it fails if a required view is absent or of
 * the wrong type. unbind clears those fields and the stored target, so it can run only once; a
 * second call throws.
 */
package bczp.activity.ui.filter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class SelectJobCategoryFilterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind to mark the bindings as cleared.
   */
  private SelectJobCategoryFilterViewHolder target;

  public SelectJobCategoryFilterViewHolder_ViewBinding(
      SelectJobCategoryFilterViewHolder target, View source) {
    this.target = target;

    // Each lookup carries the field name in its message, so a missing view reports which field it
    // was meant for.
    target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRvIndustry'", RecyclerView.class);
    target.mRvPerfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'mRvPerfession'", RecyclerView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectJobCategoryFilterViewHolder target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIndustry = null;
    target.mRvPerfession = null;
    target.mRvJob = null;
    target.mDrawerLayout = null;
    target.mTvSelectCount = null;
    target.mFlowLayout = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
