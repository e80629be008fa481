/*
 * Builds the app's custom chat messages and classifies sender IDs. Each builder fills a TIMMsgType
 * with a numeric type code and a data string, serializes that wrapper to JSON as the custom
 * payload, and passes a short display string as the message description. TIMNewMsgEventListener
 * parses the same wrapper and drops any code with no registered bean class, so codes used here
 * need a matching registration. Payload beans are serialized first and stored as a string inside
 * the wrapper, so their JSON is escaped a second time. The sender checks test substrings of an IM
 * user ID.
 */
package bczp.activity.ui.tim.helper;

import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.data.TIMChatSendAttachResume;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMCommunicateResumeMsg;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.data.TIMLocation;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.ui.tim.data.TIMSendJobMsg;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.ui.tim.data.TIMTRTCMsg;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class TIMMessageBuildHelper {

    /*构建黑名单消息*/
    public static TUIMessageBean buildBLackTipMessage(TIMChatInfo chatInfo){
        // Data and description are both the fixed text "[黑名单]", so every message built here is
        // identical.
        TIMMsgType msgType=new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_BLACKTIP_MSG);
        msgType.setData("[黑名单]");
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType),
                "[黑名单]", null);
        return messageBean;
    }

    /*构建沟通职位类型消息*/
    public static TUIMessageBean buildCommunicateJobMessage(TIMCommunicateJobMsg msg) {
        // msg is serialized into data and also supplies the description through
        // onGetDisplayString, so msg must be non-null.
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_COMMUNICATEJOB_MSG);
        msgType.setData(GsonConvert.toJson(msg));
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), msg.onGetDisplayString(), null);
        return messageBean;
    }

    /*构建沟通简历类型消息*/
    public static TUIMessageBean buildCommunicateResumeMessage(TIMCommunicateResumeMsg msg) {
        // Same shape as the job variant above, differing only in the type code; the description
        // again comes from the payload.
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_COMMUNICATERESUME_MSG);
        msgType.setData(GsonConvert.toJson(msg));
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), msg.onGetDisplayString(), null);
        return messageBean;
    }

    public static TUIMessageBean buildSendResumeMessage(TIMSendResumeMsg msg) {
        // The receiver picks the bean class purely from TIM_MESSAGE_TYPE_RESUME_MSG, not from any
        // field inside the payload.
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_RESUME_MSG);
        msgType.setData(GsonConvert.toJson(msg));
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType),
                msg.onGetDisplayString(), null);
        return messageBean;
    }

    public static TUIMessageBean buildSendAttachResumeMessage(TIMChatSendAttachResume attachResume){
        // The attachment bean goes in as JSON under the attached-resume code, and its own display
        // string becomes the description.
        TIMMsgType msgType=new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_RESUME_ATTACH_MSG);
        msgType.setData(GsonConvert.toJson(attachResume));
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType),
                attachResume.onGetDisplayString(), null);
        return messageBean;
    }

    public static TUIMessageBean buildSendJobMessage(TIMSendJobMsg msg) {
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_JOB_MSG);
        msgType.setData(GsonConvert.toJson(msg));
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), msg.onGetDisplayString(), null);
        return messageBean;
    }

    /*构建推荐给你类型消息*/
    public static TUIMessageBean buildRecommendMessage(TIMRecommendJobMsg msg) {
        // Same wrap-and-describe pattern; only the code and payload class differ from the builders
        // around it.
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_RECOMMEND_JOB_MSG);
        msgType.setData(GsonConvert.toJson(msg));
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), msg.onGetDisplayString(), null);
        return messageBean;
    }

    /*构建感兴趣类型消息*/
    public static TUIMessageBean buildInterestMessage(TIMInterestMsg msg) {
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_INTEREST_JOB_MSG);
        msgType.setData(GsonConvert.toJson(msg));
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), msg.onGetDisplayString(), null);
        return messageBean;
    }

    public static TUIMessageBean buildRecruitVideoMessage(TIMTRTCMsg timTrtcMsg){
        // On receipt, TIMNewMsgEventListener routes any code whose registered bean is a TIMTRTCMsg
        // to the call notification instead of the normal one.
        TIMMsgType msgType=new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_RECRUIT_VIDEO_MSG);
        msgType.setData(GsonConvert.toJson(timTrtcMsg));
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType),
                timTrtcMsg.onGetDisplayString(), null);
        return messageBean;
    }

    public static TUIMessageBean buildAutoReplyMessage(String replyType){
        // replyType is stored as the raw data string without JSON encoding, unlike the payload
        // builders, so it arrives as plain text.
        TIMMsgType timMsgType=new TIMMsgType();
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_AUTOREPLY_MSG);
        timMsgType.setData(replyType);
        TUIMessageBean messageBean=ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),
                "[打招呼语]",null);
        return messageBean;
    }

    public static TUIMessageBean buildDefraudMessage(){
        TIMMsgType timMsgType=new TIMMsgType();
        // Data is set to an empty string here rather than left unset.
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_DEFRAUD_MSG);
        timMsgType.setData("");
        TUIMessageBean messageBean=ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),
                "[系统提示]",null);
        return messageBean;
    }

    public static TUIMessageBean buildVIPtipMessage(){
        TIMMsgType timMsgType=new TIMMsgType();
        // The type code is a bare literal instead of a TIMConfig constant, and data is never set;
        // only the code and the description "[VIP]" identify the message.
        timMsgType.setMessageType(1060);
        TUIMessageBean messageBean=ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),
                "[VIP]",null);
        return messageBean;
    }

    public static TUIMessageBean buildTipTempleteMessage(){
        TIMMsgType timMsgType=new TIMMsgType();
        // Same literal-code pattern as above with no data; the description is "[简历模板]".
        timMsgType.setMessageType(100);
        TUIMessageBean messageBean=ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),
                "[简历模板]",null);
        return messageBean;
    }

    public static TUIMessageBean buildTipJobTagMessage(){
        TIMMsgType timMsgType=new TIMMsgType();
        // Literal code with no data, described as "[求职偏好]".
        timMsgType.setMessageType(102);
        TUIMessageBean messageBean=ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),
                "[求职偏好]",null);
        return messageBean;
    }

    public static TUIMessageBean buildTipTopResumeMessage(){
        TIMMsgType timMsgType=new TIMMsgType();
        // Literal code with no data, described as "[投递置顶]".
        timMsgType.setMessageType(101);
        TUIMessageBean messageBean=ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),
                "[投递置顶]",null);
        return messageBean;
    }

    public static TUIMessageBean buildServiceQuestionType(String data) {
        // The four service builders share the description "在线智能小助手", so they differ only in code
        // and in the caller-supplied data, which is stored as given without extra encoding.
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_SERVICE_QUESTION_TYPE_MSG);
        msgType.setData(data);
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), "在线智能小助手", null);
        return messageBean;
    }

    public static TUIMessageBean buildServiceQuestionList(String data) {
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_SERVICE_QUESTION_LIST_MSG);
        msgType.setData(data);
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), "在线智能小助手", null);
        return messageBean;
    }

    public static TUIMessageBean buildServiceAnswer(String data) {
        TIMMsgType msgType = new TIMMsgType();
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_SERVICE_ANSWER_MSG);
        msgType.setData(data);
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), "在线智能小助手", null);
        return messageBean;
    }

    public static TUIMessageBean buildServiceAnswerTip() {
        TIMMsgType msgType = new TIMMsgType();
        // Only the code is set; no data is attached.
        msgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_SERVICE_ANSWER_TIP_MSG);
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(msgType), "在线智能小助手", null);
        return messageBean;
    }

    public static TUIMessageBean buildSendLocationMessage(TIMLocation location){
        TIMMsgType timMsgType=new TIMMsgType();
        // The location bean is serialized into data and also supplies the description.
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_LOCATION_MSG);
        timMsgType.setData(GsonConvert.toJson(location));
        TUIMessageBean messageBean=ChatMessageBuilder.buildCustomMessage(GsonConvert.toJson(timMsgType),
                location.onGetDisplayString(), null);
        return messageBean;
    }

    public static boolean isSystem(String sender){
        // sender must be non-null. Matching is by substring anywhere in the ID, so "x_sys_info_y"
        // also counts as system.
        if(sender.contains("sys_jw")||sender.contains("sys_ent")||sender.contains("sys_info")){
            return true;
        }
        return false;
    }

    public static boolean isEnt(String sender){
        // "ent" is also a substring of "sent" and "sys_ent", so IDs matched by isSubEnt and
        // "sys_ent" IDs return true here too; check those first where the cases must be told
        // apart.
        if(sender.contains("ent")){
            return true;
        }
        return false;
    }

    public static boolean isSubEnt(String sender){
        // "sys_ent" does not contain "sent" because of the underscore, so it returns false here.
        if(sender.contains("sent")){
            return true;
        }
        return false;
    }

    public static boolean isCustomService(String sender){
        if(sender.contains("sys_cs")){
            return true;
        }
        return false;
    }

    public static boolean isHaveHomePage(String sender){
        // Returns true for every other ID, including "sys_new_job", which contains none of the
        // four substrings checked.
        if(isSubEnt(sender)||isSystem(sender)||isCustomService(sender)){
            return false;
        }
        return true;
    }
}
