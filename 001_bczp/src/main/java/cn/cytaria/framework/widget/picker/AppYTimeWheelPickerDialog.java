/*
 * Shows a bottom popup that wraps a year-only wheel view. The caller sets maximum, minimum and
 * selected date strings plus a picker mode through chainable setters, and onCreate hands all four
 * to the view before building it. Confirm passes the view's selected date string to the listener
 * when one is set and then dismisses; cancel only dismisses.
 */
package cn.cytaria.framework.widget.picker;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cytaria.framework.R;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;
import cn.cytaria.framework.widget.picker.view.ResumeSearcherYTimeFilterView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class AppYTimeWheelPickerDialog extends BottomPopupView {

    private TextView mTvCancel;
    private TextView mTvConfirm;


    ResumeSearcherYTimeFilterView mResumeSearcherYTimeFilterView;

    /**
     * Configuration read only once in onCreate; values set after the popup is created are not
     * applied to the view.
     */
    String mMaxDateString;
    String mMinDateString;
    String mSelectDateString;
    AppTimeWheelPickerMode mMode;

    OnTimeInfoSelectListener mOnTimeInfoSelectListener;

    public AppYTimeWheelPickerDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_wheel_time_picker_y_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mResumeSearcherYTimeFilterView = (ResumeSearcherYTimeFilterView) findViewById(R.id.ll_y_time_picker);
        mResumeSearcherYTimeFilterView.setMaxDateString(mMaxDateString);
        mResumeSearcherYTimeFilterView.setMinDateString(mMinDateString);
        mResumeSearcherYTimeFilterView.setSelectDateString(mSelectDateString);
        // The mode goes in with the dates before build(). If setMODE was never called, mMode is
        // still null and is passed as is.
        mResumeSearcherYTimeFilterView.setMODE(mMode);
        mResumeSearcherYTimeFilterView.build();
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read at tap time, and the popup closes even when no listener is
                // set.
                if (mOnTimeInfoSelectListener != null) {
                    mOnTimeInfoSelectListener.onTimeInfoSelect(mResumeSearcherYTimeFilterView.getSelectDateString());
                }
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


    public AppYTimeWheelPickerDialog setMaxDateString(String maxDateString) {
        this.mMaxDateString = maxDateString;
        return this;
    }

    public AppYTimeWheelPickerDialog setMinDateString(String minDateString) {
        this.mMinDateString = minDateString;
        return this;
    }

    public AppYTimeWheelPickerDialog setSelectDateString(String selectDateString) {
        this.mSelectDateString = selectDateString;
        return this;
    }

    /**
     * Stores the mode that onCreate forwards to the wheel view.
     */
    public AppYTimeWheelPickerDialog setMODE(AppTimeWheelPickerMode model ) {
        this.mMode = model;
        return this;
    }

    /**
     * Returns this, so the listener can join the same chain as the other setters before
     * showCustom.
     */
    public AppYTimeWheelPickerDialog setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener) {
        this.mOnTimeInfoSelectListener = onTimeInfoSelectListener;
        return this;
    }

    public interface OnTimeInfoSelectListener {
        void onTimeInfoSelect(String TimeInfoSelect);
    }

    /**
     * Displays this view through XPopup's builder, using the activity from getActivity.
     */
    public void showCustom() {
        new XPopup.Builder(getActivity()).asCustom(this).show();
    }


}
