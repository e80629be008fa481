/*
 * Binds WithdrawFragment's input fields and click handlers to views found under a source view, and
 * undoes that binding later. The constructor looks up the three text inputs and the submit button,
 * then sends clicks from the submit, back and withdraw-all views to the target's single
 * onViewClicked method through debouncing listeners. unbind clears the target's fields and
 * detaches each listener, and may run only once per binding.
 */
package bczp.activity.ui.personal.wallet.fragment;

import android.view.View;
import android.widget.EditText;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  /**
   * Kept only so unbind can detach this view's click listener; the same view is also stored on the
   * target as mTvWithdrawSubmit.
   */
  private View viewWithdrawSubmit;

  private View viewLeftBack;

  private View viewWithdrawAll;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.mEtWithdrawAliAccount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_ali_account, "field 'mEtWithdrawAliAccount'", EditText.class);
    target.mEtWithdrawRealName = Utils.findRequiredViewAsType(source, R.id.et_withdraw_real_name, "field 'mEtWithdrawRealName'", EditText.class);
    target.mEtWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'mEtWithdrawAmount'", EditText.class);
    // The submit view is looked up once and used both as a typed field and as a click source, so a
    // missing or wrongly typed view fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_submit, "field 'mTvWithdrawSubmit' and method 'onViewClicked'");
    target.mTvWithdrawSubmit = Utils.castView(view, R.id.tv_withdraw_submit, "field 'mTvWithdrawSubmit'", RoundTextView.class);
    viewWithdrawSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and withdraw-all get no field on the target; they only forward clicks, so onViewClicked
    // must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_activity_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
    viewWithdrawAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWithdrawAliAccount = null;
    target.mEtWithdrawRealName = null;
    target.mEtWithdrawAmount = null;
    target.mTvWithdrawSubmit = null;

    viewWithdrawSubmit.setOnClickListener(null);
    viewWithdrawSubmit = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewWithdrawAll.setOnClickListener(null);
    viewWithdrawAll = null;
  }
}
