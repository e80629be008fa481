/*
 * Message bean for a shared resume card. onProcessMessage takes the custom element's bytes as a
 * JSON envelope, reads its data string, and parses that into a second TIMSendResumeMsg using the
 * SerializedName keys. It then passes that parsed instance and this one to
 * BeanPropertiesUtil.copyProperties to carry the values onto this bean, which the resume view
 * holder reads through the getters. onGetDisplayString gives the fixed summary for the
 * conversation list.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

/**
 * 简历分享ECard类型声明
 */
public class TIMSendResumeMsg extends TUIMessageBean {

    /**
     * Gson fills this from the key "Jw_IsHidden" into a boxed Boolean, so it stays null when the
     * key is absent.
     */
    @SerializedName("Jw_IsHidden")
    private Boolean JW_IsHidden;
    @SerializedName("name")
    private String mName;
    @SerializedName("photourl")
    private String mPhotourl;
    @SerializedName("money")
    private String mMoney;
    @SerializedName("descript1")
    private String mDescript1;
    @SerializedName("descript2")
    private String mDescript2;
    @SerializedName("descript3")
    private String mDescript3;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("jwsn")
    private String mJwsn;
    @SerializedName("ressn")
    private String mRessn;
    @SerializedName("school")
    private String mSchool;
    @SerializedName("livin")
    private String mLivin;
    @SerializedName("learn")
    private String mLearn;
    @SerializedName("age")
    private String mAge;
    @SerializedName("exprYears")
    private String mExprYears;
    /**
     * Both tag lists stay null when the payload omits them, which is why the view holder checks
     * for empty before iterating.
     */
    @SerializedName("jobCategoryCn")
    private List<String> mJobCategoryCn;
    @SerializedName("goldTag")
    private List<String> mGoldTag;
    @SerializedName("sendTime")
    private String mSendTime;
    @SerializedName("communicateJob")
    private String mCommunicateJob;
    @SerializedName("communicateJobSalary")
    private String mCommunicateJobSalary;
    @SerializedName("communicateJobSn")
    private String mCommunicateJobSn;
    @SerializedName("communicateUserToken")
    private String mCommunicateUserToken;
    @SerializedName("title")
    private String mTitle;

    /**
     * May return null; unboxing it straight into a boolean would throw a NullPointerException.
     */
    public Boolean getJW_IsHidden() {
        return JW_IsHidden;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhotourl() {
        return mPhotourl;
    }

    public void setPhotourl(String photourl) {
        mPhotourl = photourl;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public String getDescript1() {
        return mDescript1;
    }

    public void setDescript1(String descript1) {
        mDescript1 = descript1;
    }

    public String getDescript2() {
        return mDescript2;
    }

    public void setDescript2(String descript2) {
        mDescript2 = descript2;
    }

    public String getDescript3() {
        return mDescript3;
    }

    public void setDescript3(String descript3) {
        mDescript3 = descript3;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getJwsn() {
        return mJwsn;
    }

    public void setJwsn(String jwsn) {
        mJwsn = jwsn;
    }

    public String getRessn() {
        return mRessn;
    }

    public void setRessn(String ressn) {
        mRessn = ressn;
    }

    public String getSchool() {
        return mSchool;
    }

    public void setSchool(String school) {
        mSchool = school;
    }

    public String getLivin() {
        return mLivin;
    }

    public void setLivin(String livin) {
        mLivin = livin;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String learn) {
        mLearn = learn;
    }

    public String getAge() {
        return mAge;
    }

    public void setAge(String age) {
        mAge = age;
    }

    public String getExprYears() {
        return mExprYears;
    }

    public void setExprYears(String exprYears) {
        mExprYears = exprYears;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<String> getJobCategoryCn() {
        return mJobCategoryCn;
    }

    public void setJobCategoryCn(List<String> jobCategoryCn) {
        mJobCategoryCn = jobCategoryCn;
    }

    public List<String> getGoldTag() {
        return mGoldTag;
    }

    public void setGoldTag(List<String> goldTag) {
        mGoldTag = goldTag;
    }

    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String sendTime) {
        mSendTime = sendTime;
    }

    public String getCommunicateJob() {
        return mCommunicateJob;
    }

    public void setCommunicateJob(String communicateJob) {
        mCommunicateJob = communicateJob;
    }

    public String getCommunicateJobSalary() {
        return mCommunicateJobSalary;
    }

    public void setCommunicateJobSalary(String communicateJobSalary) {
        mCommunicateJobSalary = communicateJobSalary;
    }

    public String getCommunicateJobSn() {
        return mCommunicateJobSn;
    }

    public void setCommunicateJobSn(String communicateJobSn) {
        mCommunicateJobSn = communicateJobSn;
    }

    /**
     * 这里处理IMSDK数据即可
     *
     * @param message
     */
    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // Any failure here is caught and only printed: a missing custom element, bad JSON or a
        // null inner data string all leave the fields as they were.
        try {
            byte[] eCardData = message.getCustomElem().getData();
            // The bytes are decoded with the platform default charset, which on Android is UTF-8.
            String jsonStr = new String(eCardData);
            // The parse runs in two stages. The outer TIMMsgType is only an envelope, and its
            // getData returns the inner JSON string that holds the resume fields.
            TIMMsgType timMsgType = GsonConvert.fromJson(jsonStr, TIMMsgType.class);
            String jsonData = timMsgType.getData();
            TIMSendResumeMsg timSendResumeMsg = GsonConvert.fromJson(jsonData, TIMSendResumeMsg.class);
            // The parsed copy is a separate object, so its values must be carried over to this
            // instance, which is the one the chat list keeps and renders.
            BeanPropertiesUtil.copyProperties(timSendResumeMsg, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 这里定义会话列表的最近消息显示内容
     *
     * @return 消息列表推荐消息摘要
     */
    @Override
    public String onGetDisplayString() {
        // The summary is the same fixed label for every resume message, whatever the payload
        // holds.
        return "[发送简历]";
    }
}
