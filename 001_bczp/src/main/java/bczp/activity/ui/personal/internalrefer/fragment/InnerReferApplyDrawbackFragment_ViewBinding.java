/*
 * Connects the drawback fragment's fields to views found by id under a given root and routes the
 * confirm button's clicks to onViewClicked. Each lookup is required and typed, so a missing id or
 * a wrong view type fails at bind time, with the quoted field name in the error message. unbind
 * reverses this work: it clears the fragment's view fields and the click listener, and it can
 * succeed only once.
 */
package bczp.activity.ui.personal.internalrefer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

public class InnerReferApplyDrawbackFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private InnerReferApplyDrawbackFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the confirm button.
   */
  private View applyConfirmView;

  public InnerReferApplyDrawbackFragment_ViewBinding(final InnerReferApplyDrawbackFragment target,
      View source) {
    this.target = target;

    View view;
    target.mAppScrollView = Utils.findRequiredViewAsType(source, R.id.app_scroll_view, "field 'mAppScrollView'", AppScrollView.class);
    target.mTvIntroversionProductName = Utils.findRequiredViewAsType(source, R.id.tv_introversion_product_name, "field 'mTvIntroversionProductName'", TextView.class);
    target.mTvIntroversionProductCount = Utils.findRequiredViewAsType(source, R.id.tv_introversion_product_count, "field 'mTvIntroversionProductCount'", TextView.class);
    target.mTvDrawbackAmount = Utils.findRequiredViewAsType(source, R.id.tv_drawback_amount, "field 'mTvDrawbackAmount'", TextView.class);
    target.mTvDrawbackAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_drawback_amount_tip, "field 'mTvDrawbackAmountTip'", TextView.class);
    target.mEtDrawbackAliAccount = Utils.findRequiredViewAsType(source, R.id.et_drawback_ali_account, "field 'mEtDrawbackAliAccount'", EditText.class);
    target.mEtDrawbackRealName = Utils.findRequiredViewAsType(source, R.id.et_drawback_real_name, "field 'mEtDrawbackRealName'", EditText.class);
    target.mEtDrawbackPhone = Utils.findRequiredViewAsType(source, R.id.et_drawback_phone, "field 'mEtDrawbackPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_confirm, "method 'onViewClicked'");
    applyConfirmView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // cleared, so a fast double tap does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InnerReferApplyDrawbackFragment target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppScrollView = null;
    target.mTvIntroversionProductName = null;
    target.mTvIntroversionProductCount = null;
    target.mTvDrawbackAmount = null;
    target.mTvDrawbackAmountTip = null;
    target.mEtDrawbackAliAccount = null;
    target.mEtDrawbackRealName = null;
    target.mEtDrawbackPhone = null;

    // Removing the listener stops the button from reaching the fragment, which the listener holds
    // through target.
    applyConfirmView.setOnClickListener(null);
    applyConfirmView = null;
  }
}
