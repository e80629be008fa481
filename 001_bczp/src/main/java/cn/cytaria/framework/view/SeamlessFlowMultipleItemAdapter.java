/*
 * Binds DataInfo items as outlined chips whose color follows each item's own check flag, so any
 * number can be checked at once. It also reads the checked items back as comma-joined id or name
 * strings. SeamlessFLowMultipleItemLayout flips the flags and calls these getters.
 */
package cn.cytaria.framework.view;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class SeamlessFlowMultipleItemAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {

    public SeamlessFlowMultipleItemAdapter(List<DataInfo> dataInfos) {
        super(R.layout.seamless_select_flow_item, dataInfos);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {
        RoundTextView textView = helper.getView(R.id.tv_item);

        // Checked items get the primary color on both stroke and text. The flag is read only at
        // bind time, so a change shows after the adapter is notified.
        if (item.getCheck()){
            textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.app_primary_color));
            textView.setTextColor(mContext.getResources().getColor(R.color.app_primary_color));
        }else {
            textView.getDelegate().setStrokeColor(Color.parseColor("#aaaaaa"));
            textView.setTextColor(Color.parseColor("#aaaaaa"));
        }
        textView.setText(item.getName());
    }

    /**
     * Collects the checked items in list order, then joins their ids. For example, with ids 3, 7
     * and 9 where 3 and 9 are checked, it returns "3,9", and with nothing checked it returns an
     * empty string. That matches the input of setSelectDataInfoIds when no id contains a comma.
     */
    public String getCheckIds(){
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<DataInfo> dataInfos = new ArrayList<>();
        for (DataInfo dataInfo : getData()){
            if (dataInfo.getCheck()){
                dataInfos.add(dataInfo);
            }
        }
        if (!dataInfos.isEmpty()){
            for (int i = 0;i < dataInfos.size();i++){
                // The first id is written bare and each later one gets a leading comma, so there
                // is no trailing separator.
                if (i == 0){
                    stringBuilder.append(dataInfos.get(i).getId());
                }else {
                    stringBuilder.append(",");
                    stringBuilder.append(dataInfos.get(i).getId());
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same selection and order as getCheckIds, so the n-th name belongs to the n-th id. Names are
     * joined as they are, so a name that contains a comma reads as two entries.
     */
    public String getCheckNames(){
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<DataInfo> dataInfos = new ArrayList<>();
        for (DataInfo dataInfo : getData()){
            if (dataInfo.getCheck()){
                dataInfos.add(dataInfo);
            }
        }
        if (!dataInfos.isEmpty()){
            for (int i = 0;i < dataInfos.size();i++){
                if (i == 0){
                    stringBuilder.append(dataInfos.get(i).getName());
                }else {
                    stringBuilder.append(",");
                    stringBuilder.append(dataInfos.get(i).getName());
                }
            }
        }
        return stringBuilder.toString();
    }

}
