/*
 * Binds the two TextViews of CityPickerHeaderViewHolder from the inflated source view by id and
 * clears them again on unbind. The target reference is held only between construction and unbind.
 */
package bczp.activity.ui.common.citypicker.holder;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CityPickerHeaderViewHolder_ViewBinding implements Unbinder {
    private CityPickerHeaderViewHolder target;

    public CityPickerHeaderViewHolder_ViewBinding(CityPickerHeaderViewHolder target, View source) {
        this.target = target;

        // Lookups are required, so a layout missing either id fails here with the quoted field
        // name.
        target.mTvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'mTvSelectCity'", TextView.class);
        target.mTvLocationSite = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'mTvLocationSite'", TextView.class);
    }

    @Override
    public void unbind() {
        CityPickerHeaderViewHolder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSelectCity = null;
        target.mTvLocationSite = null;
    }
}
