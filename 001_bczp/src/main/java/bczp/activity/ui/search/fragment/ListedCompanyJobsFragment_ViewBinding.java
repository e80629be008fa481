/*
 * Binds ListedCompanyJobsFragment's drop-down menu field to the R.id.dropdown_menu view in its
 * layout, and clears that field again on unbind.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.DropDownMenu;

public class ListedCompanyJobsFragment_ViewBinding implements Unbinder {
  private ListedCompanyJobsFragment target;

  @UiThread
  public ListedCompanyJobsFragment_ViewBinding(ListedCompanyJobsFragment target, View source) {
    this.target = target;

    // Fails with an exception when the view is missing or is not a DropDownMenu.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListedCompanyJobsFragment target = this.target;
    // Target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
