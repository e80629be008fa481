/*
 * Looks up the fragment's four view fields in the inflated layout by id and nulls them again on
 * unbind.
 */
package bczp.activity.ui.personal.applyJob.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyRecordNoAllowFragment_ViewBinding implements Unbinder {
  private ApplyRecordNoAllowFragment target;

  public ApplyRecordNoAllowFragment_ViewBinding(ApplyRecordNoAllowFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type; the quoted field
    // name is used in that error.
    target.mLLDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLLDelete'", LinearLayout.class);
    target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'mTvAllDelete'", TextView.class);
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mIvAppShadow = Utils.findRequiredViewAsType(source, R.id.iv_app_shadow, "field 'mIvAppShadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyRecordNoAllowFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLDelete = null;
    target.mTvAllDelete = null;
    target.mTvAllCheck = null;
    target.mIvAppShadow = null;
  }
}
