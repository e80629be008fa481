// Stand-in for NCalendar (com.necer), which no registry serves: a grid of day cells, Monday
// first, for one month (six weeks) or one week. Cells come from the CalendarAdapter and are bound
// as today, a day of the shown month or week, or a day outside it. A tap checks a day within the
// date interval; a horizontal swipe turns to the next or previous month or week.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class BaseCalendar extends LinearLayout {

    private CalendarAdapter mAdapter;
    private CalendarState mState = CalendarState.MONTH;
    private CheckModel mCheckModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private boolean mDefaultCheckedFirstDate = true;
    private LocalDate mStartDate = new LocalDate(1901, 2, 1);
    private LocalDate mEndDate = new LocalDate(2099, 12, 31);
    /** A day of the shown page. */
    private LocalDate mPageDate = new LocalDate();
    private final List<LocalDate> mCheckedDates = new ArrayList<>();
    private OnCalendarChangedListener mOnCalendarChangedListener;
    private final GestureDetector mGestureDetector;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A fling turns the page at once, with no sliding pages, unlike NCalendar's
                // BaseCalendar, which is a ViewPager whose pages follow the finger.
                turnPage(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    void setCalendarAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
        rebuild();
    }

    void setCheckMode(CheckModel checkModel) {
        mCheckModel = checkModel;
        mCheckedDates.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            mCheckedDates.add(clamp(new LocalDate()));
        }
        notifyCalendar();
    }

    void setDefaultCheckedFirstDate(boolean defaultCheckedFirstDate) {
        mDefaultCheckedFirstDate = defaultCheckedFirstDate;
    }

    void setDateInterval(LocalDate startDate, LocalDate endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        mPageDate = clamp(mPageDate);
        notifyCalendar();
    }

    void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mOnCalendarChangedListener = listener;
    }

    CalendarState getCalendarState() {
        return mState;
    }

    void setCalendarState(CalendarState state) {
        mState = state;
        if (state == CalendarState.WEEK && !mCheckedDates.isEmpty()) {
            mPageDate = mCheckedDates.get(0);
        }
        rebuild();
    }

    private LocalDate clamp(LocalDate date) {
        return date.isBefore(mStartDate) ? mStartDate : date.isAfter(mEndDate) ? mEndDate : date;
    }

    private boolean inInterval(LocalDate date) {
        return !date.isBefore(mStartDate) && !date.isAfter(mEndDate);
    }

    private LocalDate firstShownDay() {
        LocalDate first = mState == CalendarState.MONTH ? mPageDate.withDayOfMonth(1) : mPageDate;
        return first.withDayOfWeek(DateTimeConstants.MONDAY);
    }

    private void turnPage(int direction) {
        LocalDate next = mState == CalendarState.MONTH ? mPageDate.plusMonths(direction) : mPageDate.plusWeeks(direction);
        LocalDate first = mState == CalendarState.MONTH ? next.withDayOfMonth(1) : next.withDayOfWeek(DateTimeConstants.MONDAY);
        LocalDate last = mState == CalendarState.MONTH ? next.dayOfMonth().withMaximumValue() : next.withDayOfWeek(DateTimeConstants.SUNDAY);
        if (last.isBefore(mStartDate) || first.isAfter(mEndDate)) {
            return;
        }
        mPageDate = next;
        if (mCheckModel == CheckModel.SINGLE_DEFAULT_CHECKED || mDefaultCheckedFirstDate) {
            mCheckedDates.clear();
            mCheckedDates.add(clamp(first));
        }
        rebuild();
        dispatchChange(DateChangeBehavior.PAGE);
    }

    private void onDayClick(LocalDate date) {
        if (!inInterval(date)) {
            return;
        }
        mCheckedDates.clear();
        mCheckedDates.add(date);
        if (mState == CalendarState.MONTH && date.getMonthOfYear() != mPageDate.getMonthOfYear()) {
            mPageDate = date;
            rebuild();
        } else {
            notifyCalendar();
        }
        dispatchChange(DateChangeBehavior.CLICK);
    }

    private void dispatchChange(DateChangeBehavior behavior) {
        if (mOnCalendarChangedListener != null) {
            LocalDate checked = mCheckedDates.isEmpty() ? null : mCheckedDates.get(0);
            mOnCalendarChangedListener.onCalendarChange(this, mPageDate.getYear(), mPageDate.getMonthOfYear(), checked, behavior);
        }
    }

    /** Makes the rows of cells for the shown page and binds them. */
    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int rows = mState == CalendarState.MONTH ? 6 : 1;
        LocalDate day = firstShownDay();
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                final LocalDate date = day;
                View cell = mAdapter.getCalendarItemView(getContext());
                cell.setTag(date);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(date);
                    }
                });
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day = day.plusDays(1);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        notifyCalendar();
    }

    /** Binds every cell again (after the adapter's data changed). */
    void notifyCalendar() {
        if (mAdapter == null) {
            return;
        }
        LocalDate today = new LocalDate();
        for (int r = 0; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                LocalDate date = (LocalDate) cell.getTag();
                boolean onPage = mState == CalendarState.WEEK || date.getMonthOfYear() == mPageDate.getMonthOfYear();
                if (!onPage || !inInterval(date)) {
                    mAdapter.onBindLastOrNextMonthView(cell, date, mCheckedDates);
                } else if (date.equals(today)) {
                    mAdapter.onBindToadyView(cell, date, mCheckedDates);
                } else {
                    mAdapter.onBindCurrentMonthOrWeekView(cell, date, mCheckedDates);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return false;
    }
}
