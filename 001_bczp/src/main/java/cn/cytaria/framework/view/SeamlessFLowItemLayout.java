/*
 * Shows an optional caption, a grid of selectable DataInfo items and a divider line, all
 * configured from XML attributes. init inflates the layout, reads the caption, column count and
 * line flag, and connects a grid RecyclerView to a SeamlessFlowItemAdapter that holds the single
 * current selection. Tapping an item, calling setSelectDataInfo or calling reset replaces that
 * selection and refreshes the whole list. Only taps notify the OnDataInfoSelectListener.
 * setFlowDatas supplies the items.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SeamlessFLowItemLayout extends FrameLayout {

    private RecyclerView mAverageFlowLayout;
    private TextView mTvBewrite;
    private View mVLine;
    /**
     * May be null. It is called only from item taps.
     */
    private OnDataInfoSelectListener mOnDataInfoSelectListener;
    private SeamlessFlowItemAdapter mSeamlessFlowItemAdapter;

    public SeamlessFLowItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.seamless_select_flow_item_layout, this);
        mTvBewrite = findViewById(R.id.tv_bewrite);
        mAverageFlowLayout = findViewById(R.id.avg_flow_layout);
        mVLine = findViewById(R.id.line);
        // The styled attributes are recycled at the end of init, after all three values have been
        // read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeamlessFLowItemLayout);
        String bewrite = ta.getString(R.styleable.SeamlessFLowItemLayout_slfi_bewrite);
        // The caption is made visible only when the attribute is set; otherwise it keeps the
        // visibility declared in the layout.
        if (bewrite != null) {
            mTvBewrite.setVisibility(VISIBLE);
            mTvBewrite.setText(bewrite);
        }

        // Defaults to 5 columns when the attribute is absent.
        int columnNumber = ta.getInteger(R.styleable.SeamlessFLowItemLayout_slfi_column, 5);

        // Nested scrolling is turned off, so the grid does not dispatch nested scroll events to a
        // scrolling parent.
        mAverageFlowLayout.setNestedScrollingEnabled(false);
        mAverageFlowLayout.setFocusableInTouchMode(false);
        mAverageFlowLayout.requestFocus();
        mAverageFlowLayout.setLayoutManager(new GridLayoutManager(getContext(), columnNumber));
        // The adapter starts with no data; items arrive through setFlowDatas.
        mSeamlessFlowItemAdapter = new SeamlessFlowItemAdapter(null);
        mSeamlessFlowItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataInfo info = (DataInfo) adapter.getData().get(position);
                mSeamlessFlowItemAdapter.setSelectDataInfo(info);
                // Refreshes every item, because the previously selected position is not tracked
                // here.
                mSeamlessFlowItemAdapter.notifyDataSetChanged();
                if (mOnDataInfoSelectListener != null)
                    mOnDataInfoSelectListener.onDataInfoSelect(info);
            }
        });
        mAverageFlowLayout.setAdapter(mSeamlessFlowItemAdapter);
        // 9 dp is converted to pixels for the current display density.
        mAverageFlowLayout.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getContext(), 9)));

        boolean showLine = ta.getBoolean(R.styleable.SeamlessFLowItemLayout_slfi_showline, true);
        // Hiding the line paints it white instead of changing its visibility, so it keeps its
        // layout space.
        if(!showLine)
            mVLine.setBackgroundColor(Color.parseColor("#ffffff"));
        ta.recycle();
    }


    public void reset() {
        mSeamlessFlowItemAdapter.setSelectDataInfo(null);
        mSeamlessFlowItemAdapter.notifyDataSetChanged();
    }

    public void setSelectDataInfo(DataInfo dataInfo) {
        mSeamlessFlowItemAdapter.setSelectDataInfo(dataInfo);
        mSeamlessFlowItemAdapter.notifyDataSetChanged();
    }

    /**
     * Never returns null. With no selection, callers get a new empty DataInfo, which is a
     * different object on each call.
     */
    public DataInfo getSelectDataInfo() {
        if (mSeamlessFlowItemAdapter.getSelectDataInfo() == null)
            return new DataInfo();
        return mSeamlessFlowItemAdapter.getSelectDataInfo();
    }


    /**
     * Hands the list to the adapter's setNewData, and no listener is notified.
     */
    public void setFlowDatas(ArrayList<DataInfo> dataInfo) {
        mSeamlessFlowItemAdapter.setNewData(dataInfo);

    }

    public void setOnDataInfoSelectListener(OnDataInfoSelectListener l) {
        this.mOnDataInfoSelectListener = l;
    }

    /**
     * Receives the DataInfo chosen by a tap. It is not invoked by setSelectDataInfo or reset.
     */
    public interface OnDataInfoSelectListener {
        void onDataInfoSelect(DataInfo dataInfo);
    }
}
