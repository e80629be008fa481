package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback the user sent: its id, category, text and time, as the feedback list shows them.
 */
public class FeedbackItemData {
    @SerializedName("Id")
    private String id;
    @SerializedName("CategoryStr")
    private String categoryStr;
    @SerializedName("Content")
    private String content;
    @SerializedName("CreateTimeStr")
    private String createTimeStr;

    public String getId() {
        return id;
    }

    public String getCategoryStr() {
        return categoryStr;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
