/*
 * Extends the shared product model with the download count, cover image address and whether the
 * user has already bought the template; Gson fills each field from the JSON key named in its
 * annotation, and Serializable lets the whole object be written with Java serialization.
 */
package bczp.activity.ui.personal.template.bean;

import bczp.activity.ui.verify.bean.AppProduct;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Template1Product extends AppProduct implements Serializable {
    /**
     * 下载量
     */
    @SerializedName("DownloadCount")
    private int DownloadCount;
    /**
     * 图片
     */
    @SerializedName("Cover")
    private String Cover;
    /**
     * 是否已经购买
     */
    @SerializedName("HasBuy")
    private boolean HasBuy;

    public int getDownloadCount() {
        return DownloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        DownloadCount = downloadCount;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public boolean isHasBuy() {
        return HasBuy;
    }

    public void setHasBuy(boolean hasBuy) {
        HasBuy = hasBuy;
    }
}
