/*
 * Binds DataInfo items as outlined text chips for a single selection. The chip whose id equals the
 * id of the stored mSelectDataInfo is drawn in the app's primary color, and every other chip in a
 * fixed color.
 */
package cn.cytaria.framework.view;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SeamlessFlowItemAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {

    /**
     * Starts as a fresh DataInfo rather than null, so it is compared by whatever id a new DataInfo
     * holds.
     */
    DataInfo mSelectDataInfo = new DataInfo();

    public SeamlessFlowItemAdapter(List<DataInfo> dataInfos) {
        super(R.layout.seamless_select_flow_item, dataInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {
        RoundTextView textView = helper.getView(R.id.tv_item);
        
        // A null selection highlights nothing. item.getId() must be non-null, since equals is
        // called on it.
        if (mSelectDataInfo != null && item.getId().equals(mSelectDataInfo.getId())){
            textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.app_primary_color));
            textView.setTextColor(mContext.getResources().getColor(R.color.app_primary_color));
        }else {
            textView.getDelegate().setStrokeColor(Color.parseColor("#aaaaaa"));
            textView.setTextColor(Color.parseColor("#aaaaaa"));
        }
        textView.setText(item.getName());
    }

    /**
     * Only stores the choice; rows change color on the next bind, so the caller has to notify the
     * adapter.
     */
    public void setSelectDataInfo(DataInfo dataInfo){
        this.mSelectDataInfo = dataInfo;
    }

    public DataInfo getSelectDataInfo(){
        return this.mSelectDataInfo;
    }

}
