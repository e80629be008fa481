/*
 * Gson model for the template list: an effectiveness flag, an expiry string and a list of Template
 * entries. Each entry holds an id, three image URLs and a bought flag. Only Template implements
 * Serializable, so single entries can go through Java serialization while the outer object cannot.
 * Every accessor is a plain read or write of its field.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResumeTemplateListData {

    @SerializedName("YCIsEffective")
    private boolean mYCIsEffective;
    @SerializedName("YCExpirationDate")
    private String mYCExpirationDate;
    /**
     * The key string TemplatList must match the response exactly; if the key is absent,
     * getTemplateList returns null rather than an empty list.
     */
    @SerializedName("TemplatList")
    private List<Template> mTemplateList;

    public boolean isYCIsEffective() {
        return mYCIsEffective;
    }

    public void setYCIsEffective(boolean YCIsEffective) {
        mYCIsEffective = YCIsEffective;
    }

    public String getYCExpirationDate() {
        return mYCExpirationDate;
    }

    public void setYCExpirationDate(String YCExpirationDate) {
        mYCExpirationDate = YCExpirationDate;
    }

    public List<Template> getTemplateList() {
        return mTemplateList;
    }

    public void setTemplateList(List<Template> templateList) {
        mTemplateList = templateList;
    }


    public static class Template implements Serializable {
        @SerializedName("TemplatId")
        private int mTemplatId;
        @SerializedName("ImgUrl")
        private String mImgUrl;
        @SerializedName("ThumbnailUrl")
        private String mThumbnailUrl;
        @SerializedName("CompleteImgUrl")
        private String mCompleteImgUrl;
        /**
         * HasBuy has a getter but no setter, so after parsing nothing in this class can change it.
         */
        @SerializedName("HasBuy")
        private boolean mHasBuy;

        public boolean isHasBuy() {
            return mHasBuy;
        }

        public int getTemplatId() {
            return mTemplatId;
        }

        public void setTemplatId(int templatId) {
            mTemplatId = templatId;
        }

        public String getImgUrl() {
            return mImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            mImgUrl = imgUrl;
        }

        public String getThumbnailUrl() {
            return mThumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            mThumbnailUrl = thumbnailUrl;
        }

        public String getCompleteImgUrl() {
            return mCompleteImgUrl;
        }

        public void setCompleteImgUrl(String completeImgUrl) {
            mCompleteImgUrl = completeImgUrl;
        }
    }
}
