/*
 * Holds an interest notice about a job from a company contact: contact person, company, job and
 * its terms, a recommendation time and a record id, all parsed from a received custom message's
 * JSON. onProcessMessage fills the fields. TIMInterestMsgViewHolder reads them to draw the card
 * and uses the id to look up the local answer state. getIMID builds an IM account id from the
 * company fields.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMInterestMsg extends TUIMessageBean {

    @SerializedName("ContactPeople")
    private String contactPeople;
    @SerializedName("ContactLogo")
    private String contactLogo;
    @SerializedName("ContactPosition")
    private String contactPosition;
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
    @SerializedName("Info")
    private String info;
    /**
     * Milliseconds, since the view holder passes this value to millis2String for the invitation
     * line.
     */
    @SerializedName("RecommendDate")
    private long recommendDate;
    /**
     * Record id from the key "Id"; the view holder converts it to a string to key the locally
     * stored answer for this message.
     */
    @SerializedName("Id")
    private int ID;

    private String mResSn;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // The custom element's bytes decode in the platform default charset. The outer JSON is
            // a TIMMsgType envelope whose data string holds this message's own JSON. That JSON is
            // parsed again and copied property by property onto this instance, and any exception
            // is printed, not rethrown.
            String data = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType timCustomMessage = GsonConvert.fromJson(data, TIMMsgType.class);
            TIMInterestMsg feckMsg = GsonConvert.fromJson(timCustomMessage.getData(), TIMInterestMsg.class);
            BeanPropertiesUtil.copyProperties(feckMsg, this);
        } catch (Exception e) {
            e.printStackTrace();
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

    public String getContactPosition() {
        return contactPosition;
    }

    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getRecommendDate() {
        return recommendDate;
    }

    public String getIMID() {
        // An account id that AppTextHelper.isEmpty reports empty, or that equals "0", falls back
        // to the serial number. For example, entAccountId "0" with entSn "88" gives "ent88", and
        // entAccountId "123" gives "sent123".
        if (AppTextHelper.isEmpty(getEntAccountId()) || "0".equals(getEntAccountId())) {
            return "ent" + getEntSn();
        } else {
            return "sent" + getEntAccountId();
        }
    }

    public String getResSn() {
        return mResSn;
    }

    public void setResSn(String resSn) {
        this.mResSn = resSn;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setRecommendDate(long recommendDate) {
        this.recommendDate = recommendDate;
    }

    @Override
    public String onGetDisplayString() {
        // Fixed summary label for this message type, whatever its fields hold.
        return "[对我感兴趣]";
    }
}
