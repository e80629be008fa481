// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.home.home.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the holder's industry, profession and job lists and its drawer from a source view. With no
 * one-argument constructor, the caller must pass the view that contains all four ids.
 */
public class AttractTalentJobCategoryFilterViewHolder_ViewBinding implements Unbinder {
  private AttractTalentJobCategoryFilterViewHolder target;

  @UiThread
  public AttractTalentJobCategoryFilterViewHolder_ViewBinding(
      AttractTalentJobCategoryFilterViewHolder target, View source) {
    this.target = target;

    target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRvIndustry'", RecyclerView.class);
    // The field keeps its spelling mRvPerfession while the id is rv_profession; renaming either
    // side breaks this lookup.
    target.mRvPerfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'mRvPerfession'", RecyclerView.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
    // Throws IllegalStateException if drawer_layout is missing or is not a DrawerLayout, like the
    // three list lookups above.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttractTalentJobCategoryFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call reaches the null check and throws.
    this.target = null;

    // After this, all four fields are null, and code still holding the view holder must not use
    // them.
    target.mRvIndustry = null;
    target.mRvPerfession = null;
    target.mRvJob = null;
    target.mDrawerLayout = null;
  }
}
