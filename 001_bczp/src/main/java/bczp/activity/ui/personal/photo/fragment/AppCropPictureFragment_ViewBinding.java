/*
 * Binds the crop and cancel TextViews of AppCropPictureFragment from its root view and clears them
 * again under Butterknife's Unbinder contract.
 */
package bczp.activity.ui.personal.photo.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppCropPictureFragment_ViewBinding implements Unbinder {
  private AppCropPictureFragment target;

  public AppCropPictureFragment_ViewBinding(AppCropPictureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView. The string
    // names the field in that error.
    target.mLLActionCrop = Utils.findRequiredViewAsType(source, R.id.ll_action_crop, "field 'mLLActionCrop'", TextView.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    AppCropPictureFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionCrop = null;
    target.mLLActionCancel = null;
  }
}
