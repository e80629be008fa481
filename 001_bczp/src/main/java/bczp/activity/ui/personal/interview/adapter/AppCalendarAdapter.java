/*
 * Draws each day cell of the calendar widget. Callers set the schedule list and the time text, and
 * each bind method reads both when it styles a cell. Every bind method runs the same three steps
 * in order. First it shows a dot when any schedule's timestamp falls on the cell's year, month and
 * day. Then it puts a label under the number. Last it styles the number: dates in the checked list
 * get the default checked background, while the rest get the today background and a colour that
 * depends on whether the date is before today.
 */
package bczp.activity.ui.personal.interview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.personal.interview.data.ResumeInterviewSchedule;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.necer.painter.CalendarAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class AppCalendarAdapter extends CalendarAdapter {

    /**
     * Text shown under a checked date. When it is empty, that label is hidden instead, so callers
     * must set it before the calendar rebinds.
     */
    public String mTime = "";

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * Dates with interviews. A null or empty list skips the matching loop in every bind method and
     * hides all dots.
     */
    ArrayList<ResumeInterviewSchedule> mResumeInterviewScheduleArrayList;

    public ArrayList<ResumeInterviewSchedule> getResumeInterviewScheduleArrayList() {
        return mResumeInterviewScheduleArrayList;
    }

    public void setResumeInterviewScheduleArrayList(ArrayList<ResumeInterviewSchedule> mResumeInterviewScheduleArrayList) {
        this.mResumeInterviewScheduleArrayList = mResumeInterviewScheduleArrayList;
    }

    @Override
    public View getCalendarItemView(Context context) {
        // Inflated with a null parent, so the root element's layout_ attributes are not applied at
        // inflation time.
        return LayoutInflater.from(context).inflate(R.layout.app_calendar_item, null);
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> cksList) {
        final TextView mCircle = (TextView) view.findViewById(R.id.tv_circle);
        // Linear scan per cell that stops at the first schedule whose timestamp has the same year,
        // month and day as the cell. For example, a timestamp on day 15 of month 3 lights only the
        // cell for that date. The time of day is ignored.
        if (!AppCollectionHelper.isEmpty(mResumeInterviewScheduleArrayList)) {
            boolean isHas = false;
            for (ResumeInterviewSchedule item : mResumeInterviewScheduleArrayList) {
                int year = AppTimeHelper.getYear(item.getTimeStamp());
                int month = AppTimeHelper.getMonth(item.getTimeStamp());
                int day = AppTimeHelper.getDayOfMonth(item.getTimeStamp());
                if (year == localDate.getYear() && month == localDate.getMonthOfYear() && day == localDate.getDayOfMonth()) {
                    isHas = true;
                    break;
                }
            }
            if (isHas) {
                mCircle.setVisibility(View.VISIBLE);
                mCircle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                mCircle.setVisibility(View.INVISIBLE);
            }
        } else {
            mCircle.setVisibility(View.INVISIBLE);
        }
        TextView lunarTv = (TextView) view.findViewById(R.id.tv_lunar);
        TextView solarTv = (TextView) view.findViewById(R.id.tv_item);//公历
        // Today's cell always shows this fixed text instead of its day number.
        solarTv.setText("今");
        // A checked today gets white text, the default checked background and, when set, the time
        // label. Unlike the other two bind methods, this branch does not hide the schedule dot.
        if (cksList.contains(localDate)) {
            solarTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_color_white));
            solarTv.setBackgroundResource(R.drawable.n_bg_checked_default);
            if (!AppTextHelper.isEmpty(mTime)) {
                lunarTv.setText(mTime);
                lunarTv.setVisibility(View.VISIBLE);
                lunarTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                lunarTv.setVisibility(View.INVISIBLE);
            }
        } else {
            // An unchecked today keeps the label hidden and uses the today background with
            // primary-colour text.
            lunarTv.setVisibility(View.INVISIBLE);
            solarTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            solarTv.setBackgroundResource(R.drawable.n_bg_checked_today);
        }
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> cksList) {
        final TextView mCircle = (TextView) view.findViewById(R.id.tv_circle);
        // Same dot matching as for today's cell, repeated here for days in the displayed month.
        if (!AppCollectionHelper.isEmpty(mResumeInterviewScheduleArrayList)) {
            boolean isHas = false;
            for (ResumeInterviewSchedule item : mResumeInterviewScheduleArrayList) {
                int year = AppTimeHelper.getYear(item.getTimeStamp());
                int month = AppTimeHelper.getMonth(item.getTimeStamp());
                int day = AppTimeHelper.getDayOfMonth(item.getTimeStamp());
                if (year == localDate.getYear() && month == localDate.getMonthOfYear() && day == localDate.getDayOfMonth()) {
                    isHas = true;
                    break;
                }
            }
            if (isHas) {
                mCircle.setVisibility(View.VISIBLE);
                mCircle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                mCircle.setVisibility(View.INVISIBLE);
            }
        } else {
            mCircle.setVisibility(View.INVISIBLE);
        }
        TextView mLunar = (TextView) view.findViewById(R.id.tv_lunar);
        // The label colour is reset on every bind. A recycled cell may have been given the primary
        // colour by the checked branch below.
        mLunar.setTextColor(Color.parseColor("#B9B9B9"));
        // Only the first day of a month shows the formatted month under its number. Every other
        // day hides the label unless the checked branch below shows the time.
        if (localDate.getDayOfMonth() == 1) {
            mLunar.setVisibility(View.VISIBLE);
            mLunar.setText(AppTimeHelper.formatMonth(localDate.getMonthOfYear()));
        } else {
            mLunar.setVisibility(View.INVISIBLE);
        }
        //当前月的日期
        TextView mSolar = (TextView) view.findViewById(R.id.tv_item);
        mSolar.setText(String.valueOf(localDate.getDayOfMonth()));
        if (cksList.contains(localDate)) {
            // A checked day always hides its dot, even when it has an interview, and may show the
            // time label in the dot's place.
            mCircle.setVisibility(View.INVISIBLE);
            mSolar.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
            mSolar.setBackgroundResource(R.drawable.n_bg_checked_default);
            if (!AppTextHelper.isEmpty(mTime)) {
                mLunar.setText(mTime);
                mLunar.setVisibility(View.VISIBLE);
                mLunar.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                mLunar.setVisibility(View.INVISIBLE);
            }
        } else {
            // Three rules in turn give color_333333 to today and later dates: a later year; the
            // same year and a later month; or the same year and month on or after today's day.
            // Anything else falls to the fixed light colour. For example, if today is the 10th of
            // month 5 in the current year, the 10th of month 5 is dark and the 9th is light.
            if (localDate.getYear() > AppTimeHelper.getNowYear()) {
                mSolar.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else if (localDate.getYear() == AppTimeHelper.getNowYear()
                && localDate.getMonthOfYear() > AppTimeHelper.getMonth(AppTimeHelper.getNowMills())) {
                mSolar.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else if (localDate.getYear() == AppTimeHelper.getNowYear()
                && localDate.getMonthOfYear() == AppTimeHelper.getMonth(AppTimeHelper.getNowMills())
                && localDate.getDayOfMonth() >= AppTimeHelper.getDayOfMonth(AppTimeHelper.getNowMills())) {
                mSolar.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else {
                mSolar.setTextColor(Color.parseColor("#B9B9B9"));
            }
            // Unchecked days share the today background drawable, whether they fall before or
            // after today.
            mSolar.setBackgroundResource(R.drawable.n_bg_checked_today);
        }
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> cksList) {

        // Cells from the neighbouring months, drawn with the same dot, label and colour rules as
        // the current month. A neighbouring-month day after today is therefore still dark.
        final TextView mCircle = (TextView) view.findViewById(R.id.tv_circle);
        if (!AppCollectionHelper.isEmpty(mResumeInterviewScheduleArrayList)) {
            boolean isHas = false;
            for (ResumeInterviewSchedule item : mResumeInterviewScheduleArrayList) {
                int year = AppTimeHelper.getYear(item.getTimeStamp());
                int month = AppTimeHelper.getMonth(item.getTimeStamp());
                int day = AppTimeHelper.getDayOfMonth(item.getTimeStamp());
                if (year == localDate.getYear() && month == localDate.getMonthOfYear() && day == localDate.getDayOfMonth()) {
                    isHas = true;
                    break;
                }
            }
            if (isHas) {
                mCircle.setVisibility(View.VISIBLE);
                mCircle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                mCircle.setVisibility(View.INVISIBLE);
            }
        } else {
            mCircle.setVisibility(View.INVISIBLE);
        }
        TextView lunarTv = (TextView) view.findViewById(R.id.tv_lunar);
        lunarTv.setTextColor(Color.parseColor("#B9B9B9"));
        if (localDate.getDayOfMonth() == 1) {
            lunarTv.setVisibility(View.VISIBLE);
            lunarTv.setText(AppTimeHelper.formatMonth(localDate.getMonthOfYear()));
        } else {
            lunarTv.setVisibility(View.INVISIBLE);
        }
        TextView solarTv = (TextView) view.findViewById(R.id.tv_item);

        solarTv.setText(String.valueOf(localDate.getDayOfMonth()));
        // The checked branch again hides the dot and may replace the month label with the time
        // text.
        if (cksList.contains(localDate)) {
            mCircle.setVisibility(View.INVISIBLE);
            solarTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
            solarTv.setBackgroundResource(R.drawable.n_bg_checked_default);
            if (!AppTextHelper.isEmpty(mTime)) {
                lunarTv.setText(mTime);
                lunarTv.setVisibility(View.VISIBLE);
                lunarTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
            } else {
                lunarTv.setVisibility(View.INVISIBLE);
            }
        } else {
            if (localDate.getYear() > AppTimeHelper.getNowYear()) {
                solarTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else if (localDate.getYear() == AppTimeHelper.getNowYear()
                && localDate.getMonthOfYear() > AppTimeHelper.getMonth(AppTimeHelper.getNowMills())) {
                solarTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else if (localDate.getYear() == AppTimeHelper.getNowYear()
                && localDate.getMonthOfYear() == AppTimeHelper.getMonth(AppTimeHelper.getNowMills())
                && localDate.getDayOfMonth() >= AppTimeHelper.getDayOfMonth(AppTimeHelper.getNowMills())) {
                solarTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
            } else {
                solarTv.setTextColor(Color.parseColor("#B9B9B9"));
            }
            solarTv.setBackgroundResource(R.drawable.n_bg_checked_today);

        }

    }
}
