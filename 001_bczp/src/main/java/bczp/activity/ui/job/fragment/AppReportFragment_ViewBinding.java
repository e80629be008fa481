/*
 * Connects AppReportFragment's annotated fields and its click handler to views found under the
 * given root view, and undoes this on unbind. The back icon and the submit icon both route to the
 * same onViewClicked, which tells them apart by view id.
 */
package bczp.activity.ui.job.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppReportFragment_ViewBinding implements Unbinder {
  private AppReportFragment target;

  /**
   * Kept so that unbind can detach the click listeners. The two fields hold the back icon and the
   * submit icon, in that order.
   */
  private View view7f0a0398;

  private View view7f0a0482;

  public AppReportFragment_ViewBinding(final AppReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing or wrongly typed view makes construction fail instead of
    // leaving a null field.
    target.mEtReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'mEtReportContent'", EditText.class);
    target.mTvJobReportFontTips = Utils.findRequiredViewAsType(source, R.id.tv_job_report_font_tips, "field 'mTvJobReportFontTips'", TextView.class);
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_left_back, "method 'onViewClicked'");
    view7f0a0398 = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a quick double tap from
    // calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_title, "method 'onViewClicked'");
    view7f0a0482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppReportFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtReportContent = null;
    target.mTvJobReportFontTips = null;
    target.mTvReportTitle = null;

    view7f0a0398.setOnClickListener(null);
    view7f0a0398 = null;
    view7f0a0482.setOnClickListener(null);
    view7f0a0482 = null;
  }
}
