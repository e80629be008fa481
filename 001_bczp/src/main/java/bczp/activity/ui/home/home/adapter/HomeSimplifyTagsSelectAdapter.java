/*
 * Lists the chosen tags by name and can turn the current data into a comma-separated id string.
 */
package bczp.activity.ui.home.home.adapter;

import bczp.activity.R;

import cn.cytaria.framework.base.DataInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeSimplifyTagsSelectAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {

    public HomeSimplifyTagsSelectAdapter() {
        super(R.layout.simplify_home_tag_select_item, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {
        helper.setText(R.id.tv, item.getName());
    }

    /**
     * Joins the ids in list order with commas and no trailing separator. Ids 3, 7, 9 give "3,7,9",
     * and an empty list gives an empty string.
     */
    public String getTagSelectIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getData().size(); i++) {
            if (i == 0) {
                sb.append(getData().get(i).getId());
            } else {
                sb.append(",").append(getData().get(i).getId());
            }
        }
        return sb.toString();
    }
}
