/*
 * Binds the four layout fields of HomeSpecialColumnViewHolder to views found by id in the inflated
 * source, and unbind sets them to null again. setData relies on all four fields being bound first.
 */
package bczp.activity.ui.home.home.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeSpecialColumnViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a non-null value means the fields are still bound.
     */
    private HomeSpecialColumnViewHolder target;

    public HomeSpecialColumnViewHolder_ViewBinding(HomeSpecialColumnViewHolder target, View source) {
        this.target = target;

        // Each lookup casts the view to ConstraintLayout and names the quoted field if the id is
        // missing.
        target.mLLHomeSpecialColumn = Utils.findRequiredViewAsType(source, R.id.ll_home_special_column, "field 'mLLHomeSpecialColumn'", ConstraintLayout.class);
        target.mLLHomeSpecialColumn1 = Utils.findRequiredViewAsType(source, R.id.ll_home_special_column_1, "field 'mLLHomeSpecialColumn1'", ConstraintLayout.class);
        target.mLLHomeSpecialColumn2 = Utils.findRequiredViewAsType(source, R.id.ll_home_special_column_2, "field 'mLLHomeSpecialColumn2'", ConstraintLayout.class);
        target.mLLHomeSpecialColumn3 = Utils.findRequiredViewAsType(source, R.id.ll_home_special_column_3, "field 'mLLHomeSpecialColumn3'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        HomeSpecialColumnViewHolder target = this.target;
        // Calling unbind a second time throws instead of repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLHomeSpecialColumn = null;
        target.mLLHomeSpecialColumn1 = null;
        target.mLLHomeSpecialColumn2 = null;
        target.mLLHomeSpecialColumn3 = null;
    }
}
