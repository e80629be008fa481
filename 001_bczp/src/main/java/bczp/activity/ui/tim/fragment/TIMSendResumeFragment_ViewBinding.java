/*
 * Finds each view the fragment needs in the inflated layout and assigns it to the matching field,
 * then clears those fields on unbind. Each lookup fails with an error naming the field if its id
 * is missing or the view has the wrong type.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.RoundConstraintLayout;

import com.flyco.roundview.RoundTextView;

public class TIMSendResumeFragment_ViewBinding implements Unbinder {
  private TIMSendResumeFragment target;

  public TIMSendResumeFragment_ViewBinding(TIMSendResumeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null, so once construction finishes all
    // six fields are non-null.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RoundConstraintLayout.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    target.mIvTitleClose = Utils.findRequiredViewAsType(source, R.id.iv_title_close, "field 'mIvTitleClose'", ImageView.class);
    target.mRvAttach = Utils.findRequiredViewAsType(source, R.id.rv_resume_attach, "field 'mRvAttach'", RecyclerView.class);
    target.mLLActionSendIMResume = Utils.findRequiredViewAsType(source, R.id.ll_action_send_im_resume, "field 'mLLActionSendIMResume'", RoundTextView.class);
    target.tvTitleAttach = Utils.findRequiredViewAsType(source, R.id.tvTitleAttach, "field 'tvTitleAttach'", TextView.class);
  }

  @Override
  public void unbind() {
    TIMSendResumeFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views, so they can be
    // collected once the view is gone.
    target.mRootLayout = null;
    target.mLLContent = null;
    target.mIvTitleClose = null;
    target.mRvAttach = null;
    target.mLLActionSendIMResume = null;
    target.tvTitleAttach = null;
  }
}
