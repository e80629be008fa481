// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.home.tactics.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.roundview.RoundTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds the activity while its view fields are bound; unbind sets target to null, which marks the
 * bindings as cleared.
 */
public class TacticsSearchResultActivity_ViewBinding implements Unbinder {
  private TacticsSearchResultActivity target;

  @UiThread
  public TacticsSearchResultActivity_ViewBinding(TacticsSearchResultActivity target) {
    // Looks the views up in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TacticsSearchResultActivity_ViewBinding(TacticsSearchResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view is not of the given class.
    target.mLLHotTab = Utils.findRequiredViewAsType(source, R.id.ll_hot_tab, "field 'mLLHotTab'", RoundTextView.class);
    target.mLLNewTab = Utils.findRequiredViewAsType(source, R.id.ll_new_tab, "field 'mLLNewTab'", RoundTextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TacticsSearchResultActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mLLHotTab = null;
    target.mLLNewTab = null;
    target.mTvSearch = null;
    target.mLLActionCancel = null;
    target.mViewPager = null;
  }
}
