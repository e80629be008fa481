/*
 * Renders each DataInfo as a rounded text tag and styles it as selected when it appears in either
 * of two public selection lists, job categories or welfare. Callers fill or replace those lists
 * through the setters and must then refresh the adapter, because convert reads them only at bind
 * time. The adapter starts with null data, which is supplied later through the base adapter.
 */
package bczp.activity.ui.home.home.adapter;

import android.graphics.Color;

import bczp.activity.R;

import cn.cytaria.framework.base.DataInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

/**
 * 首页头部 类型标签 adapter
 */
public class HomeSimplifyHeaderTagsAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {

    /**
     * Membership is tested with contains, so a match depends on DataInfo.equals rather than on
     * comparing ids.
     */
    public ArrayList<DataInfo> mJobCategoryDataInfos = new ArrayList<>();
    public ArrayList<DataInfo> mWelfareDataInfos = new ArrayList<>();


    public HomeSimplifyHeaderTagsAdapter() {
        super(R.layout.sample_home_rv_item, null);
    }


    public ArrayList<DataInfo> getJobCategoryDataInfos() {
        return mJobCategoryDataInfos;
    }

    public void setJobCategoryDataInfos(ArrayList<DataInfo> mJobCategoryDataInfos) {
        this.mJobCategoryDataInfos = mJobCategoryDataInfos;
    }

    public ArrayList<DataInfo> getWelfareDataInfos() {
        return mWelfareDataInfos;
    }

    public void setWelfareDataInfos(ArrayList<DataInfo> mWelfareDataInfos) {
        this.mWelfareDataInfos = mWelfareDataInfos;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfo dataInfo) {
        helper.setText(R.id.tv_content_text, dataInfo.getName());

        RoundTextView tvContentText = helper.getView(R.id.tv_content_text);

        // Resets the text and stroke to the unselected grey first, because a recycled holder may
        // still carry the highlight of an earlier item.
        tvContentText.setTextColor(Color.parseColor("#77808D"));
        tvContentText.getDelegate().setStrokeColor(Color.parseColor("#DDDDDD"));

        if (mJobCategoryDataInfos.contains(dataInfo)) {
            tvContentText.setTextColor(Color.parseColor("#FF9900"));
            tvContentText.getDelegate().setStrokeColor(Color.parseColor("#FF9900"));
        }

        // Either list alone is enough to highlight a tag; an item found in both just gets the same
        // colors twice.
        if (mWelfareDataInfos.contains(dataInfo)) {
            tvContentText.setTextColor(Color.parseColor("#FF9900"));
            tvContentText.getDelegate().setStrokeColor(Color.parseColor("#FF9900"));
        }
    }
}
