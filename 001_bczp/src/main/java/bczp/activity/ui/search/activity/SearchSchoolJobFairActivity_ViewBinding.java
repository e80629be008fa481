/*
 * Generated Butter Knife binder that fills four view fields of the job fair search activity and
 * sets them back to null on unbind.
 */
package bczp.activity.ui.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.DropDownMenu;

public class SearchSchoolJobFairActivity_ViewBinding implements Unbinder {
  private SearchSchoolJobFairActivity target;

  public SearchSchoolJobFairActivity_ViewBinding(SearchSchoolJobFairActivity target) {
    // Activities bind against their window's decor view, so the lookups search the whole window
    // content. setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSchoolJobFairActivity_ViewBinding(SearchSchoolJobFairActivity target, View source) {
    this.target = target;

    target.mTvLeftBack = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'mTvLeftBack'", TextView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mEditSearch'", TextView.class);
    target.mLLActionClearSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_search_content, "field 'mLLActionClearSearchContent'", ImageView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdown_menu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    SearchSchoolJobFairActivity target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftBack = null;
    target.mEditSearch = null;
    target.mLLActionClearSearchContent = null;
    target.mDropDownMenu = null;
  }
}
