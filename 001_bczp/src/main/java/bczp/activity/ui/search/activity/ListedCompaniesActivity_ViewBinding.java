/*
 * Connects a ListedCompaniesActivity to its layout through the Butter Knife Unbinder contract: the
 * constructor finds five views by id and writes them straight into the activity's fields, and
 * unbind later clears those same fields. The binding holds the activity in target until unbind
 * runs.
 */
package bczp.activity.ui.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

public class ListedCompaniesActivity_ViewBinding implements Unbinder {
    private ListedCompaniesActivity target;

    public ListedCompaniesActivity_ViewBinding(ListedCompaniesActivity target) {
        // With no explicit root, views are searched in the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ListedCompaniesActivity_ViewBinding(ListedCompaniesActivity target, View source) {
        this.target = target;

        // Each quoted field name is used in the error raised when the id is missing or the view
        // has another type.
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_segment_tab, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        ListedCompaniesActivity target = this.target;
        // Because target is nulled right after this check, a second unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLeftBack = null;
        target.mIvRight = null;
        target.mSegmentTabLayout = null;
        target.mViewPager = null;
        target.mEditSearch = null;
    }
}
