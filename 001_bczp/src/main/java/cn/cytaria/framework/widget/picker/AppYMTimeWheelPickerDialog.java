/*
 * Shows a bottom popup that wraps a year-month wheel view. The caller sets maximum, minimum and
 * selected date strings plus a picker mode through chainable setters, and onCreate passes all four
 * to the view before building it. Confirm sends the view's selected date string to the listener
 * when one is set and then dismisses; cancel only dismisses.
 */
package cn.cytaria.framework.widget.picker;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cytaria.framework.R;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;
import cn.cytaria.framework.widget.picker.view.ResumeSearcherYMTimeFilterView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class AppYMTimeWheelPickerDialog extends BottomPopupView {

    private TextView mTvCancel;
    private TextView mTvConfirm;

    ResumeSearcherYMTimeFilterView mResumeSearcherYMTimeFilterView;

    /**
     * Configuration read only once in onCreate; setting these after the popup is created does not
     * update the view.
     */
    String mMaxDateString;
    String mMinDateString;
    String mSelectDateString;
    AppTimeWheelPickerMode mMode;

    OnTimeInfoSelectListener mOnTimeInfoSelectListener;

    public AppYMTimeWheelPickerDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_wheel_time_picker_ym_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mResumeSearcherYMTimeFilterView = (ResumeSearcherYMTimeFilterView) findViewById(R.id.ll_ym_time_picker);
        mResumeSearcherYMTimeFilterView.setMaxDateString(mMaxDateString);
        mResumeSearcherYMTimeFilterView.setMinDateString(mMinDateString);
        mResumeSearcherYMTimeFilterView.setSelectDateString(mSelectDateString);
        // The mode is passed along with the dates before build(). If setMODE was never called,
        // mMode is still null and is passed as is.
        mResumeSearcherYMTimeFilterView.setMODE(mMode);
        mResumeSearcherYMTimeFilterView.build();
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selection at tap time; the popup closes even without a listener.
                if (mOnTimeInfoSelectListener != null) {
                    mOnTimeInfoSelectListener.onTimeInfoSelect(mResumeSearcherYMTimeFilterView.getSelectDateString());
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


    public AppYMTimeWheelPickerDialog setMaxDateString(String maxDateString) {
        this.mMaxDateString = maxDateString;
        return this;
    }

    public AppYMTimeWheelPickerDialog setMinDateString(String minDateString) {
        this.mMinDateString = minDateString;
        return this;
    }

    public AppYMTimeWheelPickerDialog setSelectDateString(String selectDateString) {
        this.mSelectDateString = selectDateString;
        return this;
    }

    /**
     * Stores the mode that onCreate forwards to the wheel view.
     */
    public AppYMTimeWheelPickerDialog setMODE(AppTimeWheelPickerMode model ) {
        this.mMode = model;
        return this;
    }

    /**
     * Returns this, so the listener can be set in the same chain as the other settings before
     * showCustom.
     */
    public AppYMTimeWheelPickerDialog setOnTimeInfoSelectListener(OnTimeInfoSelectListener onTimeInfoSelectListener) {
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
