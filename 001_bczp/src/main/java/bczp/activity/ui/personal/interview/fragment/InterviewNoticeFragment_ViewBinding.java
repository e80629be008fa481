/*
 * Binds and releases the five view fields of InterviewNoticeFragment for ButterKnife. The
 * constructor looks each view up by id in the source view and casts it, and unbind nulls them so
 * the fragment stops referencing those views.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InterviewNoticeFragment_ViewBinding implements Unbinder {
  private InterviewNoticeFragment target;

  public InterviewNoticeFragment_ViewBinding(InterviewNoticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // error message names the field.
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'mTvAllDelete'", TextView.class);
    target.mLLDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLLDelete'", LinearLayout.class);
    target.mIvAppShadow = Utils.findRequiredViewAsType(source, R.id.iv_app_shadow, "field 'mIvAppShadow'", ImageView.class);
    target.mLLVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLLVip'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InterviewNoticeFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllCheck = null;
    target.mTvAllDelete = null;
    target.mLLDelete = null;
    target.mIvAppShadow = null;
    target.mLLVip = null;
  }
}
