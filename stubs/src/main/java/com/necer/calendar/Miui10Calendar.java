// Stand-in for NCalendar (com.necer), which no registry serves: the calendar the app places in
// its layout, switching between a month and a week (toMonth/toWeek), with its day grid in a
// BaseCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

public class Miui10Calendar extends FrameLayout {

    private final BaseCalendar mCalendar;
    private OnCalendarStateChangedListener mStateListener;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCalendar = new BaseCalendar(context);
        addView(mCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        mCalendar.setCalendarAdapter(calendarAdapter);
    }

    public void setCheckMode(CheckModel checkModel) {
        mCalendar.setCheckMode(checkModel);
    }

    public void setDefaultCheckedFirstDate(boolean isDefaultCheckedFirstDate) {
        mCalendar.setDefaultCheckedFirstDate(isDefaultCheckedFirstDate);
    }

    /** Only days from startFormatDate to endFormatDate (yyyy-MM-dd) can be checked. */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        mCalendar.setDateInterval(LocalDate.parse(startFormatDate), LocalDate.parse(endFormatDate));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mCalendar.setOnCalendarChangedListener(listener);
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mStateListener = listener;
    }

    public CalendarState getCalendarState() {
        return mCalendar.getCalendarState();
    }

    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    /**
     * The view switches only through toWeek and toMonth, at once and with no drag, unlike
     * NCalendar's Miui10Calendar, which folds between month and week as the view below it is
     * dragged.
     */
    private void setState(CalendarState state) {
        if (mCalendar.getCalendarState() == state) {
            return;
        }
        mCalendar.setCalendarState(state);
        if (mStateListener != null) {
            mStateListener.onCalendarStateChange(state);
        }
    }

    public void notifyCalendar() {
        mCalendar.notifyCalendar();
    }
}
