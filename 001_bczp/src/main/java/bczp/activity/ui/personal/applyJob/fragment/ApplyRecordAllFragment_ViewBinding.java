/*
 * Binds and clears the four view fields of ApplyRecordAllFragment. The constructor looks up each
 * id under the given root view, and unbind sets the fields back to null.
 */
package bczp.activity.ui.personal.applyJob.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyRecordAllFragment_ViewBinding implements Unbinder {
  private ApplyRecordAllFragment target;

  public ApplyRecordAllFragment_ViewBinding(ApplyRecordAllFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, so every field is
    // non-null once this constructor finishes.
    target.mLLDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLLDelete'", LinearLayout.class);
    target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'mTvAllDelete'", TextView.class);
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mIvAppShadow = Utils.findRequiredViewAsType(source, R.id.iv_app_shadow, "field 'mIvAppShadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyRecordAllFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLDelete = null;
    target.mTvAllDelete = null;
    target.mTvAllCheck = null;
    target.mIvAppShadow = null;
  }
}
