// Stand-in for NCalendar (com.necer), which no registry serves:
// what changed the calendar: a tap on a day, a page turn, or a call from the app.
package com.necer.enumeration;

public enum DateChangeBehavior {
    CLICK,
    PAGE,
    API
}
