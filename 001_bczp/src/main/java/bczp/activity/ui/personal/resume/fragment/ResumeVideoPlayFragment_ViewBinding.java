/*
 * Binds the player view for ResumeVideoPlayFragment. The constructor looks up R.id.gsyvideo_palyer
 * as an AppVideoLiveView and fails if it is absent, and unbind clears the field, throwing
 * IllegalStateException when called a second time.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;
import bczp.activity.widget.video.AppVideoLiveView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeVideoPlayFragment_ViewBinding implements Unbinder {
    private ResumeVideoPlayFragment target;

    public ResumeVideoPlayFragment_ViewBinding(ResumeVideoPlayFragment target, View source) {
        this.target = target;

        target.mAppVideoView = Utils.findRequiredViewAsType(source, R.id.gsyvideo_palyer, "field 'mAppVideoView'", AppVideoLiveView.class);
    }

    @Override
    public void unbind() {
        ResumeVideoPlayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppVideoView = null;
    }
}
