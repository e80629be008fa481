/*
 * Serializable paging parameters for a request: a page index and a page size, both strings, plus
 * an isPage flag, mapped by Gson to PageIndex, PageSize and isPage.
 */
package cn.cytaria.framework.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiPageIndexRequest implements Serializable {
    @SerializedName(value = "PageIndex")
    public String mPageIndex;
    // 0 不分页
    // 1 分页
    @SerializedName(value = "isPage")
    public boolean mIsPage = true;
    /**
     * Defaults to "15" per page, while mPageIndex has no default and stays null until setPageIndex
     * is called.
     */
    @SerializedName(value = "PageSize")
    public String mPageSize = "15";

    public String getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String pageSize) {
        this.mPageSize = pageSize;
    }

    public boolean isPage() {
        return mIsPage;
    }

    public void setIsPage(boolean isPage) {
        this.mIsPage = isPage;
    }
}
