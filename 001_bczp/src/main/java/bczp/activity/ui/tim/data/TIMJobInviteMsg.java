/*
 * Holds a job invitation received as an IM custom message: the inviting company and contact, the
 * job's name, kind, category, pay, place, education and experience terms, plus résumé and
 * invitation ids. onProcessMessage unwraps the TIMMsgType envelope and copies the parsed fields
 * onto this instance. The rest is plain get and set access, and onGetDisplayString gives a fixed
 * summary label.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMJobInviteMsg extends TUIMessageBean {

    @SerializedName("Avatar")
    private String Avatar;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a String, a
     * Double for a number, a list or a map. Callers must check the runtime type before using it.
     */
    @SerializedName("Dept_Name_str")
    private Object deptNameStr;
    /**
     * This is an int, unlike the String entAccountId in TIMInterestMsg, so a non-numeric value
     * under this key makes Gson throw. onProcessMessage catches that and leaves the fields
     * unchanged.
     */
    @SerializedName("EntAccountId")
    private int EntAccountId;
    @SerializedName("EntInviteId")
    private String EntInviteId;
    @SerializedName("EntName")
    private String EntName;
    @SerializedName("Expr")
    private String Expr;
    @SerializedName("IsOldPt")
    private boolean IsOldPt;
    @SerializedName("JobCategory")
    private int JobCategory;
    /**
     * The job keys use underscores and mixed case (Job_hot, Job_Kind, Job_Name, Job_SN) and must
     * match exactly. The job serial number arrives as a String.
     */
    @SerializedName("Job_hot")
    private boolean jobHot;
    @SerializedName("Job_Kind")
    private String jobKind;
    @SerializedName("Job_Name")
    private String jobName;
    @SerializedName("Job_SN")
    private String jobSn;
    @SerializedName("JobPublishDate")
    private String JobPublishDate;
    @SerializedName("Ent_Contact_People")
    private String entContactPeople;
    /**
     * Filled from the JSON key ResSn here, whereas TIMInterestMsg has no key for its résumé
     * serial.
     */
    @SerializedName("ResSn")
    private String ResSn;
    @SerializedName("Position")
    private String Position;
    @SerializedName("Learn")
    private String Learn;
    @SerializedName("Money")
    private String Money;
    @SerializedName("Sex")
    private int Sex;
    /**
     * The only key that starts in lower case; a payload that sends "SendTime" would leave this
     * null, because names must match exactly.
     */
    @SerializedName("sendTime")
    private String sendTime;
    @SerializedName("Workplace")
    private String Workplace;

    public String getResSn() {
        return ResSn;
    }

    public void setResSn(String resSn) {
        ResSn = resSn;
    }

    public String getEntInviteId() {
        return EntInviteId;
    }

    public void setEntInviteId(String entInviteId) {
        EntInviteId = entInviteId;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public Object getDeptNameStr() {
        return deptNameStr;
    }

    public void setDeptNameStr(Object deptNameStr) {
        this.deptNameStr = deptNameStr;
    }

    public int getEntAccountId() {
        return EntAccountId;
    }

    public void setEntAccountId(int entAccountId) {
        EntAccountId = entAccountId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getEntContactPeople() {
        return entContactPeople;
    }

    public void setEntContactPeople(String entContactPeople) {
        this.entContactPeople = entContactPeople;
    }

    public String getExpr() {
        return Expr;
    }

    public void setExpr(String expr) {
        Expr = expr;
    }

    public boolean isIsOldPt() {
        return IsOldPt;
    }

    public void setIsOldPt(boolean isOldPt) {
        IsOldPt = isOldPt;
    }

    public int getJobCategory() {
        return JobCategory;
    }

    public void setJobCategory(int jobCategory) {
        JobCategory = jobCategory;
    }

    public boolean isJobHot() {
        return jobHot;
    }

    public void setJobHot(boolean jobHot) {
        this.jobHot = jobHot;
    }

    public String getJobKind() {
        return jobKind;
    }

    public void setJobKind(String jobKind) {
        this.jobKind = jobKind;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobPublishDate() {
        return JobPublishDate;
    }

    public void setJobPublishDate(String jobPublishDate) {
        JobPublishDate = jobPublishDate;
    }

    public String getJobSn() {
        return jobSn;
    }

    public void setJobSn(String jobSn) {
        this.jobSn = jobSn;
    }

    public String getLearn() {
        return Learn;
    }

    public void setLearn(String learn) {
        Learn = learn;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getWorkplace() {
        return Workplace;
    }

    public void setWorkplace(String workplace) {
        Workplace = workplace;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // The custom element's bytes decode in the platform default charset into a TIMMsgType,
            // whose data string parses as a second TIMJobInviteMsg; that object's properties are
            // then copied onto this one. A missing custom element, malformed JSON or a type
            // mismatch is printed and swallowed, and this message keeps its earlier field values.
            TIMJobInviteMsg timMsg = GsonConvert.fromJson(GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem()
                    .getData()), TIMMsgType.class).getData(), TIMJobInviteMsg.class);
            BeanPropertiesUtil.copyProperties(timMsg, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[职位邀请]";
    }
}
