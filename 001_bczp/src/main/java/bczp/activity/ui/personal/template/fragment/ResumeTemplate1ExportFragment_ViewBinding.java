/*
 * Connects the export fragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package bczp.activity.ui.personal.template.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeTemplate1ExportFragment_ViewBinding implements Unbinder {
  private ResumeTemplate1ExportFragment target;

  public ResumeTemplate1ExportFragment_ViewBinding(ResumeTemplate1ExportFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error naming the
    // field.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEtEmail'", EditText.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tvErrorTip, "field 'mTvErrorTip'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'mTvAction'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ResumeTemplate1ExportFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mTvErrorTip = null;
    target.mRvList = null;
    target.mTvAction = null;
  }
}
