/*
 * Generated binding that looks up the pager by id under the activity's window, assigns it to the
 * activity's field, and clears that field on unbind.
 */
package bczp.activity.ui.personal.resume.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeInfoWorksPreviewActivity_ViewBinding implements Unbinder {
    private ResumeInfoWorksPreviewActivity target;

    public ResumeInfoWorksPreviewActivity_ViewBinding(ResumeInfoWorksPreviewActivity target) {
        // Uses the window's decor view as the root of the view search.
        this(target, target.getWindow().getDecorView());
    }

    public ResumeInfoWorksPreviewActivity_ViewBinding(ResumeInfoWorksPreviewActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ResumeInfoWorksPreviewActivity target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
