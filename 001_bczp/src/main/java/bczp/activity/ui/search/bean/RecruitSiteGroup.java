/*
 * Letter-headed group row for an expandable BaseRecyclerViewAdapterHelper list, holding AppCity
 * children through AbstractExpandableItem.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.select.bean.AppCity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecruitSiteGroup extends AbstractExpandableItem<AppCity> implements MultiItemEntity {

    private String mLetter;

    public RecruitSiteGroup(String letter) {
        this.mLetter = letter;
    }

    public String getLetter() {
        return mLetter;
    }

    /**
     * Item type 0 and level 0 mark this as a top-level group, so the adapter must map type 0 to
     * the group layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
