/*
 * Connects the fragment's six annotated view fields to views found by id under the given root, and
 * disconnects them on unbind. The constructor must run against the inflated layout before the
 * fragment touches these fields. unbind nulls every field and the target, so it can succeed only
 * once.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeTemplateFragment_ViewBinding implements Unbinder {
  private ResumeTemplateFragment target;

  public ResumeTemplateFragment_ViewBinding(ResumeTemplateFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has the wrong type,
    // so a layout change fails at bind time.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvBack'", ImageView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mTvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_template_date, "field 'mTvExpireDate'", TextView.class);
    target.mTvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    target.tvConverFile = Utils.findRequiredViewAsType(source, R.id.tv_convert_file, "field 'tvConverFile'", TextView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeTemplateFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes later unbind calls fail fast and drops this binder's
    // reference to the fragment.
    this.target = null;

    target.mIvBack = null;
    target.mVpContent = null;
    target.mTvExpireDate = null;
    target.mTvPreview = null;
    target.tvConverFile = null;
    target.mTvDownload = null;
  }
}
