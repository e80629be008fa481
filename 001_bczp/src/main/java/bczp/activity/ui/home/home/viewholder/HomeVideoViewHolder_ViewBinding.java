/*
 * Binds the two buttons, the RecyclerView and the wrapper layout of HomeVideoViewHolder to views
 * found by id, and clears them on unbind. The listener setup in initView depends on these fields
 * being set first.
 */
package bczp.activity.ui.home.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class HomeVideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, so a repeat call can be detected.
     */
    private HomeVideoViewHolder target;

    public HomeVideoViewHolder_ViewBinding(HomeVideoViewHolder target, View source) {
        this.target = target;

        // Both action buttons are looked up as RoundTextView. A missing id or a view of another
        // type fails the lookup, and the error names the quoted field.
        target.mLLActionChangeVideoInfo = Utils.findRequiredViewAsType(source, R.id.ll_action_change_video_info, "field 'mLLActionChangeVideoInfo'", RoundTextView.class);
        target.mRvHomeVideo = Utils.findRequiredViewAsType(source, R.id.rv_home_video, "field 'mRvHomeVideo'", RecyclerView.class);
        target.mLLHomeVideoWrapper = Utils.findRequiredViewAsType(source, R.id.ll_home_video_wrapper, "field 'mLLHomeVideoWrapper'", LinearLayout.class);
        target.mLLActionMoreVideoInfo = Utils.findRequiredViewAsType(source, R.id.ll_action_more_video_info, "field 'mLLActionMoreVideoInfo'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        HomeVideoViewHolder target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionChangeVideoInfo = null;
        target.mRvHomeVideo = null;
        target.mLLHomeVideoWrapper = null;
        target.mLLActionMoreVideoInfo = null;
    }
}
