/*
 * Shows place search results and highlights the current keyword inside each place name through
 * SpanableHelper.
 */
package bczp.activity.ui.home.map.adapter;

import bczp.activity.R;

import cn.cytaria.framework.utils.SpanableHelper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MapPositionSearchAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {



    public MapPositionSearchAdapter() {
        super(R.layout.map_position_item);
    }

    /**
     * Starts empty rather than null, so rows bound before setKeyword still pass a keyword.
     */
    private String mKeyword = "";

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_title, SpanableHelper.setBlueKeyWord(item.name, mKeyword));
        helper.setText(R.id.tv_sub_title, item.address);
    }

    /**
     * Does not refresh rows, so call it before loading new results.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }


}
