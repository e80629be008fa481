/*
 * A search and listing request that adds keyword, category, sort and video filters to
 * ApiPageIndexRequest. Keyword defaults to an empty string, while the other filters stay null
 * until their setters are called.
 */
package bczp.activity.ui.home.tactics.bean;

import cn.cytaria.framework.base.model.ApiPageIndexRequest;

public class TacticsRequest extends ApiPageIndexRequest {
    /**
     * String codes, matching the String type of CateId and CategoryID.
     */
    public static final String CATEGORY_1 = "1";
    public static final String CATEGORY_2 = "2";
    public static final String CATEGORY_3 = "3";

    /**
     * Starts empty rather than null, so a request built without setKeyword still carries a
     * non-null keyword.
     */
    public String Keyword = "";
    public String CateId;
    public String CategoryID;
    public String Sort;
    public String VideoID;

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setCateId(String cateId) {
        CateId = cateId;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

}
