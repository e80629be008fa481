/*
 * Bottom sheet with a seek bar over a list of entries that returns one chosen entry on confirm. As
 * in the range dialog, setters only store values and onCreate() applies them, so they must be
 * called before showCustom(); the tip text is passed to the bar as its option name.
 */
package cn.cytaria.framework.widget.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.view.SeamlessSingleSeekBarLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class AppRangeSinglePickerDialog extends BottomPopupView {

    private TextView mTvCancel;
    private TextView mTvConfirm;
    private TextView mTvTitle;

    private SeamlessSingleSeekBarLayout mBarLayout;
    private boolean mIsSingleMode;

    private String mMinData;
    private String mMaxData;

    private String mTitle = "";
    private String mTip = "";
    private String mUnit = "";

    private ArrayList<DataInfo> mRangeList = new ArrayList<>();

    public AppRangeSinglePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_range_single_picker_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBarLayout = findViewById(R.id.app_ll_range_seek_bar);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvTitle = findViewById(R.id.tv_title);
        mBarLayout.setRangeDatas(mRangeList);
        // The bar still receives both a min and a max value from setMinMax().
        mBarLayout.setMinMaxValue(mMinData, mMaxData);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDataInfoSelectListener != null) {
                    // Only the bar's min entry is reported, then the dialog closes whether or not
                    // a listener is set.
                    mOnDataInfoSelectListener.onDataSelect(mBarLayout.getMinDataInfo());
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
        mBarLayout.setOptionName(mTip);
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Passed to the bar's setOptionName() in onCreate(); empty by default.
     */
    public void setTip(String tip) {
        this.mTip = tip;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }


    public void setRangeList(ArrayList<DataInfo> rangeList) {
        this.mRangeList = rangeList;
    }

    /**
     * Both values are stored and passed to the bar only when the dialog is created.
     */
    public void setMinMax(String minData, String maxData) {
        this.mMinData = minData;
        this.mMaxData = maxData;
    }


    OnDataInfoSelectListener mOnDataInfoSelectListener;

    public interface OnDataInfoSelectListener {
        void onDataSelect(DataInfo minDataInfo);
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
