/*
 * Bottom sheet that lets the user pick an hour and a minute on two scrolling wheels, never earlier
 * than a minimum time, and reports the choice as "HH:mm" text and as numbers. The caller sets the
 * minimum, the 5-minute step and the initial selection, then must call build() before showing,
 * because build() parses the selection and initData() fills the hour and minute lists that
 * onCreate() hands to the adapters. getMinuteStringArray() derives the offered minutes from the
 * current hour position, so every change of hour rebuilds the minute wheel. Confirm reads both
 * current positions back through the same lists.
 */
package cn.cytaria.framework.widget.picker;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.widget.picker.adapter.AppTimeWheelRecyclerAdapter;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppHourMinuteTimeWheelPickerDialog extends BottomPopupView {

    private TextView mTvCancel;
    private TextView mTvConfirm;

    /**
     * When true the minute wheel offers only multiples of five (00, 05 … 55), 12 entries instead
     * of 60; it must be set before build().
     */
    private boolean mIsMin5;
    private OnTimeInfoSelectListener mOnTimeInfoSelectListener;
    private OnTimeInfoSelectListener1 mOnTimeInfoSelectListener1;

    private WheelRecyclerView mHourWheelRecyclerView;
    private WheelRecyclerView mMinuteWheelRecyclerView;
    private AppTimeWheelRecyclerAdapter mHourWheelRecyclerAdapter;
    private AppTimeWheelRecyclerAdapter mMinuteWheelRecyclerAdapter;

    private List<DataInfo> mHourDataInfos;
    private List<DataInfo> mMinuteDataInfos;

    /**
     * Index into mHourDataInfos, whose first entry is the minimum hour rather than hour 0.
     */
    private int mHourCurrentPosition;
    /**
     * Index into the list returned by getMinuteStringArray(), which may be a trimmed sub-list;
     * initData() first sets it as an index into the full list and onCreate() converts it.
     */
    private int mMinuteCurrentPosition;

    /**
     * Hour and minute parsed from the selection string by build(); they only seed the initial
     * positions.
     */
    private int mSelectHour;
    private int mSelectMinute;

    private LinearLayoutManager mHourLinearLayoutManager;
    private LinearLayoutManager mMinuteLinearLayoutManager;

    private String mMinDateString;
    private String mSelectDateString;

    /**
     * Earliest selectable hour and minute, 0 until setMinDateString() parses a value.
     */
    private int mMinHour = 0;
    private int mMinMinute = 0;

    public AppHourMinuteTimeWheelPickerDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_wheel_time_picker_ym_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mHourWheelRecyclerView = findViewById(R.id.year_wheel_recycler_view);
        mHourLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mHourWheelRecyclerView.setLayoutManager(mHourLinearLayoutManager);
        mHourWheelRecyclerAdapter = new AppTimeWheelRecyclerAdapter(mHourDataInfos);
        mHourWheelRecyclerView.setAdapter(mHourWheelRecyclerAdapter);
        mHourWheelRecyclerAdapter.setSelectPosition(mHourCurrentPosition);
        mHourWheelRecyclerView.scrollToPosition(mHourCurrentPosition);
        mHourWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener() {
            @Override
            public void scrollChanged(int newState) {
                // Only act once scrolling settles, so the minute wheel is rebuilt once per hour
                // change rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The minute name is captured before the hour position moves, because
                    // getMinuteStringArray() depends on mHourCurrentPosition and would otherwise
                    // return the list for the new hour.
                    List<DataInfo> oldMinutes = getMinuteStringArray();
                    String minuteName = mMinuteCurrentPosition >= 0 && mMinuteCurrentPosition < oldMinutes.size() ? oldMinutes.get(mMinuteCurrentPosition).getName() : null;
                    // The first visible row is taken as the selected hour.
                    mHourCurrentPosition = mHourLinearLayoutManager.findFirstVisibleItemPosition();
                    mHourWheelRecyclerAdapter.setSelectPosition(mHourCurrentPosition);
                    mHourWheelRecyclerAdapter.notifyDataSetChanged();
                    if (mMinHour >= 0 && mMinMinute >= 0) {
                        // Rebuild the minute wheel for the new hour and keep the same minute if it
                        // is still offered. With a minimum of 08:30, moving from 09 with 40
                        // selected to 08 shrinks the list to 31…59, so 40 moves from index 40 to
                        // 9; a minute no longer offered, such as 20, falls back to index 0, the
                        // first allowed minute.
                        List<DataInfo> shownMinutes = getMinuteStringArray();
                        mMinuteWheelRecyclerAdapter.setData(shownMinutes);
                        mMinuteCurrentPosition = indexOfMinute(shownMinutes, minuteName);
                        mMinuteWheelRecyclerAdapter.setSelectPosition(mMinuteCurrentPosition);
                        mMinuteWheelRecyclerAdapter.notifyDataSetChanged();
                        mMinuteWheelRecyclerView.scrollToPosition(mMinuteCurrentPosition);
                    }
                }
            }
        });
        LayoutAnimationController hourAnimationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);
        mHourWheelRecyclerView.setLayoutAnimation(hourAnimationController);
        mHourWheelRecyclerView.scheduleLayoutAnimation();


        mMinuteWheelRecyclerView = findViewById(R.id.month_wheel_recycler_view);
        mMinuteLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mMinuteWheelRecyclerView.setLayoutManager(mMinuteLinearLayoutManager);
        List<DataInfo> minutes = getMinuteStringArray();
        // mMinuteCurrentPosition still indexes the full list from initData(), so that minute is
        // looked up by name in the possibly trimmed list. For a minimum of 08:30 and a selection
        // of 08:45 without the 5-minute step, index 45 in the full list becomes 14 in the list
        // starting at 31.
        mMinuteCurrentPosition = indexOfMinute(minutes, mMinuteDataInfos.get(mMinuteCurrentPosition).getName());
        mMinuteWheelRecyclerAdapter = new AppTimeWheelRecyclerAdapter(minutes);
        mMinuteWheelRecyclerAdapter.setSelectPosition(mMinuteCurrentPosition);
        mMinuteWheelRecyclerView.setAdapter(mMinuteWheelRecyclerAdapter);
        mMinuteWheelRecyclerView.scrollToPosition(mMinuteCurrentPosition);
        mMinuteWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener() {
            @Override
            public void scrollChanged(int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // As with hours, the first visible row becomes the selected minute; the index
                    // is into the current, possibly trimmed, list.
                    mMinuteCurrentPosition = mMinuteLinearLayoutManager.findFirstVisibleItemPosition();
                    mMinuteWheelRecyclerAdapter.setSelectPosition(mMinuteCurrentPosition);
                    mMinuteWheelRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mMinuteWheelRecyclerView.setLayoutAnimation(layoutAnimationController);
        mMinuteWheelRecyclerView.scheduleLayoutAnimation();


        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners may be set, and both are called. Minutes are read through
                // getMinuteStringArray() because the position indexes the trimmed list at the
                // minimum hour.
                if (mOnTimeInfoSelectListener != null) {
                    mOnTimeInfoSelectListener.onTimeInfoSelect(String.format("%s:%s", mHourDataInfos.get(mHourCurrentPosition).getName(), getMinuteStringArray().get(mMinuteCurrentPosition).getName()));
                }
                if (mOnTimeInfoSelectListener1 != null) {
                    String hour = mHourDataInfos.get(mHourCurrentPosition).getName();
                    String min = getMinuteStringArray().get(mMinuteCurrentPosition).getName();
                    // A listener1 returning false keeps the dialog open; with no listener1 set the
                    // dialog always closes.
                    if (mOnTimeInfoSelectListener1.onTimeInfoSelect(Integer.parseInt(hour), Integer.parseInt(min), String.format("%s:%s", hour, min))) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });


        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    /**
     * Stored only; it is parsed by build(), so it must be set before that call.
     */
    public void setSelectDateString(String selectDateString) {
        this.mSelectDateString = selectDateString;
    }

    public void setMinDateString(String minDateString) {
        this.mMinDateString = minDateString;
        // Only the hour and minute of the parsed value are kept; when parsing yields null the
        // current time becomes the minimum. Must be called before build(), since initData() reads
        // the result.
        Date date = AppTimeHelper.string2Date(minDateString, new SimpleDateFormat("HH:mm"));
        if (date == null) {
            date = AppTimeHelper.getNowDate();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mMinHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinMinute = calendar.get(Calendar.MINUTE);
    }

    public void setMin5(boolean min5) {
        this.mIsMin5 = min5;
    }

    /**
     * Must run after the minimum, step and selection are set and before the dialog is shown, since
     * onCreate() reads the lists built here. A selection that parses to null falls back to the
     * current time.
     */
    public AppHourMinuteTimeWheelPickerDialog build() {
        Date date = AppTimeHelper.string2Date(mSelectDateString, new SimpleDateFormat("HH:mm"));
        if (date == null) {
            date = AppTimeHelper.getNowDate();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mSelectHour = calendar.get(Calendar.HOUR_OF_DAY);
        mSelectMinute = calendar.get(Calendar.MINUTE);

        initData();
        return this;
    }

    private void initData() {
        mHourDataInfos = new ArrayList<>();
        // The hour list starts at the minimum hour, so positions are offset by it. A minimum of
        // 08:30 and a selection of 10:15 give position 2. A selected hour earlier than the
        // minimum falls back to the minimum hour.
        mHourCurrentPosition = Math.max(mSelectHour - mMinHour, 0);
        // Hours below the minimum are left out, so a minimum of 08 gives 08…23, 16 entries.
        for (int i = 0; i < 24; i++) {
            if (i >= mMinHour) {
                mHourDataInfos.add(new DataInfo(getFull0(i), getFull0(i)));
            }
        }
        mMinuteDataInfos = new ArrayList<>();
        if (mIsMin5) {
            // Integer division picks the step at or below the selected minute: 47 / 5 = 9, the
            // entry for 45.
            mMinuteCurrentPosition = mSelectMinute / 5;
            for (int i = 0; i < 12; i++) {
                mMinuteDataInfos.add(new DataInfo(String.valueOf(i), getFull0(i * 5)));
            }
        } else {
            mMinuteCurrentPosition = mSelectMinute;
            for (int i = 0; i < 60; i++) {
                mMinuteDataInfos.add(new DataInfo(String.valueOf(i), getFull0(i)));
            }
        }
    }

    /**
     * Returns the full minute list, or at the minimum hour a view of it starting just after the
     * minimum minute. With a minimum of 08:30 the start index is 31, or 30 / 5 + 1 = 7 (the entry
     * for 35) with the 5-minute step. The sub-list is a view over mMinuteDataInfos.
     */
    public List<DataInfo> getMinuteStringArray() {
        if (mMinHour >= 0 && mMinMinute >= 0) {
            String hour = mHourDataInfos.get(mHourCurrentPosition).getName();
            // At the minimum hour only the minutes after the minimum minute are offered
            if (mMinHour == Integer.parseInt(hour)) {
                int minute;
                if (mIsMin5) {
                    minute = mMinMinute / 5 + 1;
                } else {
                    minute = mMinMinute + 1;
                }
                return mMinuteDataInfos.subList(minute, mMinuteDataInfos.size());
            } else {
                return mMinuteDataInfos;
            }
        } else {
            return mMinuteDataInfos;
        }
    }

    /**
     * Zero-pads to two digits: 7 gives "07", 12 gives "12".
     */
    private String getFull0(int num) {
        return num > 9 ? String.valueOf(num) : "0" + num;
    }

    /**
     * Linear search by name; returns 0 when the name is null or absent, so a lost minute snaps to
     * the first offered entry.
     */
    private int indexOfMinute(List<DataInfo> minutes, String name) {
        for (int i = 0; i < minutes.size(); i++) {
            if (minutes.get(i).getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }


    public void setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener) {
        this.mOnTimeInfoSelectListener = onTimeInfoSelectListener;
    }

    public void setOnTimeInfoSelectListener1(OnTimeInfoSelectListener1 onTimeInfoSelectListener) {
        this.mOnTimeInfoSelectListener1 = onTimeInfoSelectListener;
    }

    public interface OnTimeInfoSelectListener {
        void onTimeInfoSelect(String timeInfo);
    }

    /**
     * Returning true lets the dialog dismiss itself; hour and min are the parsed integers of the
     * confirmed labels.
     */
    public interface OnTimeInfoSelectListener1 {
        boolean onTimeInfoSelect(int hour, int min, String timeInfo);
    }

    /**
     * Wraps this view in an XPopup popup and shows it; build() must have been called first.
     */
    public void showCustom() {
        new XPopup.Builder(getActivity())
                .asCustom(this)
                .show();
    }
}
