/*
 * Holds one friend entry, with a getter and setter per field. ContactsAdapter reads NickName for
 * the row text, FriendID for the invite request and CanSendMsm for the button state.
 */
package bczp.activity.ui.common.contacts;

import java.util.List;

/**
 * 好友实体类
 *
 */
public class FriendUser {

    /**
     * True means the row offers an invite. ContactsAdapter sets it to false after a successful
     * invite.
     */
    private boolean CanSendMsm;
    private String FriendID;
    private String Mobile;
    private String Status;
    private String Introduction;
    private int Count;
    /**
     * The type can hold a list of its own kind, so one instance can carry other FriendUser entries
     * alongside Count.
     */
    private List<FriendUser> Datas;
    /**
     * The only field whose name starts lowercase. Its accessors follow the same pattern as the
     * others.
     */
    private String header;
    private String NickName;
    private String Tx;
    private String Sn;
    private String Latest_Login;

    public boolean isCanSendMsm() {
        return CanSendMsm;
    }

    /**
     * Changing this does not refresh any list by itself, so the adapter must be notified
     * afterwards.
     */
    public void setCanSendMsm(boolean canSendMsm) {
        CanSendMsm = canSendMsm;
    }

    public String getFriendID() {
        return FriendID;
    }

    public void setFriendID(String friendID) {
        FriendID = friendID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public List<FriendUser> getDatas() {
        return Datas;
    }

    public void setDatas(List<FriendUser> datas) {
        Datas = datas;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getTx() {
        return Tx;
    }

    public void setTx(String tx) {
        Tx = tx;
    }

    public String getSn() {
        return Sn;
    }

    public void setSn(String sn) {
        Sn = sn;
    }

    public String getLatest_Login() {
        return Latest_Login;
    }

    public void setLatest_Login(String latest_Login) {
        Latest_Login = latest_Login;
    }
}
