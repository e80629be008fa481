/*
 * A three-wheel year, month and day date picker. Callers set the upper and lower bounds and the
 * selected date as "yyyy/MM/dd" strings, then call build(). build() turns those into a year list
 * and month and day lists trimmed to the bounds, and wires each list to its wheel through an
 * adapter and a scroll listener. When a wheel stops scrolling, its first visible item becomes the
 * selection and every wheel below it is rebuilt. A "year/month/day" string made from the item
 * names is then sent to the listener. The wheels share the selection fields, the current positions
 * and the list fields, which the getXxxStringArray methods both return and overwrite.
 */
package cn.cytaria.framework.widget.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.widget.picker.WheelRecyclerView;
import cn.cytaria.framework.widget.picker.adapter.AppTimeWheelRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ResumeSearcherYMDTimeFilterView extends FrameLayout
{
    private WheelRecyclerView mYearWheelRecyclerView;
    private LinearLayoutManager mYearLinearLayoutManager;
    private WheelRecyclerView mMonthWheelRecyclerView;
    private LinearLayoutManager mMonthLinearLayoutManager;
    private WheelRecyclerView mDayWheelRecyclerView;
    private LinearLayoutManager mDayLinearLayoutManager;
    private OnTimeInfoSelectListener mOnTimeInfoSelectListener;

    private AppTimeWheelRecyclerAdapter mYearWheelRecyclerAdapter;
    private AppTimeWheelRecyclerAdapter mMonthWheelRecyclerAdapter;
    private AppTimeWheelRecyclerAdapter mDayWheelRecyclerAdapter;

    /**
     * Full month and day lists from the provider; the month and day wheels show subList views of
     * these, indexed so that month 0 and day 1 sit at index 0.
     */
    List<DataInfo> mMonthStringList;
    List<DataInfo> mDayStringList;

    /**
     * Index of the selected item in each wheel's current list; getYearStringArray,
     * getMonthStringArray and getDayStringArray recompute these as a side effect.
     */
    private int mYearCurrentPosition;
    private int mMonthCurrentPosition;
    private int mDayCurrentPosition;


    /**
     * Bounds kept as Calendar fields, so months are zero-based (0 is January) while days start at
     * 1.
     */
    private int mMaxYear;
    private int mMaxMonth;
    private int mMaxDay;
    Date mMaxDate;
    private int mMinYear;
    private int mMinMonth;
    private int mMinDay;
    /**
     * Selected date in the same zero-based-month form; getSelectMonth returns it unchanged.
     */
    private int mSelectYear;
    private int mSelectMonth;
    private int mSelectDay;
    private String mSelectDateString;

    private List<DataInfo> mYearDataInfos;
    private List<DataInfo> mMonthDataInfos;
    private List<DataInfo> mDayDataInfos;

    public ResumeSearcherYMDTimeFilterView(@NonNull Context context)
    {
        this(context, null);
    }

    public ResumeSearcherYMDTimeFilterView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ResumeSearcherYMDTimeFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();

        initData();
    }

    /**
     * The layout is inflated with no parent, so its root's layout_ attributes are ignored, and
     * addView gives it FrameLayout default parameters. Each wheel gets its own vertical manager,
     * because the scroll listeners read findFirstVisibleItemPosition from it.
     */
    private void initView()
    {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.resume_searcher_ymd_time_filter_view, null);
        mYearWheelRecyclerView = contentView.findViewById(R.id.year_wheel_recycler_view);//年月日
        mYearLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mYearWheelRecyclerView.setLayoutManager(mYearLinearLayoutManager);
        mMonthWheelRecyclerView = contentView.findViewById(R.id.month_wheel_recycler_view);
        mMonthLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mMonthWheelRecyclerView.setLayoutManager(mMonthLinearLayoutManager);
        mDayWheelRecyclerView = contentView.findViewById(R.id.day_wheel_recycler_view);
        mDayLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mDayWheelRecyclerView.setLayoutManager(mDayLinearLayoutManager);
        addView(contentView);
    }


    private void initData()
    {
        mMonthStringList = ResumeInfoDataProvider.getMonths();
        mDayStringList = ResumeInfoDataProvider.getDays();
    }


    /**
     * Must run before build(), which reads mMaxYear, mMaxMonth and mMaxDay and falls back to
     * mMaxDate when no selection parses. An unparseable string sets the bound to the current date.
     */
    public void setMaxDateString(String dateString)
    {
        mMaxDate = AppTimeHelper.string2Date(dateString, new SimpleDateFormat("yyyy/MM/dd"));
        if (mMaxDate == null)
        {
            mMaxDate = AppTimeHelper.getNowDate();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mMaxDate);
        mMaxYear = calendar.get(Calendar.YEAR);
        mMaxMonth = calendar.get(Calendar.MONTH);
        mMaxDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * An unparseable string sets the lower bound to January 1st, sixty years before the current
     * year; the month is set to 0 because Calendar months are zero-based.
     */
    public void setMinDateString(String dateString)
    {
       Date date = AppTimeHelper.string2Date(dateString, new SimpleDateFormat("yyyy/MM/dd"));
        if (date == null)
        {
            Date nowDate = AppTimeHelper.getNowDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            mMinYear = calendar.get(Calendar.YEAR) - 60;
            mMinMonth = 0;
            mMinDay = 1;
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mMinYear = calendar.get(Calendar.YEAR);
        mMinMonth = calendar.get(Calendar.MONTH);
        mMinDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Only stored; it takes effect on the next build(). Afterwards the scroll listeners overwrite
     * it with the composed name string.
     */
    public void setSelectDateString(String selectDateString)
    {
        mSelectDateString = selectDateString;
    }

    public String getSelectDateString()
    {
        return mSelectDateString;
    }

    public int getSelectYear()
    {
        return mSelectYear;
    }

    public int getSelectMonth()
    {
        return mSelectMonth;
    }

    public int getSelectDay()
    {
        return mSelectDay;
    }

    /**
     * Requires both bounds to be set first. It derives the selection from mSelectDateString, or
     * from mMaxDate when that string does not parse, and then rebuilds all three adapters and
     * listeners.
     */
    public void build()
    {
        Date date = AppTimeHelper.string2Date(mSelectDateString, new SimpleDateFormat("yyyy/MM/dd"));
        if (date == null)
        {
            date = mMaxDate;
            mSelectDateString = AppTimeHelper.date2String(date,new SimpleDateFormat("yyyy/MM/dd"));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mSelectYear = calendar.get(Calendar.YEAR);
        mSelectMonth = calendar.get(Calendar.MONTH);
        mSelectDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Only the year is clamped here. The month and day are matched by id inside
        // getMonthStringArray and getDayStringArray; for example, a selected year 10 below
        // mMinYear becomes mMinYear.
        if (mSelectYear <= mMinYear)
        {
            mSelectYear = mMinYear;
        }
        else if (mSelectYear >= mMaxYear)
        {
            mSelectYear = mMaxYear;
        }

        // Order matters: the month list depends on mSelectYear, and the day list depends on
        // mSelectYear and mSelectMonth.
        mYearDataInfos = getYearStringArray();
        mMonthDataInfos = getMonthStringArray();
        mDayDataInfos = getDayStringArray();

        //年月日设置初始化适配器等数据
        mYearWheelRecyclerAdapter = new AppTimeWheelRecyclerAdapter(mYearDataInfos);
        mYearWheelRecyclerAdapter.setSelectPosition(mYearCurrentPosition);
        mYearWheelRecyclerView.setAdapter(mYearWheelRecyclerAdapter);
        mYearWheelRecyclerView.scrollToPosition(mYearCurrentPosition);
        mYearWheelRecyclerAdapter.setRecyclerView(mYearWheelRecyclerView);
        // Scrolling the year wheel rebuilds both the month and the day wheels, because the allowed
        // months and days change at the bound years.
        mYearWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener()
        {
            @Override
            public void scrollChanged(int type)
            {
                if (type == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // The first visible item is taken as the selection. The year list holds one
                    // item per year starting at mMinYear, so position plus mMinYear is the year.
                    mYearCurrentPosition = mYearLinearLayoutManager.findFirstVisibleItemPosition();
                    mSelectYear = mMinYear + mYearCurrentPosition;
                    mYearWheelRecyclerAdapter.setSelectPosition(mYearCurrentPosition);
                    mYearWheelRecyclerAdapter.notifyDataSetChanged();
                    // getMonthStringArray reassigns mMonthDataInfos and mMonthCurrentPosition, so
                    // the next lines read the new list. It also keeps the old mSelectMonth if that
                    // month is still present.
                    mMonthWheelRecyclerAdapter.setData(getMonthStringArray());
                    mMonthWheelRecyclerAdapter.setSelectPosition(mMonthCurrentPosition);
                    mSelectMonth = Integer.parseInt(mMonthDataInfos.get(mMonthCurrentPosition).getId());
                    mMonthWheelRecyclerAdapter.notifyDataSetChanged();
                    mMonthWheelRecyclerView.scrollToPosition(mMonthCurrentPosition);

                    mDayWheelRecyclerAdapter.setData(getDayStringArray());
                    mDayWheelRecyclerAdapter.setSelectPosition(mDayCurrentPosition);
                    mSelectDay = Integer.parseInt(mDayDataInfos.get(mDayCurrentPosition).getId());
                    mDayWheelRecyclerAdapter.notifyDataSetChanged();
                    mDayWheelRecyclerView.scrollToPosition(mDayCurrentPosition);
                    // The string is built from item names, not ids, so its exact form depends on
                    // the names the provider gives.
                    mSelectDateString = String.format("%s/%s/%s",
                            mYearDataInfos.get(mYearCurrentPosition).getName(),
                            mMonthDataInfos.get(mMonthCurrentPosition).getName(),
                            mDayDataInfos.get(mDayCurrentPosition).getName());

                    if (mOnTimeInfoSelectListener != null)
                    {
                        mOnTimeInfoSelectListener.onTimeInfoSelect(mSelectDateString);
                    }
                }
            }
        });
        // The adapter is notified again so the from-bottom layout animation replays when build()
        // runs.
        LayoutAnimationController yearControllerFromBottom = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mYearWheelRecyclerView.setLayoutAnimation(yearControllerFromBottom);
        mYearWheelRecyclerView.getAdapter().notifyDataSetChanged();
        mYearWheelRecyclerView.scheduleLayoutAnimation();

        mMonthWheelRecyclerAdapter = new AppTimeWheelRecyclerAdapter(mMonthDataInfos);
        mMonthWheelRecyclerAdapter.setSelectPosition(mMonthCurrentPosition);
        mMonthWheelRecyclerView.setAdapter(mMonthWheelRecyclerAdapter);
        mMonthWheelRecyclerView.scrollToPosition(mMonthCurrentPosition);
        mMonthWheelRecyclerAdapter.setRecyclerView(mMonthWheelRecyclerView);
        // Scrolling the month wheel rebuilds only the day list, since the year is unchanged.
        mMonthWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener()
        {
            @Override
            public void scrollChanged(int type)
            {
                if (type == RecyclerView.SCROLL_STATE_IDLE)
                {
                    mMonthCurrentPosition = mMonthLinearLayoutManager.findFirstVisibleItemPosition();
                    mSelectMonth =  Integer.parseInt(mMonthDataInfos.get(mMonthCurrentPosition).getId());
                    mMonthWheelRecyclerAdapter.setSelectPosition(mMonthCurrentPosition);
                    mMonthWheelRecyclerAdapter.notifyDataSetChanged();

                    mDayWheelRecyclerAdapter.setData(getDayStringArray());
                    mDayWheelRecyclerAdapter.setSelectPosition(mDayCurrentPosition);
                    mSelectDay = Integer.parseInt(mDayDataInfos.get(mDayCurrentPosition).getId());
                    mDayWheelRecyclerView.scrollToPosition(mDayCurrentPosition);
                    mDayWheelRecyclerAdapter.notifyDataSetChanged();

                    mSelectDateString = String.format("%s/%s/%s",
                            mYearDataInfos.get(mYearCurrentPosition).getName(),
                            mMonthDataInfos.get(mMonthCurrentPosition).getName(),
                            mDayDataInfos.get(mDayCurrentPosition).getName());

                    if (mOnTimeInfoSelectListener != null)
                    {
                        mOnTimeInfoSelectListener.onTimeInfoSelect(mSelectDateString);
                    }
                }
            }
        });
        LayoutAnimationController monthControllerFromBottom = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mMonthWheelRecyclerView.setLayoutAnimation(monthControllerFromBottom);
        mMonthWheelRecyclerView.getAdapter().notifyDataSetChanged();
        mMonthWheelRecyclerView.scheduleLayoutAnimation();

        mDayWheelRecyclerAdapter = new AppTimeWheelRecyclerAdapter(mDayDataInfos);
        mDayWheelRecyclerAdapter.setSelectPosition(mDayCurrentPosition);
        mDayWheelRecyclerView.setAdapter(mDayWheelRecyclerAdapter);
        mDayWheelRecyclerView.scrollToPosition(mDayCurrentPosition);
        mDayWheelRecyclerAdapter.setRecyclerView(mDayWheelRecyclerView);
        // Scrolling the day wheel changes only the day, so nothing else is rebuilt.
        mDayWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener()
        {
            @Override
            public void scrollChanged(int type)
            {

                if (type == RecyclerView.SCROLL_STATE_IDLE)
                {
                    mDayCurrentPosition = mDayLinearLayoutManager.findFirstVisibleItemPosition();
                    mSelectDay = Integer.parseInt(mDayDataInfos.get(mDayCurrentPosition).getId());
                    mDayWheelRecyclerAdapter.setSelectPosition(mDayCurrentPosition);
                    mDayWheelRecyclerAdapter.notifyDataSetChanged();
                    mSelectDateString = String.format("%s/%s/%s",
                            mYearDataInfos.get(mYearCurrentPosition).getName(),
                            mMonthDataInfos.get(mMonthCurrentPosition).getName(),
                            mDayDataInfos.get(mDayCurrentPosition).getName());

                    if (mOnTimeInfoSelectListener != null)
                    {
                        mOnTimeInfoSelectListener.onTimeInfoSelect(mSelectDateString);
                    }
                }
            }
        });
        LayoutAnimationController dayControllerFromBottom = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mDayWheelRecyclerView.setLayoutAnimation(dayControllerFromBottom);
        mDayWheelRecyclerView.getAdapter().notifyDataSetChanged();
        mDayWheelRecyclerView.scheduleLayoutAnimation();
    }

    /**
     * Sets mYearCurrentPosition as a side effect. For example, min 1990 and max 2000 give 11
     * items, and a selected 1995 lands at position 5. Each item uses the year text as both id and
     * name.
     */
    public List<DataInfo> getYearStringArray()
    {
        mYearCurrentPosition = mSelectYear - mMinYear;
        int maxYear = mMaxYear - mMinYear + 1;
        List<DataInfo> dataInfos = new ArrayList<>();
        for (int i = 0; i < maxYear; i++)
        {
            dataInfos.add(new DataInfo(String.valueOf(mMinYear + i), String.valueOf(mMinYear + i)));
        }
        return dataInfos;
    }

    /**
     * Trims the month list to the allowed range for mSelectYear, then moves mMonthCurrentPosition
     * to the item whose id equals the zero-based mSelectMonth. When no item matches, the default
     * from the chosen branch stays.
     */
    public List<DataInfo> getMonthStringArray()
    {
        // Min and max fall in the same year. For example, months 2 to 7 give subList(2, 8), six
        // items, and the default position is the last one.
        if (mSelectYear == mMinYear && mSelectYear == mMaxYear)
        {
            mMonthDataInfos = mMonthStringList.subList(mMinMonth, mMaxMonth + 1);
            mMonthCurrentPosition = mMonthDataInfos.size() - 1;
        }
        else if (mSelectYear == mMinYear)
        {
            mMonthDataInfos = mMonthStringList.subList(mMinMonth, Calendar.DECEMBER + 1);
            mMonthCurrentPosition = mMonthDataInfos.size() - 1;
        }
        else if (mSelectYear == mMaxYear)
        {
            // In the max year the list runs from January to mMaxMonth, and the default position is
            // the first item.
            mMonthDataInfos = mMonthStringList.subList(Calendar.JANUARY, mMaxMonth + 1);
            mMonthCurrentPosition = 0;
        }
        else
        {
            // In a year strictly between the bounds, the full list is used and
            // mMonthCurrentPosition is not reset. Unless the loop finds a match, the previous
            // index is kept.
            mMonthDataInfos = mMonthStringList;
        }

        for (int i = 0; i < mMonthDataInfos.size(); i++)
        {
            if (mMonthDataInfos.get(i).getId().equals(String.valueOf(mSelectMonth)))
            {
                mMonthCurrentPosition = i;
            }
        }

        return mMonthDataInfos;
    }

    /**
     * Trims the day list in the same way, using day-1 as the start index and getDays for the month
     * length, then matches mSelectDay by id.
     */
    public List<DataInfo> getDayStringArray()
    {
        // Min and max share a year and month. For example, min day 5 and max day 20 give
        // subList(4, 20), which holds days 5 to 20, sixteen items.
        if (mSelectYear == mMinYear && mSelectMonth == mMinMonth && mSelectYear == mMaxYear && mSelectMonth == mMaxMonth)
        {
            mDayDataInfos = mDayStringList.subList(mMinDay - 1, mMaxDay);
            mDayCurrentPosition = mDayDataInfos.size() - 1;
        }
        else if (mSelectYear == mMinYear && mSelectMonth == mMinMonth)
        {
            // Min month: for example, min day 15 in a 31-day month gives subList(14, 31),
            // seventeen items, with the default position on the last.
            mDayDataInfos = mDayStringList.subList(mMinDay - 1, getDays(mSelectYear, mSelectMonth));
            mDayCurrentPosition = mDayDataInfos.size() - 1;
        }
        else if (mSelectYear == mMaxYear && mSelectMonth == mMaxMonth)
        {
            // Max month: the list holds days 1 to mMaxDay, and the default position is the first.
            mDayDataInfos = mDayStringList.subList(0, mMaxDay);
            mDayCurrentPosition = 0;
        }
        else
        {
            mDayDataInfos = mDayStringList.subList(0, getDays(mSelectYear, mSelectMonth));
            mDayCurrentPosition = mDayDataInfos.size() - 1;
        }

        for (int i = 0; i < mDayDataInfos.size(); i++)
        {
            if (mDayDataInfos.get(i).getId().equals(String.valueOf(mSelectDay)))
            {
                mDayCurrentPosition = i;
            }
        }

        return mDayDataInfos;
    }

    /**
     * Takes a zero-based month, as Calendar returns, so case 1 is February and cases 3, 5, 8 and
     * 10 are April, June, September and November.
     */
    public int getDays(int year, int month)
    {
        int days;
        switch (month)
        {
            case 1:
                // Gregorian leap rule: 2000 gives 29 days, 1900 gives 28, and 2024 gives 29.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
                {
                    days = 29;
                }
                else
                {
                    days = 28;
                }
                break;
            case 3:
            case 5:
            case 8:
            case 10:
                days = 30;
                break;
            default:
                days = 31;
                break;
        }
        return days;
    }


    public void setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener)
    {
        mOnTimeInfoSelectListener = onTimeInfoSelectListener;
    }

    /**
     * Detaches the three wheel listeners, so scrolling no longer updates the selection or notifies
     * the listener until build() installs them again.
     */
    public void removeAllScrollListener()
    {
        mYearWheelRecyclerView.setScrollListener(null);
        mMonthWheelRecyclerView.setScrollListener(null);
        mDayWheelRecyclerView.setScrollListener(null);
    }

    /**
     * Receives the composed "year/month/day" name string each time any wheel settles in the idle
     * state.
     */
    public interface OnTimeInfoSelectListener
    {
        void onTimeInfoSelect(String selectTime);
    }

}
