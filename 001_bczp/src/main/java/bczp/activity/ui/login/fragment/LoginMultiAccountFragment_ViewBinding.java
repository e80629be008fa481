/*
 * Finds tvRegister inside the given root and assigns it to LoginMultiAccountFragment, and unbind
 * nulls it again. A second unbind throws because the target reference is already gone.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginMultiAccountFragment_ViewBinding implements Unbinder {
  private LoginMultiAccountFragment target;

  public LoginMultiAccountFragment_ViewBinding(LoginMultiAccountFragment target, View source) {
    this.target = target;

    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginMultiAccountFragment target = this.target;
    // Calling unbind twice reaches this throw, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegister = null;
  }
}
