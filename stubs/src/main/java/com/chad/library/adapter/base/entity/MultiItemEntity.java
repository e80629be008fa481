// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
// an item that names its view type (BaseMultiItemQuickAdapter picks the layout by it).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
