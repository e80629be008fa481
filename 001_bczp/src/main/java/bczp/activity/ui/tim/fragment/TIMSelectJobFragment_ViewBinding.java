/*
 * Binds the four views that TIMSelectJobFragment marks with @BindView to its fields, and clears
 * them on unbind. The constructor looks each id up in the source view, and unbind nulls the same
 * fields so the fragment stops holding them.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.RoundConstraintLayout;

import com.flyco.roundview.RoundTextView;

public class TIMSelectJobFragment_ViewBinding implements Unbinder {
  private TIMSelectJobFragment target;

  public TIMSelectJobFragment_ViewBinding(TIMSelectJobFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is of another type, so the
    // layout must contain all four views.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RoundConstraintLayout.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    target.mIvTitleClose = Utils.findRequiredViewAsType(source, R.id.iv_title_close, "field 'mIvTitleClose'", ImageView.class);
    target.mLLActionSendIMResume = Utils.findRequiredViewAsType(source, R.id.ll_action_send_im_resume, "field 'mLLActionSendIMResume'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    TIMSelectJobFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mLLContent = null;
    target.mIvTitleClose = null;
    target.mLLActionSendIMResume = null;
  }
}
