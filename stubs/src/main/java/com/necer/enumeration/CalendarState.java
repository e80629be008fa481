// Stand-in for NCalendar (com.necer), which no registry serves:
// whether the calendar shows a month or a week.
package com.necer.enumeration;

public enum CalendarState {
    MONTH,
    WEEK
}
