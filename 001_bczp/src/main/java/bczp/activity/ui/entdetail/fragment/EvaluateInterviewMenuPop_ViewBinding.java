// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the pop-up's list to mRecyclerView by the id rv_list, and clears the field again on
 * unbind.
 */
public class EvaluateInterviewMenuPop_ViewBinding implements Unbinder {
  private EvaluateInterviewMenuPop target;

  /**
   * The one-argument form searches the window's decor view, so the pop-up's window must already
   * hold its content.
   */
  @UiThread
  public EvaluateInterviewMenuPop_ViewBinding(EvaluateInterviewMenuPop target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateInterviewMenuPop_ViewBinding(EvaluateInterviewMenuPop target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mRecyclerView if rv_list is missing or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateInterviewMenuPop target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
