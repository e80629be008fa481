/*
 * Fills the detail fragment's six annotated view fields from the inflated layout by id and clears
 * them again on unbind. Butter Knife's findRequiredViewAsType throws if a required view is missing
 * or has another type, so a layout change that drops or retypes one of these ids fails at bind
 * time. After unbind, the fragment's view fields are null until a new binding is created.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchSchoolJobFairDetailFragment_ViewBinding implements Unbinder {
    private SearchSchoolJobFairDetailFragment target;

    /**
     * Keeps the fragment so unbind can later clear the same fields it assigns here.
     */
    public SearchSchoolJobFairDetailFragment_ViewBinding(SearchSchoolJobFairDetailFragment target, View source) {
        this.target = target;

        target.mTvSchoolJobfairTitle = Utils.findRequiredViewAsType(source, R.id.tv_school_jobfair_title, "field 'mTvSchoolJobfairTitle'", TextView.class);
        target.mTvSchoolJobfairTime = Utils.findRequiredViewAsType(source, R.id.tv_school_jobfair_time, "field 'mTvSchoolJobfairTime'", TextView.class);
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
        target.mTvSchoolJobfairPlace = Utils.findRequiredViewAsType(source, R.id.tv_school_jobfair_place, "field 'mTvSchoolJobfairPlace'", TextView.class);
        target.mTvSchoolJobfairContent = Utils.findRequiredViewAsType(source, R.id.tv_school_jobfair_content, "field 'mTvSchoolJobfairContent'", TextView.class);
        target.mLLSchoolJobFairContent = Utils.findRequiredViewAsType(source, R.id.ll_school_jobfair_content, "field 'mLLSchoolJobFairContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchSchoolJobFairDetailFragment target = this.target;
        // A second unbind throws, because the first one sets the stored target to null before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSchoolJobfairTitle = null;
        target.mTvSchoolJobfairTime = null;
        target.mTvSchoolName = null;
        target.mTvSchoolJobfairPlace = null;
        target.mTvSchoolJobfairContent = null;
        target.mLLSchoolJobFairContent = null;
    }
}
