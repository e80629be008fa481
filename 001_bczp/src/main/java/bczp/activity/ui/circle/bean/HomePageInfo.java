package bczp.activity.ui.circle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Public fields with no annotations, so Gson and Java serialization both key on the field names.
 * Latest_Login must keep its underscore, and renaming any field drops its key. As a Serializable
 * with no serialVersionUID, it cannot read copies serialized before a field was added.
 */
public class HomePageInfo implements Serializable {
    public int Id;
    public String Sn;
    public int SnType;
    public String UserName;
    public String UserPhoto;
    public String CircleName;
    public String MyContent;
    public String ExtContent;
    public String Pics;
    public String PicsJson;
    public int LikeCount;
    public int TurnCount;
    public int DiscussCount;
    public int MsgType;
    public int TurnMsgId;
    public int IsAnonymous;
    public int IsDel;
    public String Timestamp;
    public int IsLike;
    /**
     * A nested message of the same type, serialized along with this one, so ExtMsg and Tags must
     * hold serializable values.
     */
    public HomePageInfo ExtMsg;
    public String CircleNames;
    public String Time;
    public List<String> Tags;
    public String UserTag;
    public String Latest_Login;
    public int MsgTypeCount;
    public int JobSn;
    public int EntSn;
    public int Sex;
    public String City;
    public String ShareUrl;
    /**
     * A String here, while ColleagueConnection holds CommonFriendNum as an int.
     */
    public String CommonFriendNum;

    public String getCommonFriendNum() {
        return CommonFriendNum;
    }

    public void setCommonFriendNum(String commonFriendNum) {
        CommonFriendNum = commonFriendNum;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getSn() {
        return Sn;
    }

    public void setSn(String sn) {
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

    public String getCircleName() {
        return CircleName;
    }

    public void setCircleName(String circleName) {
        CircleName = circleName;
    }

    public String getMyContent() {
        return MyContent;
    }

    public void setMyContent(String myContent) {
        MyContent = myContent;
    }

    public String getExtContent() {
        return ExtContent;
    }

    public void setExtContent(String extContent) {
        ExtContent = extContent;
    }

    public String getPics() {
        return Pics;
    }

    public void setPics(String pics) {
        Pics = pics;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public int getTurnCount() {
        return TurnCount;
    }

    public void setTurnCount(int turnCount) {
        TurnCount = turnCount;
    }

    public int getDiscussCount() {
        return DiscussCount;
    }

    public void setDiscussCount(int discussCount) {
        DiscussCount = discussCount;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public int getTurnMsgId() {
        return TurnMsgId;
    }

    public void setTurnMsgId(int turnMsgId) {
        TurnMsgId = turnMsgId;
    }

    public int getIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        IsAnonymous = isAnonymous;
    }

    public int getIsDel() {
        return IsDel;
    }

    public void setIsDel(int isDel) {
        IsDel = isDel;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public int getIsLike() {
        return IsLike;
    }

    public void setIsLike(int isLike) {
        IsLike = isLike;
    }

    /**
     * Never returns null. A missing ExtMsg yields a fresh empty instance that is not stored, so
     * changes made through it are lost. A caller must read the field to tell a missing message
     * from an empty one.
     */
    public HomePageInfo getExtMsg() {
        return ExtMsg == null ? new HomePageInfo() : ExtMsg;
    }

    public void setExtMsg(HomePageInfo extMsg) {
        ExtMsg = extMsg;
    }

    public String getCircleNames() {
        return CircleNames;
    }

    public void setCircleNames(String circleNames) {
        CircleNames = circleNames;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public String getUserTag() {
        return UserTag;
    }

    public void setUserTag(String userTag) {
        UserTag = userTag;
    }

    public int getMsgTypeCount() {
        return MsgTypeCount;
    }

    public void setMsgTypeCount(int msgTypeCount) {
        MsgTypeCount = msgTypeCount;
    }

    public int getEntSn() {
        return EntSn;
    }

    public void setEntSn(int entSn) {
        EntSn = entSn;
    }

    public int getJobSn() {
        return JobSn;
    }

    public void setJobSn(int jobSn) {
        JobSn = jobSn;
    }

    public String getLatest_Login() {
        return Latest_Login;
    }

    public void setLatest_Login(String latest_Login) {
        Latest_Login = latest_Login;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public int getSex() {
        return Sex;
    }

    /**
     * Only 2 maps to "女"; any other value, including 0 when Sex was absent, gives "男".
     */
    public String getSexStr() {
        return getSex() == 2 ? "女" : "男";
    }

    public void setSex(int sex) {
        Sex = sex;
    }


}
