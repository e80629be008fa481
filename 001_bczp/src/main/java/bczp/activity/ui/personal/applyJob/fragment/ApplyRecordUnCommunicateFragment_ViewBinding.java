/*
 * Looks up four views of the fragment inside a given root view and stores them in its fields, then
 * nulls those fields on unbind. The fields are usable only between construction and unbind, and
 * unbind may run only once.
 */
package bczp.activity.ui.personal.applyJob.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyRecordUnCommunicateFragment_ViewBinding implements Unbinder {
    private ApplyRecordUnCommunicateFragment target;

    public ApplyRecordUnCommunicateFragment_ViewBinding(ApplyRecordUnCommunicateFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type,
        // so the layout must contain all four.
        target.mLLDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLLDelete'", LinearLayout.class);
        target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'mTvAllDelete'", TextView.class);
        target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
        target.mIvAppShadow = Utils.findRequiredViewAsType(source, R.id.iv_app_shadow, "field 'mIvAppShadow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApplyRecordUnCommunicateFragment target = this.target;
        // A second unbind finds the target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLDelete = null;
        target.mTvAllDelete = null;
        target.mTvAllCheck = null;
        target.mIvAppShadow = null;
    }
}
