/*
 * Shows Baidu map POI search results as address rows, with the current keyword highlighted in blue
 * inside each POI name.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;

import cn.cytaria.framework.utils.SpanableHelper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeAddressAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    /**
     * This starts empty. setKeyword affects only later binds, so rows already on screen keep their
     * old highlight until they are re-bound.
     */
    private String mKeyword = "";

    public ResumeAddressAdapter() {
        super(R.layout.resume_address_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_address, SpanableHelper.setBlueKeyWord(item.name, mKeyword));
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
