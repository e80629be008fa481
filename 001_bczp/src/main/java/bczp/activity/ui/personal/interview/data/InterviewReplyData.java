package bczp.activity.ui.personal.interview.data;

import com.google.gson.annotations.SerializedName;

/**
 * One ready-made answer to an interview notice (/api/Interview/Get_DefaultOptions.ashx). Id 3 is
 * the free-text answer.
 */
public class InterviewReplyData {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Text")
    private String mText;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

}
