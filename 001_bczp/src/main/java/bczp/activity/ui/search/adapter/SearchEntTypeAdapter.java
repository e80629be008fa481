/*
 * Lists company types and highlights the one whose code equals the code of the SearchEntType held
 * in mEntType. setEntType must be called before rows are bound, because convert reads mEntType's
 * code for every row. A later change shows only after the adapter is refreshed. It reuses the
 * distance item layout and its tv_distance view.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;
import bczp.activity.ui.search.bean.SearchEntType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchEntTypeAdapter extends BaseQuickAdapter<SearchEntType, BaseViewHolder> {

    public SearchEntType getEntType() {
        return mEntType;
    }

    public void setEntType(SearchEntType mEntType) {
        this.mEntType = mEntType;
    }

    protected SearchEntType mEntType;

    public SearchEntTypeAdapter(List<SearchEntType> jobPositions) {
        super(R.layout.search_distance_item, jobPositions);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntType item) {
        // Types are compared by code rather than by object, so a separate SearchEntType carrying
        // the same code still marks the matching row.
        if (item.getEntTypeCode().equals(mEntType.getEntTypeCode())) {
            helper.setTextColor(R.id.tv_distance, mContext.getResources().getColor(R.color.app_primary_color));
        } else {
            helper.setTextColor(R.id.tv_distance, mContext.getResources().getColor(R.color.gray_word_2));
        }
        helper.setText(R.id.tv_distance, item.getEntTypeName());
    }
}
