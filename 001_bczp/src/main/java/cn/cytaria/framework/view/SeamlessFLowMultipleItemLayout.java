/*
 * Shows a grid of toggleable DataInfo chips, with an optional caption above it and a divider, for
 * picking several entries at once. Layout attributes read during construction set the caption
 * text, the divider look and the column count. Selection state lives in each DataInfo's own check
 * flag: a tap flips it, setSelectDataInfoIds rewrites it from a comma list, reset clears it, and
 * SeamlessFlowMultipleItemAdapter draws it and joins it back into strings. setFlowDatas has to
 * supply the items first, because every selection method works only on the adapter's current list.
 */
package cn.cytaria.framework.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeamlessFLowMultipleItemLayout extends FrameLayout {

    private TextView mTvBewrite;
    private RecyclerView mAverageFlowLayout;
    private SeamlessFlowMultipleItemAdapter mSeamlessFlowMultipleItemAdapter;
    private OnDataInfoSelectListener mOnDataInfoSelectListener;
    private View mVLine;

    /**
     * Runs init at once, so the child views and the adapter exist before any public setter can be
     * called.
     */
    public SeamlessFLowMultipleItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    /**
     * Replaces the adapter's items. Items that arrive already checked show as selected, because
     * the state is read from each DataInfo.
     */
    public void setFlowDatas(ArrayList<DataInfo> flowDatas) {
        mSeamlessFlowMultipleItemAdapter.setNewData(flowDatas);
    }

    @SuppressLint({"NotifyDataSetChanged", "ResourceAsColor"})
    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout here, so the findViewById calls
        // below find children inside it.
        inflate(context, R.layout.seamless_select_flow_item_layout,this);
        mTvBewrite = this.findViewById(R.id.tv_bewrite);
        mAverageFlowLayout = this.findViewById(R.id.avg_flow_layout);
        mVLine = this.findViewById(R.id.line);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeamlessFLowMultipleItemLayout);
        String dec = ta.getString(R.styleable.SeamlessFLowMultipleItemLayout_slfmi_bewrite);
        // The caption is shown only when the attribute holds text; otherwise it is GONE and takes
        // no space.
        if (!AppTextHelper.isEmpty(dec)){
            mTvBewrite.setVisibility(VISIBLE);
            mTvBewrite.setText(dec);
        }else {
            mTvBewrite.setVisibility(GONE);
        }
        boolean isShowLine = ta.getBoolean(R.styleable.SeamlessFLowMultipleItemLayout_slfmi_showline, true);
        // With showline false, the divider is painted a fixed color rather than removed, so it
        // keeps its size in the layout.
        if (!isShowLine){
            mVLine.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Columns default to 5 when the attribute is absent, for example 12 items fill 3 rows of
        // 5, 5 and 2.
        int columns = ta.getInteger(R.styleable.SeamlessFLowMultipleItemLayout_slfmi_column, 5);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
        mAverageFlowLayout.setLayoutManager(layoutManager);
        mAverageFlowLayout.setNestedScrollingEnabled(false);
        mAverageFlowLayout.setFocusableInTouchMode(false);
        mAverageFlowLayout.requestFocus();
        ta.getInteger(R.styleable.SeamlessFLowMultipleItemLayout_slfmi_count, 0);
        // Starts with no list; the items come later through setFlowDatas.
        mSeamlessFlowMultipleItemAdapter = new SeamlessFlowMultipleItemAdapter(null);
        mSeamlessFlowMultipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is called before the flag is flipped, so getCheck() inside the
                // callback still reports the state from before this tap.
                DataInfo dataInfo = (DataInfo) adapter.getData().get(position);
                if (mOnDataInfoSelectListener != null){
                    mOnDataInfoSelectListener.onDataInfoSelect(dataInfo);
                }
                dataInfo.setCheck(!dataInfo.getCheck());
                mSeamlessFlowMultipleItemAdapter.notifyDataSetChanged();
            }
        });
        mAverageFlowLayout.setAdapter(mSeamlessFlowMultipleItemAdapter);
        // Adds a 9dp gap, converted to pixels for this screen, between the grid cells.
        mAverageFlowLayout.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getContext(), 9)));
        // Returned only after the last attribute read, since the TypedArray can't be used once
        // recycled.
        ta.recycle();
    }

    public void setOnDataInfoSelectListener(OnDataInfoSelectListener onDataInfoSelectListener) {
        mOnDataInfoSelectListener = onDataInfoSelectListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectDataInfoIds(String ids) {
        String[] split = ids.split(",");
        List<DataInfo> data = mSeamlessFlowMultipleItemAdapter.getData();
        for (DataInfo dataInfo : data) {
            dataInfo.setCheck(false);
            for (String s : split) {
                if (s.equals(dataInfo.getId()))
                    dataInfo.setCheck(true);
            }
        }
        mSeamlessFlowMultipleItemAdapter.notifyDataSetChanged();
    }

    public String getSelectDataInfoIds() {
        return mSeamlessFlowMultipleItemAdapter.getCheckIds();
    }

    public String getSelectDataInfoNames() {
        return mSeamlessFlowMultipleItemAdapter.getCheckNames();
    }

    /**
     * Counts the same checked items that getSelectDataInfoIds joins, so for "3,9" it returns 2.
     */
    public int getSelectDataInfoCount(){
        int count = 0;
        for (DataInfo dataInfo : mSeamlessFlowMultipleItemAdapter.getData()){
            if (dataInfo.getCheck()){
                count++;
            }
        }
        return count;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reset() {
        // Refreshes only when there are items to clear.
        if (!AppCollectionHelper.isEmpty(mSeamlessFlowMultipleItemAdapter.getData())) {
            for (DataInfo dataInfo : mSeamlessFlowMultipleItemAdapter.getData()) {
                dataInfo.setCheck(false);
            }
            mSeamlessFlowMultipleItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Notified on every tap, whether that tap checks or unchecks the item.
     */
    public interface OnDataInfoSelectListener {
        void onDataInfoSelect(DataInfo dataInfo);
    }
}
