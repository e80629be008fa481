/*
 * Holds a job recommendation carried in a chat message's custom element. onProcessMessage turns
 * the element's bytes into a String, parses it as a TIMMsgType envelope, parses that envelope's
 * data as this class and copies the result onto this instance. The parsed fields then feed the
 * recommendation card in TIMRecommendJobMsgViewHolder. The integer Id is the key that card and
 * TIMRecommendJobResultMsgViewHolder use for the stored decision record, and getIMID derives a
 * chat identifier from the enterprise fields.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMRecommendJobMsg extends TUIMessageBean {

    @SerializedName("ContactPeople")
    private String contactPeople;
    @SerializedName("ContactLogo")
    private String contactLogo;
    @SerializedName("EntSn")
    private String entSn;
    @SerializedName("EntName")
    private String entName;
    @SerializedName("EntAccountId")
    private String entAccountId;
    @SerializedName("JobSn")
    private String jobSn;
    @SerializedName("JobName")
    private String jobName;
    @SerializedName("Workplace")
    private String workplace;
    @SerializedName("Learn")
    private String learn;
    @SerializedName("ExprYears")
    private String exprYears;
    @SerializedName("Money")
    private String money;
    /**
     * The view holder passes this value as milliseconds to AppTimeHelper.millis2String to show the
     * invitation time.
     */
    @SerializedName("RecommendDate")
    private long recommendDate;
    @SerializedName("ContactPosition")
    private String contactPosition;
    @SerializedName("Info")
    private String info;
    /**
     * Recommendation id. The view holder stores and looks up the user's decision under
     * String.valueOf of this value, and a TIMRecommendJobResultMsg's RecommendId is matched
     * against it the same way.
     */
    @SerializedName("Id")
    private int ID;

    /**
     * Unlike the payload fields above, this field has no serialized name, and within this class
     * only setResSn writes it.
     */
    private String mResSn;

    public String getResSn() {
        return mResSn;
    }

    public void setResSn(String resSn) {
        mResSn = resSn;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Two-stage parse. new String decodes the element bytes with the platform default charset,
        // the outer JSON becomes a TIMMsgType, and its getData() string is parsed again as this
        // class before being copied onto this instance.
        try {
            TIMRecommendJobMsg timMsg = GsonConvert.fromJson(GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem()
                    .getData()), TIMMsgType.class)
                    .getData(), TIMRecommendJobMsg.class);
            BeanPropertiesUtil.copyProperties(timMsg, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getContactPeople() {
        return contactPeople;
    }

    public void setContactPeople(String contactPeople) {
        this.contactPeople = contactPeople;
    }

    public String getContactLogo() {
        return contactLogo;
    }

    public void setContactLogo(String contactLogo) {
        this.contactLogo = contactLogo;
    }

    public String getEntSn() {
        return entSn;
    }

    public void setEntSn(String entSn) {
        this.entSn = entSn;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntAccountId() {
        return entAccountId;
    }

    public void setEntAccountId(String entAccountId) {
        this.entAccountId = entAccountId;
    }

    public String getJobSn() {
        return jobSn;
    }

    public void setJobSn(String jobSn) {
        this.jobSn = jobSn;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getLearn() {
        return learn;
    }

    public void setLearn(String learn) {
        this.learn = learn;
    }

    public String getExprYears() {
        return exprYears;
    }

    public void setExprYears(String exprYears) {
        this.exprYears = exprYears;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getRecommendDate() {
        return recommendDate;
    }

    public void setRecommendDate(long recommendDate) {
        this.recommendDate = recommendDate;
    }

    @Override
    public String onGetDisplayString() {
        return "[\u63a8\u8350]";
    }

    /**
     * A non-empty account id other than the string "0" gives "sent" plus that id, so "123" gives
     * "sent123". Otherwise the enterprise serial is used, so "0" with entSn "A9" gives "entA9",
     * and a null entSn yields "entnull" through string concatenation.
     */
    public String getIMID() {
        if (!AppTextHelper.isEmpty(getEntAccountId()) &&
                !"0".equals(getEntAccountId())) {
            return "sent" + getEntAccountId();
        } else {
            return "ent" + getEntSn();
        }
    }

    public String getContactPosition() {
        return contactPosition;
    }

    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
