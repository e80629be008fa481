/*
 * A chat message bean for a custom "communicate about a job" message, holding job, company,
 * contact and time fields under the JSON keys given by @SerializedName. The fields start out null
 * and are filled only when onProcessMessage runs on an incoming IM message. That method reads the
 * custom element's bytes as JSON into a TIMMsgType envelope, parses the envelope's data string a
 * second time into a fresh instance, and passes that instance with this object to
 * BeanPropertiesUtil.copyProperties. The view holder for this type then reads the values back
 * through the getters, and onGetDisplayString supplies a fixed text label.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 发起沟通职位
 */
public class TIMCommunicateJobMsg extends TUIMessageBean {
    /**
     * The Gson keys must match the sender's JSON exactly; a key that does not match leaves the
     * field null without any error.
     */
    @SerializedName("jobSn")
    public String mJobSn;
    @SerializedName("jobName")
    public String mJobName;
    @SerializedName("jobSalary")
    public String mJobSalary;
    @SerializedName("jobEduExpr")
    public String mJobEduExpr;
    @SerializedName("jobWorkExpr")
    public String mJobWorkExpr;
    @SerializedName("entSn")
    public String mEntSn;
    @SerializedName("companyName")
    public String mCompanyName;
    @SerializedName("jobWorkPlace")
    public String mJobWorkPlace;
    @SerializedName("entContactPeople")
    public String mEntContactPeople;
    @SerializedName("entContactIdentity")
    public String mEntContactIdentity;
    @SerializedName("entContactAvatar")
    public String mEntContactAvatar;
    @SerializedName("communicateTime")
    public String mCommunicateTime;
    /**
     * A nested resume message parsed from the "resume" object in the same JSON payload; it stays
     * null when that key is absent.
     */
    @SerializedName("resume")
    public TIMSendResumeMsg mTIMSendResumeMsg;

    // 是否只发送在线简历
    public boolean mIsOnlyOnlineResume;

    public void setTIMSendResumeMsg(TIMSendResumeMsg TIMSendResumeMsg) {
        mTIMSendResumeMsg = TIMSendResumeMsg;
    }

    public TIMSendResumeMsg getTIMSendResumeMsg() {
        return mTIMSendResumeMsg;
    }

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        mJobSn = jobSn;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getEntSn() {
        return mEntSn;
    }

    public void setEntSn(String entSn) {
        mEntSn = entSn;
    }

    public String getJobSalary() {
        return mJobSalary;
    }

    public void setJobSalary(String jobSalary) {
        mJobSalary = jobSalary;
    }

    public String getJobWorkExpr() {
        return mJobWorkExpr;
    }

    public void setJobWorkExpr(String jobWorkExpr) {
        mJobWorkExpr = jobWorkExpr;
    }

    public String getJobEduExpr() {
        return mJobEduExpr;
    }

    public void setJobEduExpr(String jobEduExpr) {
        mJobEduExpr = jobEduExpr;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String entContactPeople) {
        mEntContactPeople = entContactPeople;
    }

    public String getEntContactIdentity() {
        return mEntContactIdentity;
    }

    public void setEntContactIdentity(String entContactIdentity) {
        mEntContactIdentity = entContactIdentity;
    }

    public String getEntContactAvatar() {
        return mEntContactAvatar;
    }

    public void setEntContactAvatar(String entContactAvatar) {
        mEntContactAvatar = entContactAvatar;
    }

    public String getCommunicateTime() {
        return mCommunicateTime;
    }

    public void setCommunicateTime(String communicateTime) {
        mCommunicateTime = communicateTime;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getJobWorkPlace() {
        return mJobWorkPlace;
    }

    public void setJobWorkPlace(String jobWorkPlace) {
        mJobWorkPlace = jobWorkPlace;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // Parsing takes two stages: the custom element's bytes become a string in the platform
            // default charset, that string is parsed as the outer envelope, and the envelope's
            // getData() string is parsed again as this class. A null custom element, malformed
            // JSON or a null envelope throws, the exception is caught below, and the fields keep
            // whatever values they already had.
            TIMMsgType msgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            TIMCommunicateJobMsg msg = GsonConvert.fromJson(msgType.getData(), TIMCommunicateJobMsg.class);
            // The parsed values reach this instance only through this call, so the getters return
            // them only after onProcessMessage has run.
            BeanPropertiesUtil.copyProperties(msg, TIMCommunicateJobMsg.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        // A fixed label the chat kit uses as this message's text summary, whatever the job fields
        // hold.
        return "[沟通职位]";
    }
}
