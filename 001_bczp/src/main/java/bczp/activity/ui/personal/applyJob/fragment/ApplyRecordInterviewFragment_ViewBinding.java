/*
 * Binds the four view fields of ApplyRecordInterviewFragment and later releases them. The
 * constructor finds each view by id in the source view and checks its type, and unbind sets those
 * fields back to null.
 */
package bczp.activity.ui.personal.applyJob.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyRecordInterviewFragment_ViewBinding implements Unbinder {
    private ApplyRecordInterviewFragment target;

    public ApplyRecordInterviewFragment_ViewBinding(ApplyRecordInterviewFragment target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the id or the view has another type; the quoted
        // field name is used in that error message.
        target.mLLDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLLDelete'", LinearLayout.class);
        target.mTvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'mTvAllDelete'", TextView.class);
        target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
        target.mIvAppShadow = Utils.findRequiredViewAsType(source, R.id.iv_app_shadow, "field 'mIvAppShadow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApplyRecordInterviewFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLDelete = null;
        target.mTvAllDelete = null;
        target.mTvAllCheck = null;
        target.mIvAppShadow = null;
    }
}
