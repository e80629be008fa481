// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.personal.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nex3z.flowlayout.FlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the fragment's view fields from its inflated root: the constructor looks each one up by id
 * and casts it, and unbind sets them back to null so the fragment keeps no views once its layout
 * is gone.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  @UiThread
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // Butter Knife fails with an error naming this field if source has no such id or the view is
    // of another type.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flType, "field 'flowLayout'", FlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind call throws here, because the first one cleared target; a binding can be
    // undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.etContent = null;
    target.tvLimit = null;
    target.tvSubmit = null;
  }
}
