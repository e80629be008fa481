/*
 * Binds the views of a layout root to the fields of a ResumeTemplate1PreviewFragment and clears
 * them again. The constructor looks up each of the nine views by id through Butter Knife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type, so the
 * layout must contain every one of these ids. unbind may run once after construction, and a second
 * call throws IllegalStateException.
 */
package bczp.activity.ui.personal.template.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeTemplate1PreviewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private ResumeTemplate1PreviewFragment target;

  public ResumeTemplate1PreviewFragment_ViewBinding(ResumeTemplate1PreviewFragment target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivPurchased = Utils.findRequiredViewAsType(source, R.id.ivPurchased, "field 'ivPurchased'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.tvResume = Utils.findRequiredViewAsType(source, R.id.tvResume, "field 'tvResume'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.mLLJumpResumeProtocol = Utils.findRequiredViewAsType(source, R.id.ll_jump_resume_protocol, "field 'mLLJumpResumeProtocol'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResumeTemplate1PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call fail the null check
    // above instead of touching the fragment again.
    this.target = null;

    target.mRvList = null;
    target.tvName = null;
    target.ivPurchased = null;
    target.tvDownload = null;
    target.tvResume = null;
    target.tvAction = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.mLLJumpResumeProtocol = null;
  }
}
