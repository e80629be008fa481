/*
 * Binds the fragment's annotated view fields to views looked up by id in the fragment's layout,
 * and clears them again on unbind. The constructor runs all lookups eagerly, and each lookup both
 * requires the view and casts it to the field's type. unbind then nulls every field and drops the
 * target, so a second unbind fails instead of silently doing nothing.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.KeyboardLayout;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class ResumeInfoEduContentModifyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. It is null afterwards, which marks the bindings as
   * cleared.
   */
  private ResumeInfoEduContentModifyFragment target;

  /**
   * Each field assigned here must have a view with the given id in source.
   * Utils.findRequiredViewAsType throws, naming the field in its message, when the view is missing
   * or of another type.
   */
  public ResumeInfoEduContentModifyFragment_ViewBinding(ResumeInfoEduContentModifyFragment target,
      View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mKpvContainer = Utils.findRequiredViewAsType(source, R.id.kpv_container, "field 'mKpvContainer'", KeyboardLayout.class);
    // The editor is cast to RichEditor, so the layout must use that view type for this id.
    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", RichEditor.class);
    target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
    target.mLLActionSee = Utils.findRequiredViewAsType(source, R.id.ll_action_see, "field 'mLLActionSee'", RoundTextView.class);
    target.mLLHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLLHelp'", RoundLinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mTabLayout'", AppSlidingTabLayout.class);
    target.mLLActionCLose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionCLose'", ImageView.class);
    target.mRichToolbar = Utils.findRequiredViewAsType(source, R.id.rich_toolbar, "field 'mRichToolbar'", RichToolbar.class);
    target.mLLTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLLTitle'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_entdetail, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the null check and the clearing
    // both act on the same reference.
    ResumeInfoEduContentModifyFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment's old view hierarchy be collected after the view
    // is destroyed.
    target.mCoordinatorLayout = null;
    target.mKpvContainer = null;
    target.mEditBlanckSpacesValue = null;
    target.mEditBlanckSpacesValueCount = null;
    target.mLLActionSee = null;
    target.mLLHelp = null;
    target.mTabLayout = null;
    target.mLLActionCLose = null;
    target.mRichToolbar = null;
    target.mLLTitle = null;
    target.mViewPager = null;
  }
}
