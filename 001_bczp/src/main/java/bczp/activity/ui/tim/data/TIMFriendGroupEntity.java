package bczp.activity.ui.tim.data;

import bczp.activity.ui.im.adapter.IMFriendAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A friend group header in the expandable friend list: its title, and its friends as sub items
 * that the adapter expands under it.
 */
public class TIMFriendGroupEntity extends AbstractExpandableItem<TIMFriendEntity> implements MultiItemEntity {

    private String mTitle;

    public TIMFriendGroupEntity(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getItemType() {
        return IMFriendAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
