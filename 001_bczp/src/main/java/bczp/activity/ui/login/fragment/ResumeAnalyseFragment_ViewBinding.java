/*
 * Attaches ResumeAnalyseFragment's two upload rows, the weixin and phone LinearLayouts, by looking
 * up their ids in the inflated source view, and nulls them again in unbind. The constructor runs
 * on the UI thread once the layout exists. unbind works only once: a second call finds target null
 * and throws IllegalStateException.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeAnalyseFragment_ViewBinding implements Unbinder {
  private ResumeAnalyseFragment target;

  @UiThread
  public ResumeAnalyseFragment_ViewBinding(ResumeAnalyseFragment target, View source) {
    this.target = target;

    target.mLlUploadWeixin = Utils.findRequiredViewAsType(source, R.id.ll_upload_weixin, "field 'mLlUploadWeixin'", LinearLayout.class);
    target.mLlUploadPHone = Utils.findRequiredViewAsType(source, R.id.ll_upload_phone, "field 'mLlUploadPHone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeAnalyseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlUploadWeixin = null;
    target.mLlUploadPHone = null;
  }
}
