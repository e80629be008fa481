// Stand-in for NCalendar (com.necer), which no registry serves:
// how days get checked: one day checked from the start, or one day only once tapped.
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED
}
