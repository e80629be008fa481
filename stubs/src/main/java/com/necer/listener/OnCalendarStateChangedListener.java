// Stand-in for NCalendar (com.necer), which no registry serves:
// told when the calendar switches between month and week.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
