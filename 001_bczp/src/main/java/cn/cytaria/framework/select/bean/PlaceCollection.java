/*
 * Gson-mapped pair of place lists. The address fragment puts ParentData in its breadcrumb row and
 * ChildrenData in the selectable list.
 */
package cn.cytaria.framework.select.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceCollection {
    @SerializedName("ParentData")
    private List<Place> mParentData;
    @SerializedName("ChildrenData")
    private List<Place> mChildrenData;

    public List<Place> getParentData() {
        return mParentData;
    }

    public void setParentData(List<Place> parentData) {
        mParentData = parentData;
    }

    public List<Place> getChildrenData() {
        return mChildrenData;
    }

    public void setChildrenData(List<Place> childrenData) {
        mChildrenData = childrenData;
    }
}
