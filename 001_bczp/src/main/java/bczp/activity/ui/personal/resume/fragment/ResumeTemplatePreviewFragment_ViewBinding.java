/*
 * Binds the download TextView of ResumeTemplatePreviewFragment from the inflated layout and clears
 * the reference again on unbind.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeTemplatePreviewFragment_ViewBinding implements Unbinder {
    private ResumeTemplatePreviewFragment target;

    public ResumeTemplatePreviewFragment_ViewBinding(ResumeTemplatePreviewFragment target, View source) {
        this.target = target;

        // Throws an exception that names the field if the layout lacks a tv_download view of type
        // TextView.
        target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    }

    @Override
    public void unbind() {
        ResumeTemplatePreviewFragment target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDownload = null;
    }
}
