/*
 * Binds ResumeAutoDeliverFragment's views with ButterKnife. The constructor looks up each view by
 * id, casts it into the matching fragment field, and connects ten clickable views to the
 * fragment's single onViewClicked method through debouncing listeners. Each clickable view is also
 * kept in a private field of this binder so unbind can detach its listener. Unbind nulls the
 * fragment's fourteen view fields, then clears and drops those ten listeners.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.ExpandableLinearLayout;
import cn.cytaria.framework.view.PersonalSettingView;
import cn.cytaria.framework.view.ToggleButton;

public class ResumeAutoDeliverFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. The first unbind sets it to null, which is how a repeat
   * call is detected.
   */
  private ResumeAutoDeliverFragment target;

  /**
   * References to the clickable views, held so unbind can remove their listeners. The right-title
   * and save views have no fragment field, so these are the only handles on them.
   */
  private View viewResumeAutoPickResume;

  private View viewResumeIncompleteTip;

  private View viewJobCategory;

  private View viewJobWorkPlace;

  private View viewJobWorkExpr;

  private View viewJobSalary;

  private View viewJobPtSalary;

  private View viewJobEducation;

  private View viewRightTitle;

  private View viewResumeAutoSave;

  public ResumeAutoDeliverFragment_ViewBinding(final ResumeAutoDeliverFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that both fills a field and takes a click listener.
    View view;
    // The first three fields are plain typed lookups with no click handling.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
    target.mLLActionToggleSetUp = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_set_up, "field 'mLLActionToggleSetUp'", ToggleButton.class);
    target.mTvResumeAutoValidDate = Utils.findRequiredViewAsType(source, R.id.tv_resume_auto_valid_date, "field 'mTvResumeAutoValidDate'", TextView.class);
    // findRequiredView throws if the id is missing, and castView checks the type separately. The
    // view is needed both as a plain View for the listener and as a DrawableStateTextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_resume_auto_pick_resume, "field 'mTvResumeAutoPickResume' and method 'onViewClicked'");
    target.mTvResumeAutoPickResume = Utils.castView(view, R.id.tv_resume_auto_pick_resume, "field 'mTvResumeAutoPickResume'", DrawableStateTextView.class);
    viewResumeAutoPickResume = view;
    // The listener captures the final target parameter, not this.target, so it still reaches the
    // fragment after unbind nulls the binder's field. That is why unbind also removes each
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked view itself, which is the only thing that separates
        // the ten sources.
        target.onViewClicked(v);
      }
    });
    // The list and the expandable layout take no listener, so only their fields are assigned.
    target.mRvResumeList = Utils.findRequiredViewAsType(source, R.id.rv_resume_list, "field 'mRvResumeList'", RecyclerView.class);
    target.mLLExpandContent = Utils.findRequiredViewAsType(source, R.id.ll_expand_content, "field 'mLLExpandContent'", ExpandableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_incomplete_tip, "field 'mTvResumeIncompleteTip' and method 'onViewClicked'");
    target.mTvResumeIncompleteTip = Utils.castView(view, R.id.tv_resume_incomplete_tip, "field 'mTvResumeIncompleteTip'", DrawableStateTextView.class);
    viewResumeIncompleteTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_category, "field 'mTvJobCategory' and method 'onViewClicked'");
    target.mTvJobCategory = Utils.castView(view, R.id.tv_job_category, "field 'mTvJobCategory'", PersonalSettingView.class);
    viewJobCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_work_place, "field 'mTvJobWorkPlace' and method 'onViewClicked'");
    target.mTvJobWorkPlace = Utils.castView(view, R.id.tv_job_work_place, "field 'mTvJobWorkPlace'", PersonalSettingView.class);
    viewJobWorkPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_work_expr, "field 'mTvJobWorkExpr' and method 'onViewClicked'");
    target.mTvJobWorkExpr = Utils.castView(view, R.id.tv_job_work_expr, "field 'mTvJobWorkExpr'", PersonalSettingView.class);
    viewJobWorkExpr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_salary, "field 'mTvJobSalary' and method 'onViewClicked'");
    target.mTvJobSalary = Utils.castView(view, R.id.tv_job_salary, "field 'mTvJobSalary'", PersonalSettingView.class);
    viewJobSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_pt_salary, "field 'mTvJobPtSalary' and method 'onViewClicked'");
    target.mTvJobPtSalary = Utils.castView(view, R.id.tv_job_pt_salary, "field 'mTvJobPtSalary'", PersonalSettingView.class);
    viewJobPtSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_education, "field 'mTvJobEducation' and method 'onViewClicked'");
    target.mTvJobEducation = Utils.castView(view, R.id.tv_job_education, "field 'mTvJobEducation'", PersonalSettingView.class);
    viewJobEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLLAutoResumeOpen = Utils.findRequiredViewAsType(source, R.id.ll_auto_resume_open, "field 'mLLAutoResumeOpen'", LinearLayout.class);
    // The right-title view is looked up only for its click. The message names just the method
    // because no field is written.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "method 'onViewClicked'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save view is bound the same way, with a listener only.
    view = Utils.findRequiredView(source, R.id.tv_resume_auto_save, "method 'onViewClicked'");
    viewResumeAutoSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeAutoDeliverFragment target = this.target;
    // Throws on a second call, because the first call set target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mLLActionToggleSetUp = null;
    target.mTvResumeAutoValidDate = null;
    target.mTvResumeAutoPickResume = null;
    target.mRvResumeList = null;
    target.mLLExpandContent = null;
    target.mTvResumeIncompleteTip = null;
    target.mTvJobCategory = null;
    target.mTvJobWorkPlace = null;
    target.mTvJobWorkExpr = null;
    target.mTvJobSalary = null;
    target.mTvJobPtSalary = null;
    target.mTvJobEducation = null;
    target.mLLAutoResumeOpen = null;

    // Each listener holds the fragment through the captured target, so it is removed before the
    // view reference is dropped from the binder.
    viewResumeAutoPickResume.setOnClickListener(null);
    viewResumeAutoPickResume = null;
    viewResumeIncompleteTip.setOnClickListener(null);
    viewResumeIncompleteTip = null;
    viewJobCategory.setOnClickListener(null);
    viewJobCategory = null;
    viewJobWorkPlace.setOnClickListener(null);
    viewJobWorkPlace = null;
    viewJobWorkExpr.setOnClickListener(null);
    viewJobWorkExpr = null;
    viewJobSalary.setOnClickListener(null);
    viewJobSalary = null;
    viewJobPtSalary.setOnClickListener(null);
    viewJobPtSalary = null;
    viewJobEducation.setOnClickListener(null);
    viewJobEducation = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewResumeAutoSave.setOnClickListener(null);
    viewResumeAutoSave = null;
  }
}
