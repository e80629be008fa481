/*
 * Wires MsgReportFragment's report text field, font-tip text and title to layout views, and sends
 * clicks on the back and right-title views to the fragment's onViewClicked. The two clickable
 * views are kept so unbind can remove their listeners as well as null the fragment's fields.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgReportFragment_ViewBinding implements Unbinder {
  private MsgReportFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewActivityLeftBack;

  private View viewRightTitle;

  public MsgReportFragment_ViewBinding(final MsgReportFragment target, View source) {
    this.target = target;

    View view;
    target.mEtReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'mEtReportContent'", EditText.class);
    target.mTvJobReportFontTips = Utils.findRequiredViewAsType(source, R.id.tv_job_report_font_tips, "field 'mTvJobReportFontTips'", TextView.class);
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    // The description names a method because this view serves only the click binding and is not
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_activity_left_back, "method 'onViewClicked'");
    viewActivityLeftBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a double tap reaches onViewClicked once; the clicked view is passed along so
    // the fragment can tell which button was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_title, "method 'onViewClicked'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MsgReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtReportContent = null;
    target.mTvJobReportFontTips = null;
    target.mTvReportTitle = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    viewActivityLeftBack.setOnClickListener(null);
    viewActivityLeftBack = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
  }
}
