/*
 * Connects DeleteAccountActivity2's five annotated fields to views: the constructor finds each id
 * under a root view and casts it to the field's type, and unbind nulls every field and drops the
 * target.
 */
package bczp.activity.ui.personal.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.verifycode.VerifyCodeEditView;

import com.flyco.roundview.RoundTextView;

public class DeleteAccountActivity2_ViewBinding implements Unbinder {
  private DeleteAccountActivity2 target;

  public DeleteAccountActivity2_ViewBinding(DeleteAccountActivity2 target) {
    // Defaults the root to the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity2_ViewBinding(DeleteAccountActivity2 target, View source) {
    this.target = target;

    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.tvSendTip = Utils.findRequiredViewAsType(source, R.id.tvSendTip, "field 'tvSendTip'", TextView.class);
    // The view with this id must be a VerifyCodeEditView, because the lookup casts it to that
    // type.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verifyCodeView, "field 'verifyCodeView'", VerifyCodeEditView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    DeleteAccountActivity2 target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.tvSendTip = null;
    target.verifyCodeView = null;
    target.tvCountdown = null;
    target.tvDelete = null;
  }
}
