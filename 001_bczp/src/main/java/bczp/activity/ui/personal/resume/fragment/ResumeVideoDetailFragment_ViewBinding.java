/*
 * Binds the cover ImageView and the upload RoundTextView of ResumeVideoDetailFragment from the
 * inflated layout and clears both references on unbind.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeVideoDetailFragment_ViewBinding implements Unbinder {
    private ResumeVideoDetailFragment target;

    public ResumeVideoDetailFragment_ViewBinding(ResumeVideoDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, naming the field in the
        // message.
        target.mAppVideoView = Utils.findRequiredViewAsType(source, R.id.app_video_view, "field 'mAppVideoView'", ImageView.class);
        target.mLLActionUpload = Utils.findRequiredViewAsType(source, R.id.ll_action_upload, "field 'mLLActionUpload'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        ResumeVideoDetailFragment target = this.target;
        // Unbinding twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views.
        target.mAppVideoView = null;
        target.mLLActionUpload = null;
    }
}
