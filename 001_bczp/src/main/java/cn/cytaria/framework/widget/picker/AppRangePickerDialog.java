/*
 * Bottom sheet that lets the user pick a lower and an upper value on a range seek bar and hands
 * both back on confirm. Setters only store values; onCreate() passes the range list, the initial
 * min and max and the title to the views, so every setter must be called before showCustom().
 */
package cn.cytaria.framework.widget.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.view.SeamlessRangeSeekBarLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class AppRangePickerDialog extends BottomPopupView {

    private TextView mTvCancel;
    private TextView mTvConfirm;
    private TextView mTvTitle;

    private SeamlessRangeSeekBarLayout mBarLayout;
    private boolean mIsSingleMode;

    private String mMinData;
    private String mMaxData;

    private String mTitle = "";
    private String mUnit = "";

    /**
     * Starts empty, so onCreate() has a list even when setRangeList() is never called.
     */
    private ArrayList<DataInfo> mRangeList = new ArrayList<>();

    public AppRangePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_range_picker_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBarLayout = findViewById(R.id.app_ll_range_seek_bar);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvTitle = findViewById(R.id.tv_title);
        mBarLayout.setRangeDatas(mRangeList);
        // Initial positions come from the values stored by setMinMax(); both are null if it was
        // never called.
        mBarLayout.setMinMaxValue(mMinData, mMaxData);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDataInfoSelectListener != null) {
                    // Confirm reports the seek bar's current lower and upper entries, then closes
                    // whether or not a listener is set.
                    mOnDataInfoSelectListener.onDataSelect(mBarLayout.getMinDataInfo(), mBarLayout.getMaxDataInfo());
                }
                dismiss();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTvTitle.setText(mTitle);
        // The option label is always cleared in this dialog.
        mBarLayout.setOptionName("");
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }


    public void setRangeList(ArrayList<DataInfo> rangeList) {
        this.mRangeList = rangeList;
    }

    /**
     * Stored until onCreate(); calling it after the dialog is created does not reach the bar.
     */
    public void setMinMax(String minData, String maxData) {
        this.mMinData = minData;
        this.mMaxData = maxData;
    }

    public void setSingleMode(boolean singleMode) {
        this.mIsSingleMode = singleMode;
    }


    OnDataInfoSelectListener mOnDataInfoSelectListener;

    public interface OnDataInfoSelectListener {
        void onDataSelect(DataInfo minDataInfo, DataInfo maxDataInfo);
    }

    public void setSelectListener(OnDataInfoSelectListener onDataInfoSelectListener) {
        this.mOnDataInfoSelectListener = onDataInfoSelectListener;
    }

    public void showCustom() {
        new XPopup.Builder(getActivity())
                .asCustom(this)
                .show();
    }
}
