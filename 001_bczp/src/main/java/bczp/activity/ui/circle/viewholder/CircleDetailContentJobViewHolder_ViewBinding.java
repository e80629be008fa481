// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import bczp.activity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CircleDetailContentJobViewHolder_ViewBinding implements Unbinder {
  private CircleDetailContentJobViewHolder target;

  @UiThread
  public CircleDetailContentJobViewHolder_ViewBinding(CircleDetailContentJobViewHolder target,
      View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mIvCircleRecruit = Utils.findRequiredViewAsType(source, R.id.iv_circle_recruit, "field 'mIvCircleRecruit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailContentJobViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvJobName = null;
    target.mIvCircleRecruit = null;
  }
}
