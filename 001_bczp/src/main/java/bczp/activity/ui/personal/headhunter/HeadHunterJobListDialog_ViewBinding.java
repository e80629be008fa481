// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.personal.headhunter;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.cytaria.framework.view.MultiplePageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the dialog's close icon, paging container and list to their ids in source; unbind clears
 * them again and can run only once.
 */
public class HeadHunterJobListDialog_ViewBinding implements Unbinder {
  private HeadHunterJobListDialog target;

  @UiThread
  public HeadHunterJobListDialog_ViewBinding(HeadHunterJobListDialog target, View source) {
    this.target = target;

    // If the id is missing from the layout, the lookup fails at once with a message naming
    // mIvClose, instead of failing later with a null view.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview, "field 'mMultiplePageView'", MultiplePageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadHunterJobListDialog target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mMultiplePageView = null;
    target.mRecyclerView = null;
  }
}
