package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

/**
 * One choice of the distance filter: the label shown ("1公里") and the radius in metres sent with
 * the search ("1000").
 */
public class SearchDistance extends BaseBean {

    private String mName;
    private String mDistance;

    public SearchDistance(String name, String distance) {
        mName = name;
        mDistance = distance;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }
}
