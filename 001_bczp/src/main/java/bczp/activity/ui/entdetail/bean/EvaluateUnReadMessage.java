/*
 * Holds one unread message as Gson fills it from the named keys, through plain getters and setters
 * only. The ExtData fields are strings, so callers parse or compare the ids as text, and an absent
 * key leaves null. An absent MessageUserAction reads as 0, which matches none of the action codes.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * One unread review message (general API Message/GetList). MessageUserAction tells what happened
 * (3/6/8 on an interview review, 4/7/9 on a company review); ExtData1 is the review id, ExtData4
 * the comment id and ExtData5 the reply id.
 */
public class EvaluateUnReadMessage extends BaseBean {

    @SerializedName("MessageUserAction")
    private int mMessageUserAction;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Content")
    private String mContent;
    @SerializedName("Avatar")
    private String mAvatar;
    /**
     * EvaluateUnReadMessageAdapter shows AddTime exactly as it arrives.
     */
    @SerializedName("AddTime")
    private String mAddTime;
    /**
     * Only ExtData1, 4 and 5 are mapped; Gson skips any other ExtData keys in the response.
     */
    @SerializedName("ExtData1")
    private String mExtData1;
    @SerializedName("ExtData4")
    private String mExtData4;
    @SerializedName("ExtData5")
    private String mExtData5;

    public int getMessageUserAction() {
        return mMessageUserAction;
    }

    public void setMessageUserAction(int messageUserAction) {
        this.mMessageUserAction = messageUserAction;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public String getAddTime() {
        return mAddTime;
    }

    public void setAddTime(String addTime) {
        this.mAddTime = addTime;
    }

    public String getExtData1() {
        return mExtData1;
    }

    public void setExtData1(String extData1) {
        this.mExtData1 = extData1;
    }

    public String getExtData4() {
        return mExtData4;
    }

    public void setExtData4(String extData4) {
        this.mExtData4 = extData4;
    }

    public String getExtData5() {
        return mExtData5;
    }

    public void setExtData5(String extData5) {
        this.mExtData5 = extData5;
    }

}
