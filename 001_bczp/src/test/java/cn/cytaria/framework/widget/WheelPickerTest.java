/*
 * Tests the framework's wheel picker dialogs the way the resume and job-intent screens use them.
 * Each test opens a dialog on a plain host activity, turns a wheel by whole rows, then confirms or
 * cancels, and checks what the listener received. Turning and settling both run the Robolectric
 * main looper on simulated time, so scrolls and snapping finish before any click.
 */
package cn.cytaria.framework.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.widget.picker.AppHourMinuteTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.WheelRecyclerView;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;
import testsupport.AppTestRunner;
import testsupport.FwSteps;

/**
 * The wheel pickers (widget.picker) as the resume and job-intent screens open them: a wheel turned
 * by some rows, then confirmed.
 */
@RunWith(AppTestRunner.class)
public class WheelPickerTest {

    /** Turns the wheel by whole rows (negative: up) and lets it come to rest. */
    private static void turn(WheelRecyclerView wheel, int rows) {
        // Moves by whole rows so the wheel rests on a row: two rows scroll twice the item height,
        // and a negative count scrolls up.
        wheel.smoothScrollBy(0, rows * wheel.getItemHeight());
        // Two simulated seconds let the smooth scroll and its snap to a row finish, so confirm
        // reads the row it came to rest on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void settle() {
        // Half a simulated second lets a just-shown dialog scroll its wheel to the starting value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void salaryWheelStartsOnTheCurrentValueAndReturnsTheTurnedOne() {
        Activity activity = FwSteps.host();
        List<DataInfo> picked = new ArrayList<>();
        AppWheelPickerDialog dialog = new AppWheelPickerDialog(activity);
        // The current value has id "4", so turning two rows down should land on id "6".
        dialog.setDataInfo(new DataInfo("4", "3000-5000"));
        dialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoSalary());
        dialog.setOnDataInfoSelectListener(picked::add);
        dialog.showCustom();
        settle();

        turn(dialog.findViewById(R.id.wheel_recycler_view), 2);
        dialog.findViewById(R.id.tv_confirm).performClick();

        // One confirm must give exactly one callback.
        assertEquals(1, picked.size());
        assertEquals("6", picked.get(0).getId());
        assertEquals("7000-10000", picked.get(0).getName());
        // Confirming also closes the dialog.
        assertFalse(dialog.isShown());
    }

    @Test
    public void anUnknownCurrentValueStartsOnTheFirstAndCancelReturnsNothing() {
        Activity activity = FwSteps.host();
        List<DataInfo> picked = new ArrayList<>();
        AppWheelPickerDialog dialog = new AppWheelPickerDialog(activity);
        // Id "99" is not in the salary list, so the wheel is expected to start on the first entry.
        dialog.setDataInfo(new DataInfo("99", "?"));
        dialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoSalary());
        dialog.setOnDataInfoSelectListener(picked::add);
        dialog.showCustom();
        settle();

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(0, picked.size());
        // Reopened and confirmed without turning, the wheel returns the first entry, while the
        // cancel before it returned nothing.
        dialog.showCustom();
        settle();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("面议", picked.get(0).getName());
    }

    @Test
    public void yearMonthWheelsKeepTheMonthInsideTheRange() {
        Activity activity = FwSteps.host();
        List<String> picked = new ArrayList<>();
        AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(activity)
                .setMinDateString("2018/03")
                .setMaxDateString("2020/06")
                .setSelectDateString("2019/05")
                .setMODE(AppTimeWheelPickerMode.NOW)
                .setOnTimeInfoSelectListener(picked::add);
        dialog.showCustom();
        settle();
        WheelRecyclerView years = dialog.findViewById(R.id.year_wheel_recycler_view);

        // From 2019 one row up gives 2018, and month 05 stays because it is not before 2018/03.
        turn(years, -1);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("2018/05", picked.get(0));

        dialog.showCustom();
        settle();
        // Reopening starts on the last confirmed year, 2018, and two rows down reach 2020, where
        // 05 is not after the 06 limit.
        turn(years, 2);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("2020/05", picked.get(1));

        dialog.showCustom();
        settle();
        // One row past the maximum year reaches the extra entry that NOW mode adds, which returns
        // its own text instead of a date.
        turn(years, 1);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("至今", picked.get(2));
    }

    @Test
    public void hourMinuteWheelsReturnTheMinuteShownAtTheFirstHour() {
        Activity activity = FwSteps.host();
        List<String> picked = new ArrayList<>();
        AppHourMinuteTimeWheelPickerDialog dialog = new AppHourMinuteTimeWheelPickerDialog(activity);
        dialog.setSelectDateString("01:30");
        dialog.setOnTimeInfoSelectListener(picked::add);
        // The setters come first, then build, then the dialog is shown.
        dialog.build();
        dialog.showCustom();
        settle();

        // This dialog reuses the year and month wheel ids for hours and minutes. One row up moves
        // the hour from 01 to 00.
        turn(dialog.findViewById(R.id.year_wheel_recycler_view), -1);
        // Sixty rows up from minute 30 overshoot the top, so the wheel stops on the first minute
        // that hour 00 offers, which the test expects to be 01.
        turn(dialog.findViewById(R.id.month_wheel_recycler_view), -60);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("00:01", picked.get(0));
    }
}
