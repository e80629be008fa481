/*
 * Shows a single year wheel between a minimum and maximum year and reports the chosen year text
 * (or "至今") to a listener. Callers set the bounds, mode and selection text, then call build().
 * build() clamps the year, fills the year rows, scrolls to the selection and attaches a listener.
 * When the wheel stops, the first visible row becomes mSelectYear and mSelectDateString, and the
 * listener is notified.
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
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.widget.picker.WheelRecyclerView;
import cn.cytaria.framework.widget.picker.adapter.AppTimeWheelRecyclerAdapter;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ResumeSearcherYTimeFilterView extends FrameLayout {

    private WheelRecyclerView mYearWheelRecyclerView;
    private AppTimeWheelRecyclerAdapter mYearWheelRecyclerAdapter;
    private int mYearCurrentPosition;
    private LinearLayoutManager mYearLinearLayoutManager;
    private List<DataInfo> mYearDataInfos;

    /**
     * Maximum date from setMaxDateString(); build() uses it when the selection text does not
     * parse.
     */
    Date mMaxDate;
    private int mSelectYear;

    private int mMaxYear;
    private int mMinYear;

    /**
     * NOW mode adds a trailing "至今" row and lets build() keep "至今" as the selection.
     */
    public AppTimeWheelPickerMode mMODE= AppTimeWheelPickerMode.NORAML;

    private String mSelectDateString;

    private OnTimeInfoSelectListener mOnTimeInfoSelectListener;

    public ResumeSearcherYTimeFilterView(Context context) {
        this(context,null);
    }

    public ResumeSearcherYTimeFilterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Unlike the year-month view, there is no month data to load.
     */
    public ResumeSearcherYTimeFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        View root= LayoutInflater.from(getContext()).inflate(R.layout.resume_searcher_y_time_filter_view,null);
        mYearWheelRecyclerView=root.findViewById(R.id.year_wheel_recycler_view);
        mYearLinearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mYearWheelRecyclerView.setLayoutManager(mYearLinearLayoutManager);
        addView(root);
    }

    public void setMaxDateString(String maxDate){
        // Only the year is read. A null Date falls back to the current date's year.
        mMaxDate=AppTimeHelper.string2Date(maxDate,new SimpleDateFormat("yyyy"));
        if(mMaxDate==null){
            mMaxDate=AppTimeHelper.getNowDate();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mMaxDate);
        mMaxYear=calendar.get(Calendar.YEAR);
    }

    public void setMinDateString(String minDate){
        Date date=AppTimeHelper.string2Date(minDate,new SimpleDateFormat("yyyy"));
        // When the text does not parse, the minimum becomes the current year minus 60.
        if(date==null){
            Date nowDate=AppTimeHelper.getNowDate();
            Calendar cD = Calendar.getInstance();
            cD.setTime(nowDate);
            mMinYear=cD.get(Calendar.YEAR)-60;
        }else {
            Calendar cD = Calendar.getInstance();
            cD.setTime(date);
            mMinYear=cD.get(Calendar.YEAR);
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
     * setMaxDateString() must run first, because mMaxDate is the fallback selection.
     */
    public void build(){
        Date selectDate =AppTimeHelper.string2Date(mSelectDateString, new SimpleDateFormat("yyyy"));
        if (selectDate == null) {
            selectDate = mMaxDate;
            // Any selection that does not parse, blank or not, is replaced by the max year text,
            // except the "至今" text in NOW mode, so after build() the string is a plain year or
            // that text.
            if (mMODE != AppTimeWheelPickerMode.NOW || !"至今".equals(mSelectDateString)) {
                mSelectDateString = AppTimeHelper.date2String(selectDate, new SimpleDateFormat("yyyy"));
            }
        }
        Calendar cD = Calendar.getInstance();
        cD.setTime(selectDate);
        mSelectYear=(cD.get(Calendar.YEAR));
        // Clamps into [mMinYear, mMaxYear], so an out-of-range year opens on the nearest bound.
        if(mSelectYear<=mMinYear){
            mSelectYear=mMinYear;
        }else if(mSelectYear>=mMaxYear){
            mSelectYear=mMaxYear;
        }
        // Only reachable in NOW mode, because otherwise the text was replaced above. Max year + 1
        // maps to index mMaxYear - mMinYear + 1, the "至今" row.
        if("至今".equals(mSelectDateString)){
            mSelectYear++;
        }
        // Also sets mYearCurrentPosition, which the adapter and scroll calls below read.
        mYearDataInfos=getYearStringArray();

        mYearWheelRecyclerAdapter = new AppTimeWheelRecyclerAdapter(mYearDataInfos);
        mYearWheelRecyclerView.setAdapter(mYearWheelRecyclerAdapter);
        mYearWheelRecyclerAdapter.setSelectPosition(mYearCurrentPosition);
        mYearWheelRecyclerView.scrollToPosition(mYearCurrentPosition);
        mYearWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener() {
            @Override
            public void scrollChanged(int scrollState) {
                if(scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The first visible row is taken as the selection, and mMinYear + index turns
                    // the "至今" row into mMaxYear + 1.
                    mYearCurrentPosition=mYearLinearLayoutManager.findFirstVisibleItemPosition();
                    mSelectYear=mMinYear+mYearCurrentPosition;
                    mYearWheelRecyclerAdapter.setSelectPosition(mYearCurrentPosition);
                    mYearWheelRecyclerAdapter.notifyDataSetChanged();

                    if("至今".equals(mYearDataInfos.get(mYearCurrentPosition).getName())){
                        mSelectDateString="至今";
                    }else {
                        // The row name is used as is, a plain year.
                        mSelectDateString=String.format("%s",mYearDataInfos.get(mYearCurrentPosition).getName());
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
    }

    /**
     * Example: min 2010, max 2012, selected 2011 gives rows 2010, 2011 and 2012 at position 1. NOW
     * mode appends "至今" as a fourth row.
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
     * The listener gets the new text each time the wheel comes to rest.
     */
    public void setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener) {
        this.mOnTimeInfoSelectListener = onTimeInfoSelectListener;
    }

    public interface OnTimeInfoSelectListener{
        public void onTimeInfoSelect(String selectString);
    }
}
