/*
 * Binds the schedule fragment's calendar and expand-button views from its inflated layout, then
 * clears them on unbind so the fragment keeps no stale view references.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;

public class InterviewNoticeScheduleFragment_ViewBinding implements Unbinder {
    private InterviewNoticeScheduleFragment target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing from the source
     * view or the view has another type.
     */
    public InterviewNoticeScheduleFragment_ViewBinding(InterviewNoticeScheduleFragment target, View source) {
        this.target = target;


        target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
        target.mLLActionExpand = Utils.findRequiredViewAsType(source, R.id.ll_action_expand, "field 'mLLActionExpand'", ImageView.class);

    }

    @Override
    public void unbind() {
        InterviewNoticeScheduleFragment target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mMiui10Calendar = null;
        target.mLLActionExpand = null;

    }
}
