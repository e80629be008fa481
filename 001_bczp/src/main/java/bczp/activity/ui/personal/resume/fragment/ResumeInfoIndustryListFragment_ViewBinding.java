/*
 * Looks up the industry count label and the chip flow layout by id and assigns them to the
 * industry list fragment. unbind clears both fields and throws if called a second time.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class ResumeInfoIndustryListFragment_ViewBinding implements Unbinder {
  private ResumeInfoIndustryListFragment target;

  public ResumeInfoIndustryListFragment_ViewBinding(ResumeInfoIndustryListFragment target,
      View source) {
    // The fragment is kept so unbind can reach it, and is nulled on unbind to mark the binding
    // released.
    this.target = target;

    target.mTvIndustryCount = Utils.findRequiredViewAsType(source, R.id.tv_industry_count, "field 'mTvIndustryCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ResumeInfoIndustryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndustryCount = null;
    target.mFlowLayout = null;
  }
}
