/*
 * Binds the tvAnalyse TextView of ResumeAttachPreviewFragment by id on construction, throwing if
 * it is absent or not a TextView. unbind clears the field and throws if called a second time.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeAttachPreviewFragment_ViewBinding implements Unbinder {
    private ResumeAttachPreviewFragment target;

    public ResumeAttachPreviewFragment_ViewBinding(ResumeAttachPreviewFragment target, View source) {
        this.target = target;

        target.mTvAnalyse = Utils.findRequiredViewAsType(source, R.id.tvAnalyse, "field 'mTvAnalyse'", TextView.class);
    }

    @Override
    public void unbind() {
        ResumeAttachPreviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAnalyse = null;
    }
}
