package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback category: its code, sent with the feedback, and its name.
 */
public class FeedbackTypeData {
    @SerializedName("Code")
    private String code;
    @SerializedName("Name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
