/*
 * Butter Knife binding that finds the float view's video surface, close icon and content container
 * in the inflated layout and assigns them to the holder's fields. unbind releases all three so the
 * holder no longer keeps those views alive.
 */
package bczp.activity.ui.live.view;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TIMLiveFlowViewHolder_ViewBinding implements Unbinder {
  private TIMLiveFlowViewHolder target;

  public TIMLiveFlowViewHolder_ViewBinding(TIMLiveFlowViewHolder target, View source) {
    this.target = target;

    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvCloseWindow = Utils.findRequiredViewAsType(source, R.id.iv_close_window, "field 'mIvCloseWindow'", ImageView.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TIMLiveFlowViewHolder target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.mIvCloseWindow = null;
    target.mLLContent = null;
  }
}
