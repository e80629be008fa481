/*
 * Binds the holder's RecyclerView field by id from the given source view and clears it on unbind.
 */
package bczp.activity.ui.search.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SchoolJobFairAreaViewHolder_ViewBinding implements Unbinder {
  private SchoolJobFairAreaViewHolder target;

  public SchoolJobFairAreaViewHolder_ViewBinding(SchoolJobFairAreaViewHolder target, View source) {
    this.target = target;

    // Fails if rv_school_jobfair is missing from the source or is not a RecyclerView.
    target.mRvSchoolJobFair = Utils.findRequiredViewAsType(source, R.id.rv_school_jobfair, "field 'mRvSchoolJobFair'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolJobFairAreaViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException; the target reference is dropped before the
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSchoolJobFair = null;
  }
}
