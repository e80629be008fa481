/*
 * Connects the fragment's view fields to views in the inflated layout by id, and clears them again
 * on unbind. The constructor assigns every field through findRequiredViewAsType, which fails when
 * a view is missing or of another type; the quoted string names the field for that error. unbind
 * can run only once: it clears target first, so a second call throws IllegalStateException. It
 * then nulls each field so the fragment no longer holds any views.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.KeyboardLayout;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoWorkContentModifyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ResumeInfoWorkContentModifyFragment target;

  @UiThread
  public ResumeInfoWorkContentModifyFragment_ViewBinding(
      ResumeInfoWorkContentModifyFragment target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mKpvContainer = Utils.findRequiredViewAsType(source, R.id.kpv_container, "field 'mKpvContainer'", KeyboardLayout.class);
    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", RichEditor.class);
    target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
    target.mLLActionSee = Utils.findRequiredViewAsType(source, R.id.ll_action_see, "field 'mLLActionSee'", FrameLayout.class);
    target.mLLActionAi = Utils.findRequiredViewAsType(source, R.id.ll_action_ai, "field 'mLLActionAi'", FrameLayout.class);
    target.mLLHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLLHelp'", RoundLinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mTabLayout'", AppSlidingTabLayout.class);
    target.mLLActionCLose = Utils.findRequiredViewAsType(source, R.id.ll_action_close, "field 'mLLActionCLose'", ImageView.class);
    target.mRichToolbar = Utils.findRequiredViewAsType(source, R.id.rich_toolbar, "field 'mRichToolbar'", RichToolbar.class);
    target.mLLTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLLTitle'", LinearLayout.class);
    target.mLLAIAnalysisTip = Utils.findRequiredViewAsType(source, R.id.ll_ai_analysis_tip, "field 'mLLAIAnalysisTip'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_entdetail, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeInfoWorkContentModifyFragment target = this.target;
    // Guards against a double unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mKpvContainer = null;
    target.mEditBlanckSpacesValue = null;
    target.mEditBlanckSpacesValueCount = null;
    target.mLLActionSee = null;
    target.mLLActionAi = null;
    target.mLLHelp = null;
    target.mTabLayout = null;
    target.mLLActionCLose = null;
    target.mRichToolbar = null;
    target.mLLTitle = null;
    target.mLLAIAnalysisTip = null;
    target.mViewPager = null;
  }
}
