/*
 * Data-free list item that only reports item type 2.
 */
package bczp.activity.ui.search.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchJobGoldTip implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }
}
