/*
 * Shows two wheels, year and month, limited by a minimum and maximum year and month, and reports
 * the chosen "year/month" text (or "至今") to a listener. Callers set the bounds, mode and
 * selection, then call build(). build() clamps the selected year, fills the year list and a month
 * list that fits that year, and attaches scroll listeners. When a wheel stops, its first visible
 * row becomes the selection. A year change rebuilds the month list through getMonthStringArray(),
 * which also moves mMonthCurrentPosition, so both wheels share the selection fields.
 */
package cn.cytaria.framework.widget.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.widget.picker.WheelRecyclerView;
import cn.cytaria.framework.widget.picker.adapter.AppTimeWheelRecyclerAdapter;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ResumeSearcherYMTimeFilterView extends FrameLayout {

    private WheelRecyclerView mYearWheelRecyclerView;
    private AppTimeWheelRecyclerAdapter mYearWheelRecyclerAdapter;
    /**
     * Index into mYearDataInfos, set by getYearStringArray() as mSelectYear - mMinYear and by the
     * year scroll listener from the first visible row.
     */
    private int mYearCurrentPosition;
    private LinearLayoutManager mYearLinearLayoutManager;
    private List<DataInfo> mYearDataInfos;
    /**
     * Months shown for the selected year: mMonthStringList itself, a subList view of it, or a new
     * empty list once the year is past mMaxYear.
     */
    private List<DataInfo> mMonthDataInfos;
    /**
     * Full month list, indexed by zero-based Calendar.MONTH values in getMonthStringArray().
     */
    private List<DataInfo> mMonthStringList;

    private WheelRecyclerView mMonthWheelRecyclerView;
    private AppTimeWheelRecyclerAdapter mMonthWheelRecyclerAdapter;
    private int mMonthCurrentPosition;
    private LinearLayoutManager mMonthLinearLayoutManager;

    /**
     * Maximum date from setMaxDateString(); build() falls back to it when the selection text does
     * not parse.
     */
    Date mMaxDate;
    private int mSelectYear;
    private int mSelectMonth;

    private int mMaxYear;
    /**
     * Calendar.MONTH value, so zero-based: a string ending in "/05" gives 4.
     */
    private int mMaxMonth;

    private int mMinYear;
    private int mMinMonth;

    /**
     * In NOW mode getYearStringArray() appends a "至今" row after the last year.
     */
    public AppTimeWheelPickerMode mMODE= AppTimeWheelPickerMode.NORAML;

    /**
     * Holds the caller's text until a wheel settles, after which the listeners overwrite it with
     * year name + "/" + month name, or with "至今".
     */
    private String mSelectDateString;

    private OnTimeInfoSelectListener mOnTimeInfoSelectListener;

    public ResumeSearcherYMTimeFilterView(Context context) {
        this(context,null);
    }

    public ResumeSearcherYMTimeFilterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * initView() creates the wheels and initData() loads the month list; build() needs both, plus
     * the min and max bounds.
     */
    public ResumeSearcherYMTimeFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    protected void initView() {
        // Inflated without a parent and then attached through addView(root) below.
        View root= LayoutInflater.from(getContext()).inflate(R.layout.resume_searcher_ym_time_filter_view,null);
        mYearWheelRecyclerView=root.findViewById(R.id.year_wheel_recycler_view);
        mYearLinearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mYearWheelRecyclerView.setLayoutManager(mYearLinearLayoutManager);

        mMonthWheelRecyclerView=root.findViewById(R.id.month_wheel_recycler_view);
        mMonthLinearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mMonthWheelRecyclerView.setLayoutManager(mMonthLinearLayoutManager);

        addView(root);
    }

    protected void initData(){
        mMonthStringList= ResumeInfoDataProvider.getMonths();
    }

    public void setMaxDateString(String maxDate){
        // A null Date (text that does not parse as "yyyy/MM") falls back to the current date.
        mMaxDate=AppTimeHelper.string2Date(maxDate,new SimpleDateFormat("yyyy/MM"));
        if(mMaxDate==null){
            mMaxDate=AppTimeHelper.getNowDate();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mMaxDate);
        mMaxYear=calendar.get(Calendar.YEAR);
        mMaxMonth=calendar.get(Calendar.MONTH);
    }

    /**
     * When the text does not parse, the lower bound becomes January (month 0) of the year 60 years
     * before the current one.
     */
    public void setMinDateString(String minDate){
        Date date=AppTimeHelper.string2Date(minDate,new SimpleDateFormat("yyyy/MM"));
        if(date==null){
            Date nowDate=AppTimeHelper.getNowDate();
            Calendar cD = Calendar.getInstance();
            cD.setTime(nowDate);
            mMinYear=cD.get(Calendar.YEAR)-60;
            mMinMonth=0;
        }else {
            Calendar cD = Calendar.getInstance();
            cD.setTime(date);
            mMinYear=cD.get(Calendar.YEAR);
            mMinMonth=cD.get(Calendar.MONTH);
        }
    }

    public void setMODE(AppTimeWheelPickerMode MODE) {
        this.mMODE = MODE;
    }

    public void setSelectDateString(String s){
        mSelectDateString=s;
    }

    public String getSelectDateString() {
        return mSelectDateString;
    }

    /**
     * Requires setMaxDateString() first, since mMaxDate is the fallback selection and the upper
     * year bound.
     */
    public void build(){
        Date selectDate =AppTimeHelper.string2Date(mSelectDateString, new SimpleDateFormat("yyyy/MM"));
        if (selectDate == null) {
            selectDate = mMaxDate;
            // Only blank text is replaced, so non-blank text that does not parse, such as "至今", is
            // kept and still counts as the max date.
            if (AppTextHelper.isEmpty(mSelectDateString)) {
                mSelectDateString = AppTimeHelper.date2String(selectDate, new SimpleDateFormat("yyyy/MM"));
            }
        }
        Calendar cD = Calendar.getInstance();
        cD.setTime(selectDate);
        mSelectYear=(cD.get(Calendar.YEAR));
        mSelectMonth=(cD.get(Calendar.MONTH));
        // Clamps the year into [mMinYear, mMaxYear]; the month is not clamped here and is matched
        // later in getMonthStringArray().
        if(mSelectYear<=mMinYear){
            mSelectYear=mMinYear;
        }else if(mSelectYear>=mMaxYear){
            mSelectYear=mMaxYear;
        }
        // "至今" moves the year one past mMaxYear, which gives index mMaxYear - mMinYear + 1, the
        // appended "至今" row in NOW mode. getMonthStringArray() then takes its empty-list branch.
        if("至今".equals(mSelectDateString)){
            mSelectYear++;
        }
        // Both calls also set the current positions as side effects, so they must run before the
        // adapters read those positions.
        mYearDataInfos=getYearStringArray();
        mMonthDataInfos=getMonthStringArray();

        mYearWheelRecyclerAdapter = new AppTimeWheelRecyclerAdapter(mYearDataInfos);
        mYearWheelRecyclerView.setAdapter(mYearWheelRecyclerAdapter);
        mYearWheelRecyclerAdapter.setSelectPosition(mYearCurrentPosition);
        mYearWheelRecyclerView.scrollToPosition(mYearCurrentPosition);
        mYearWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener() {
            @Override
            public void scrollChanged(int scrollState) {
                if(scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The top visible row is the selection. mMinYear + index turns the "至今" row
                    // into mMaxYear + 1, which yields an empty month list.
                    mYearCurrentPosition=mYearLinearLayoutManager.findFirstVisibleItemPosition();
                    mSelectYear=mMinYear+mYearCurrentPosition;
                    mYearWheelRecyclerAdapter.setSelectPosition(mYearCurrentPosition);
                    mYearWheelRecyclerAdapter.notifyDataSetChanged();

                    // getMonthStringArray() replaces mMonthDataInfos and mMonthCurrentPosition for
                    // the new year. The old month is kept when it is still in range; otherwise the
                    // branch default is used.
                    mMonthWheelRecyclerAdapter.setData(getMonthStringArray());
                    mMonthWheelRecyclerAdapter.setSelectPosition(mMonthCurrentPosition);
                    // The month list is empty on the "至今" row, so no id is parsed.
                    if(!mMonthDataInfos.isEmpty()){
                        mSelectMonth=Integer.parseInt(mMonthDataInfos.get(mMonthCurrentPosition).getId());
                    }
                    mMonthWheelRecyclerAdapter.notifyDataSetChanged();
                    mMonthWheelRecyclerView.scrollToPosition(mMonthCurrentPosition);

                    if("至今".equals(mYearDataInfos.get(mYearCurrentPosition).getName())){
                        mSelectDateString="至今";
                    }else {
                        // Year name and month name joined with "/".
                        mSelectDateString=String.format("%s/%s",mYearDataInfos.get(mYearCurrentPosition).getName(),mMonthDataInfos.get(mMonthCurrentPosition).getName());
                    }
                    if(mOnTimeInfoSelectListener!=null){
                        mOnTimeInfoSelectListener.onTimeInfoSelect(mSelectDateString);
                    }
                }
            }
        });
        // Reloads the rows so the bottom layout animation plays on the first layout.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mYearWheelRecyclerView.setLayoutAnimation(controller);
        mYearWheelRecyclerView.getAdapter().notifyDataSetChanged();
        mYearWheelRecyclerView.scheduleLayoutAnimation();

        mMonthWheelRecyclerAdapter = new AppTimeWheelRecyclerAdapter(mMonthDataInfos);
        mMonthWheelRecyclerAdapter.setSelectPosition(mMonthCurrentPosition);
        mMonthWheelRecyclerView.setAdapter(mMonthWheelRecyclerAdapter);
        mMonthWheelRecyclerView.scrollToPosition(mMonthCurrentPosition);
        mMonthWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener() {
            @Override
            public void scrollChanged(int scrollState) {
                if(scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Same selection flow as the year wheel, but the month list is not rebuilt.
                    mMonthCurrentPosition=mMonthLinearLayoutManager.findFirstVisibleItemPosition();
                    if(!mMonthDataInfos.isEmpty()){
                        mSelectMonth=Integer.parseInt(mMonthDataInfos.get(mMonthCurrentPosition).getId());
                    }
                    mMonthWheelRecyclerAdapter.setSelectPosition(mMonthCurrentPosition);
                    mMonthWheelRecyclerAdapter.notifyDataSetChanged();

                    if("至今".equals(mYearDataInfos.get(mYearCurrentPosition).getName())){
                        mSelectDateString="至今";
                    }else {
                        mSelectDateString=String.format("%s/%s",mYearDataInfos.get(mYearCurrentPosition).getName(),mMonthDataInfos.get(mMonthCurrentPosition).getName());
                    }
                    if(mOnTimeInfoSelectListener!=null){
                        mOnTimeInfoSelectListener.onTimeInfoSelect(mSelectDateString);
                    }
                }
            }
        });

        LayoutAnimationController controller2 = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mMonthWheelRecyclerView.setLayoutAnimation(controller2);
        mMonthWheelRecyclerView.getAdapter().notifyDataSetChanged();
        mMonthWheelRecyclerView.scheduleLayoutAnimation();

    }

    /**
     * Also sets mYearCurrentPosition. Example: min 2000, max 2003, selected 2002 gives rows 2000
     * to 2003 at position 2, and NOW mode adds a fifth "至今" row.
     */
    public List<DataInfo> getYearStringArray() {
        mYearCurrentPosition=mSelectYear-mMinYear;
        int num = mMaxYear - mMinYear + 1;
        List<DataInfo> dataInfos = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            dataInfos.add(new DataInfo(String.valueOf(mMinYear + i), String.valueOf(mMinYear + i)));
        }
        if (mMODE == AppTimeWheelPickerMode.NOW) {
            dataInfos.add(new DataInfo("至今","至今"));
        }
        return dataInfos;
    }

    /**
     * Picks the month range for mSelectYear, sets a default position, and then moves to the entry
     * whose id text equals mSelectMonth, where the last match wins. Example: the same year at both
     * bounds, with months 3 and 8, gives subList(3, 9), 6 entries, default position 5.
     */
    public List<DataInfo> getMonthStringArray() {
        if(mSelectYear==mMinYear&&mSelectYear==mMaxYear){
            mMonthDataInfos=mMonthStringList.subList(mMinMonth,mMaxMonth+1);
            mMonthCurrentPosition=mMonthDataInfos.size()-1;
        }else if(mSelectYear==mMinYear){
            // At the minimum year the range runs from mMinMonth to December, and the default is
            // the last entry.
            mMonthDataInfos=mMonthStringList.subList(mMinMonth,12);
            mMonthCurrentPosition=mMonthDataInfos.size()-1;
        }else if(mSelectYear==mMaxYear){
            // At the maximum year the range runs from January to mMaxMonth, and the default is the
            // first entry.
            mMonthDataInfos=mMonthStringList.subList(0, mMaxMonth+1);
            mMonthCurrentPosition=0;
        }else if(mSelectYear>mMaxYear){
            // Past mMaxYear (the "至今" row) no months are shown, and mMonthCurrentPosition keeps
            // its previous value.
            mMonthDataInfos=new ArrayList<>();
        }else {
            mMonthDataInfos=mMonthStringList;
        }
        for (int i = 0, len = mMonthDataInfos.size(); i < len; i++) {
            if(mMonthDataInfos.get(i).getId().equals(String.valueOf(mSelectMonth))){
                mMonthCurrentPosition=i;
            }
        }
        return mMonthDataInfos;
    }

    public void setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener) {
        this.mOnTimeInfoSelectListener = onTimeInfoSelectListener;
    }

    /**
     * Stops both wheels from updating the selection or notifying the listener.
     */
    public void removeAllScrollListener(){
        mYearWheelRecyclerView.setScrollListener(null);
        mMonthWheelRecyclerView.setScrollListener(null);
    }

    /**
     * Receives the new selection text each time a wheel comes to rest.
     */
    public interface OnTimeInfoSelectListener{
        public void onTimeInfoSelect(String selectString);
    }
}
