/*
 * Looks up the ViewPager2 with id vp_ent_video_video and assigns it to the activity's
 * mVpEntVideoVideo field. unbind clears that field again.
 */
package bczp.activity.ui.entdetail.actvity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntVideoDetailListActivity_ViewBinding implements Unbinder {
  private EntVideoDetailListActivity target;

  public EntVideoDetailListActivity_ViewBinding(EntVideoDetailListActivity target) {
    // The one-argument form searches the activity window's whole decor view for the pager.
    this(target, target.getWindow().getDecorView());
  }

  public EntVideoDetailListActivity_ViewBinding(EntVideoDetailListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ViewPager2. The message names the field.
    target.mVpEntVideoVideo = Utils.findRequiredViewAsType(source, R.id.vp_ent_video_video, "field 'mVpEntVideoVideo'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    EntVideoDetailListActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpEntVideoVideo = null;
  }
}
