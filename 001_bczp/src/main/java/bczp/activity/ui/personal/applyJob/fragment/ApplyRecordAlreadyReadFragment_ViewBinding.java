/*
 * Connects ApplyRecordAlreadyReadFragment's four annotated view fields to views found by id in a
 * source view. unbind nulls those fields and drops the target, so calling unbind a second time
 * throws IllegalStateException.
 */
package bczp.activity.ui.personal.applyJob.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyRecordAlreadyReadFragment_ViewBinding implements Unbinder {
  private ApplyRecordAlreadyReadFragment target;

  public ApplyRecordAlreadyReadFragment_ViewBinding(ApplyRecordAlreadyReadFragment target,
      View source) {
    this.target = target;

    // Each lookup must find a view with that id and type; the quoted field name is used in the
    // failure message when it does not.
    target.mLLDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLLDelete'", LinearLayout.class);
    target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'mTvAllDelete'", TextView.class);
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mIvAppShadow = Utils.findRequiredViewAsType(source, R.id.iv_app_shadow, "field 'mIvAppShadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyRecordAlreadyReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the check above catches any repeated
    // unbind.
    this.target = null;

    target.mLLDelete = null;
    target.mTvAllDelete = null;
    target.mTvAllCheck = null;
    target.mIvAppShadow = null;
  }
}
