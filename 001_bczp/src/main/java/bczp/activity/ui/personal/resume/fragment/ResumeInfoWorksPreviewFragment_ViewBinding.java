/*
 * Butter Knife binding for ResumeInfoWorksPreviewFragment: the constructor assigns the image view
 * and the web view container from the layout, and unbind clears both fields.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView;

public class ResumeInfoWorksPreviewFragment_ViewBinding implements Unbinder {
    private ResumeInfoWorksPreviewFragment target;

    /**
     * Both lookups are required; a missing view, or one of the wrong type, fails here and the
     * error names the field.
     */
    public ResumeInfoWorksPreviewFragment_ViewBinding(ResumeInfoWorksPreviewFragment target, View source) {
        this.target = target;

        target.mSubsamplingScaleImageView = Utils.findRequiredViewAsType(source, R.id.static_view, "field 'mSubsamplingScaleImageView'", SubsamplingScaleImageView.class);
        target.mLLWebView = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'mLLWebView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ResumeInfoWorksPreviewFragment target = this.target;
        // Calling unbind twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubsamplingScaleImageView = null;
        target.mLLWebView = null;
    }
}
