/*
 * Models one comment as a node of a reply tree. Each instance carries author, content,
 * reply-target and time fields, and ReplyInfo holds child comments of the same type, so replies
 * can nest to any depth. Plain getters and setters store values without checks or conversion.
 */
package bczp.activity.ui.circle.bean;

import cn.cytaria.framework.base.BaseBean;

import java.util.List;

public class CircleCommentData extends BaseBean
{
    private int MsgId;
    private int Id;
    private int Sn;
    private int SnType;
    private String UserName;
    private String UserPhoto;

    /**
     * Read and written through getSex and setSex, so the accessor name differs from this field's
     * name.
     */
    private int UserSex;

    private String Content;
    /**
     * IsReply and IsAnonymous are int flags rather than booleans, and this class gives no meaning
     * to particular values.
     */
    private int IsReply;
    private int IsAnonymous;
    /**
     * ReplySn, ReplySnType and ReplyName describe the comment's target and are kept apart from the
     * author fields Sn, SnType and UserName.
     */
    private int ReplySn;
    private int ReplySnType;
    private String ReplyName;
    /**
     * Timestamp is an int and Time a separate String, and setting one never updates the other.
     */
    private int Timestamp;
    private String Time;
    /**
     * ReplyCount is stored on its own and is not computed from ReplyInfo, so a comment can report
     * 5 replies while ReplyInfo holds 2.
     */
    private int ReplyCount;
    private List<CircleCommentData> ReplyInfo;

    /**
     * The codes 0, 1 and 2 are distinct ints, and no method in this class reads or checks them.
     */
    public static final int CIRCLE_REPLY_CIRCLE = 0;
    public static final int CIRCLE_REPLY_COMMENT = 1;
    public static final int CIRCLE_REPLY_REPLY = 2;

    public int getSex() {
        return UserSex;
    }

    public void setSex(int sex) {
        UserSex = sex;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getSn() {
        return Sn;
    }

    public void setSn(int sn) {
        Sn = sn;
    }

    public int getSnType() {
        return SnType;
    }

    public void setSnType(int snType) {
        SnType = snType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        UserPhoto = userPhoto;
    }

    public int getMsgId() {
        return MsgId;
    }

    public void setMsgId(int msgId) {
        MsgId = msgId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        IsAnonymous = isAnonymous;
    }

    public int getIsReply() {
        return IsReply;
    }

    public void setIsReply(int isReply) {
        IsReply = isReply;
    }

    public int getReplySn() {
        return ReplySn;
    }

    public void setReplySn(int replySn) {
        ReplySn = replySn;
    }

    public int getReplySnType() {
        return ReplySnType;
    }

    public void setReplySnType(int replySnType) {
        ReplySnType = replySnType;
    }

    public String getReplyName() {
        return ReplyName;
    }

    public void setReplyName(String replyName) {
        ReplyName = replyName;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(int timestamp) {
        Timestamp = timestamp;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int replyCount) {
        ReplyCount = replyCount;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so edits through it change this
     * comment.
     */
    public List<CircleCommentData> getReplyInfo() {
        return ReplyInfo;
    }

    public void setReplyInfo(List<CircleCommentData> replyInfo) {
        ReplyInfo = replyInfo;
    }
}
