/*
 * Fills SelectCityViewHolder's seven view fields with views found by id in a source view, and sets
 * them back to null on unbind. Construction binds them; unbind may run only once per instance.
 */
package bczp.activity.ui.filter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class SelectCityViewHolder_ViewBinding implements Unbinder {
  private SelectCityViewHolder target;

  public SelectCityViewHolder_ViewBinding(SelectCityViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source view or the view has another type.
    // The quoted text names the field in that failure.
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mRvDistrict = Utils.findRequiredViewAsType(source, R.id.rv_district, "field 'mRvDistrict'", RecyclerView.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail, even though the fields are reset
    // afterwards.
    this.target = null;

    target.mRvProvince = null;
    target.mRvCity = null;
    target.mRvDistrict = null;
    target.mTvSelectCount = null;
    target.mFlowLayout = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
