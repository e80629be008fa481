package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;

/**
 * 发起沟通简历
 */
public class TIMCommunicateResumeMsg extends TUIMessageBean {
    @SerializedName("resumeId")
    public String mResumeId;
    @SerializedName("employeeAvatar")
    public String mEmployeeAvatar;
    @SerializedName("employeeName")
    public String mEmployeeName;
    @SerializedName("employeeEduExpr")
    public String mEmployeeEduExpr;
    @SerializedName("employeeAge")
    public String mEmployeeAge;
    @SerializedName("employeeWorkExpr")
    public String mEmployeeWorkExpr;
    /**
     * Lists come straight from JSON arrays and are null, not empty, when the key is missing.
     */
    @SerializedName("employeeGoldTags")
    public ArrayList<String> mEmployeeGoldTags;
    @SerializedName("employeeIntentJobs")
    public ArrayList<String> mEmployeeIntentJobs;
    /**
     * The key spelling must match the sender's JSON character for character; any mismatch leaves
     * the salary null without any error.
     */
    @SerializedName("employeeIntetnSalary")
    public String mEmployeeIntetnSalary;
    public TIMSendJobMsg job;

    public void setJob(TIMSendJobMsg TIMSendJobMsg) {
        job = TIMSendJobMsg;
    }

    public TIMSendJobMsg getJob() {
        return job;
    }

    public String getEmployeeAvatar() {
        return mEmployeeAvatar;
    }

    public void setEmployeeAvatar(String employeeAvatar) {
        mEmployeeAvatar = employeeAvatar;
    }

    public String getEmployeeName() {
        return mEmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        mEmployeeName = employeeName;
    }

    public String getEmployeeEduExpr() {
        return mEmployeeEduExpr;
    }

    public void setEmployeeEduExpr(String employeeEduExpr) {
        mEmployeeEduExpr = employeeEduExpr;
    }

    public String getEmployeeAge() {
        return mEmployeeAge;
    }

    public void setEmployeeAge(String employeeAge) {
        mEmployeeAge = employeeAge;
    }

    public String getEmployeeWorkExpr() {
        return mEmployeeWorkExpr;
    }

    public void setEmployeeWorkExpr(String employeeWorkExpr) {
        mEmployeeWorkExpr = employeeWorkExpr;
    }

    public ArrayList<String> getEmployeeGoldTags() {
        return mEmployeeGoldTags;
    }

    public void setEmployeeGoldTags(ArrayList<String> employeeGoldTags) {
        mEmployeeGoldTags = employeeGoldTags;
    }

    public ArrayList<String> getEmployeeIntentJobs() {
        return mEmployeeIntentJobs;
    }

    public void setEmployeeIntentJobs(ArrayList<String> employeeIntentJobs) {
        mEmployeeIntentJobs = employeeIntentJobs;
    }

    public String getEmployeeIntetnSalary() {
        return mEmployeeIntetnSalary;
    }

    public void setEmployeeIntetnSalary(String employeeIntetnSalary) {
        mEmployeeIntetnSalary = employeeIntetnSalary;
    }

    public void setResumeId(String resumeId) {
        mResumeId = resumeId;
    }

    public String getResumeId() {
        return mResumeId;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // A null custom element, bad JSON or a null envelope throws here. The exception is
            // caught below and the fields keep their prior values.
            TIMMsgType msgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            TIMCommunicateResumeMsg sendResumeMsg = GsonConvert.fromJson(msgType.getData(), TIMCommunicateResumeMsg.class);
            // Only after this copy do the getters return the parsed values.
            BeanPropertiesUtil.copyProperties(sendResumeMsg, TIMCommunicateResumeMsg.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        // A fixed summary label, independent of the resume fields.
        return "[沟通简历]";
    }
}
