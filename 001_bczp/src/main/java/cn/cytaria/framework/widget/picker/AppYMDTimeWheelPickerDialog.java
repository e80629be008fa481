/*
 * Shows a bottom popup that wraps a year-month-day wheel view. The caller stores maximum, minimum
 * and selected date strings through the chainable setters before showing. onCreate hands these
 * strings to the wheel view and builds it. Confirm reports the view's current selection to
 * whichever of the two listeners are set and then dismisses; cancel dismisses without reporting.
 */
package cn.cytaria.framework.widget.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cytaria.framework.R;
import cn.cytaria.framework.widget.picker.view.ResumeSearcherYMDTimeFilterView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class AppYMDTimeWheelPickerDialog extends BottomPopupView {

    private TextView mTvCancel;
    private TextView mTvConfirm;

    ResumeSearcherYMDTimeFilterView mResumeSearcherYMDTimeFilterView;

    /**
     * Date bounds and initial selection. onCreate reads them only once, so changes made after
     * creation do not reach the wheel view.
     */
    String mMaxDateString;
    String mMinDateString;
    String mSelectDateString;


    /**
     * Two optional listeners: one receives only the date string, the other also receives year,
     * month and day as ints.
     */
    OnTimeInfoSelectListener mOnTimeInfoSelectListener;
    OnTimeInfoSelectListener1 mOnTimeInfoSelectListener1;


    public AppYMDTimeWheelPickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_wheel_time_picker_ymd_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mResumeSearcherYMDTimeFilterView = (ResumeSearcherYMDTimeFilterView) findViewById(R.id.ll_ymd_time_picker);
        // The three values are handed over first and build() is called after them; keep that order
        // when adding settings.
        mResumeSearcherYMDTimeFilterView.setMaxDateString(mMaxDateString);
        mResumeSearcherYMDTimeFilterView.setMinDateString(mMinDateString);
        mResumeSearcherYMDTimeFilterView.setSelectDateString(mSelectDateString);
        mResumeSearcherYMDTimeFilterView.build();
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both listeners are set, the string-only one runs first. Both read the
                // view's selection at tap time.
                if (mOnTimeInfoSelectListener != null) {
                    mOnTimeInfoSelectListener.onTimeInfoSelect(mResumeSearcherYMDTimeFilterView.getSelectDateString());
                }
                if (mOnTimeInfoSelectListener1 != null) {
                    int selectYear = mResumeSearcherYMDTimeFilterView.getSelectYear();
                    int selectMonth = mResumeSearcherYMDTimeFilterView.getSelectMonth();
                    int selectDay = mResumeSearcherYMDTimeFilterView.getSelectDay();
                    mOnTimeInfoSelectListener1.onTimeInfoSelect(selectYear, selectMonth, selectDay, mResumeSearcherYMDTimeFilterView.getSelectDateString());
                }
                // Dismisses whether or not any listener is set.
                dismiss();
            }
        });
        mTvCancel = findViewById(R.id.tv_cancel);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Each setter stores its value and returns this for chaining; the value reaches the view only
     * when onCreate runs.
     */
    public AppYMDTimeWheelPickerDialog setMaxDateString(String maxDateString) {
        this.mMaxDateString = maxDateString;
        return this;
    }

    public AppYMDTimeWheelPickerDialog setMinDateString(String minDateString) {
        this.mMinDateString = minDateString;
        return this;
    }

    public AppYMDTimeWheelPickerDialog setSelectDateString(String selectDateString) {
        this.mSelectDateString = selectDateString;
        return this;
    }

    /**
     * Unlike the date setters this returns void, so it ends a chain.
     */
    public void setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener) {
        this.mOnTimeInfoSelectListener = onTimeInfoSelectListener;
    }

    public interface OnTimeInfoSelectListener {
        void onTimeInfoSelect(String TimeInfoSelect);
    }

    public void setOnTimeInfoSelectListener1(OnTimeInfoSelectListener1 onTimeInfoSelectListener1) {
        this.mOnTimeInfoSelectListener1 = onTimeInfoSelectListener1;
    }

    /**
     * The date parts come from the wheel view's getters and arrive with the same string that the
     * other listener receives.
     */
    public interface OnTimeInfoSelectListener1 {
        void onTimeInfoSelect(int year ,int month ,int day,String TimeInfoSelect);
    }

    public void showCustom() {
        new XPopup.Builder(getActivity()).asCustom(this).show();
    }
}
