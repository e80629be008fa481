/*
 * Builds the MessageInfo objects for outgoing chat messages: text, image, voice, and custom
 * messages carrying a TIMMsgType. Each builder makes a TIMMessage with one element, wraps it in a
 * MessageInfo marked as the local user's, and returns it without sending it. For custom messages,
 * a type code and an optional data string are serialized to JSON, and the bytes go into a
 * TIMCustomElem. Twelve of the eighteen builders also attach offline push settings through
 * setTIMOffLineTip. That method and most builders read the sender from TIMManager's current login
 * user.
 */
package bczp.activity.ui.tim.helper;

import bczp.activity.ui.im.bean.IMChatJob;
import bczp.activity.ui.im.bean.IMChatResume;
import bczp.activity.ui.im.bean.IMChatSendAttachResume;
import bczp.activity.ui.im.bean.IMChatSendJob;
import bczp.activity.ui.im.bean.IMChatSendResume;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.TIMMsgType;
import bczp.activity.ui.tim.data.AppPush;
import bczp.activity.ui.tim.data.IMRecommend;
import bczp.activity.ui.tim.data.TIMOfflineParams;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.File;

/**
 * Extends MessageInfoUtil, so its static helpers, such as TIMMessage2MessageInfo, can also be
 * reached through this class. Every method here is static and keeps no state.
 */
public class TIMMessageHelper extends MessageInfoUtil {

    /****************************************************************************绑定消息体****************************************************************************/
    /**
     * 黑名单
     *
     * @param chatInfo
     * @return
     */
    public static MessageInfo buildBLackTipMessage(TIMChatInfo chatInfo) {

        // Unlike the other builders, both the TIMMessage sender and the MessageInfo fromUser are
        // the chat partner's ID from chatInfo, not the logged-in user, while isSelf is still true.
        // The payload holds only the type code and no data.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_BLACKTIP_MSG);

        // getBytes() uses the platform default charset, which is UTF-8 on Android, so any
        // non-ASCII text in the JSON is stored as UTF-8.
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        // The same element instance is added to the TIMMessage and set on the MessageInfo, so both
        // refer to one object.
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(chatInfo.getId());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        setTIMOffLineTip(message, "[黑名单]");

        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[黑名单]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置对方ID
        info.setFromUser(chatInfo.getId());
        // Every custom-element builder here sets message type 128. Text uses 0, image 32 and voice
        // 48.
        return info;
    }

    /**
     * TextMsg
     *
     * @param message
     * @return
     */
    public static MessageInfo buildTextMessage(String message) {
        // The text is used three times: as the element content, as the offline push description
        // and as the MessageInfo extra. Sender and time are set only on the MessageInfo here, not
        // on the TIMMessage. Times are whole seconds, because currentTimeMillis()/1000 truncates;
        // for example, 1700000000999 becomes 1700000000.
        MessageInfo info = new MessageInfo();
        //TIM数据类型
        TIMMessage timMessage = new TIMMessage();
        //文本类型
        TIMTextElem textElem = new TIMTextElem();
        //设置消息
        textElem.setText(message);
        //添加消息体
        timMessage.addElement(textElem);
        //离线消息提示
        setTIMOffLineTip(timMessage, message);
        //数据摘要
        info.setExtra(message);
        //设置时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //文本元素
        info.setElement(textElem);
        //是否为自已
        info.setSelf(true);
        //消息
        info.setTIMMessage(timMessage);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        //设置类型
        info.setMsgType(0);
        return info;
    }

    /**
     * ImageMsg
     *
     * @param photo
     * @param compressed 是否压缩
     * @return
     */
    public static MessageInfo buildImageMessage(final File photo, boolean compressed) {
        // The same file path goes to both the image element and the MessageInfo data path. A null
        // photo throws here, before anything is built.
        TIMImageElem imageElem = new TIMImageElem();
        imageElem.setPath(photo.getPath());
        //数据类型
        MessageInfo info = new MessageInfo();
        info.setDataPath(photo.getPath());
        //消息类型
        TIMMessage timMessage = new TIMMessage();
        //设置发送者
        timMessage.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        timMessage.setTimestamp(System.currentTimeMillis() / 1000);
        //不压缩时发送原图
        if (!compressed) {
            // When compressed is true, the element's level is left at its default.
            imageElem.setLevel(0);
        }
        //添加消息体
        timMessage.addElement(imageElem);
        setTIMOffLineTip(timMessage, "[图片]");
        //是否为自已
        info.setSelf(true);
        //消息
        info.setTIMMessage(timMessage);
        //数据摘要
        info.setExtra("[图片]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(imageElem);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        //设置类型
        info.setMsgType(32);
        return info;
    }

    /**
     * AudioMsg
     *
     * @param voicePath 音频地址
     * @param duration  时长
     * @return
     */
    public static MessageInfo buildAudioMessage(String voicePath, int duration) {
        // The voice path is stored twice, as the MessageInfo data path and as the sound element's
        // path.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setDataPath(voicePath);
        TIMMessage msg = new TIMMessage();
        // The image and voice builders set the sender on the TIMMessage as well as on the
        // MessageInfo, unlike buildTextMessage.
        msg.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        msg.setTimestamp(System.currentTimeMillis() / 1000);
        // Integer division by 1000: 2500 becomes 2, and any value under 1000 becomes 0.
        TIMSoundElem soundElem = new TIMSoundElem();
        //语音时长
        soundElem.setDuration(duration / 1000);
        //录音文件地址
        soundElem.setPath(voicePath);
        //添加消息体
        msg.addElement(soundElem);
        setTIMOffLineTip(msg, "[语音]");
        //是否为自已
        messageInfo.setSelf(true);
        //消息
        messageInfo.setTIMMessage(msg);
        //数据摘要
        messageInfo.setExtra("[语音]");
        //时间
        messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        messageInfo.setElement(soundElem);
        //设置发送者ID
        messageInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        //设置类型
        messageInfo.setMsgType(48);
        return messageInfo;
    }

    /**
     * 沟通职位
     *
     * @param imChatJob
     * @return
     */
    public static MessageInfo buildCommunicateJobMessage(IMChatJob imChatJob) {
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_COMMUNICATEJOB_MSG);
        timMsgType.setData(GsonConvert.toJson(imChatJob));
        // The payload is serialized twice. imChatJob is first turned into a JSON string and stored
        // as data, then the whole TIMMsgType is serialized. The data therefore appears as an
        // escaped string inside the outer JSON; for example, {"a":1} is stored as "{\"a\":1}".
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        setTIMOffLineTip(message, "[沟通职位]");

        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[沟通职位]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }


    /**
     * 沟通简历
     *
     * @param imChatResume
     * @return
     */
    public static MessageInfo buildCommunicateResumeMessage(IMChatResume imChatResume) {
        // Follows the same two-step serialization as buildCommunicateJobMessage. Only the type
        // constant, the payload class and the label differ.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_COMMUNICATERESUME_MSG);
        timMsgType.setData(GsonConvert.toJson(imChatResume));
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        setTIMOffLineTip(message, "[沟通简历]");

        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[沟通简历]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 发送简历
     *
     * @param imChatSendResume
     * @return
     */
    public static MessageInfo buildSendResumeMessage(IMChatSendResume imChatSendResume) {
        // Uses the same layout as the resume builder above. A sent resume is told apart from the
        // communicate-resume message only by its TIMConfig type code.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_RESUME_MSG);
        timMsgType.setData(GsonConvert.toJson(imChatSendResume));
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        setTIMOffLineTip(message, "[简历信息]");

        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[简历信息]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 发送附件简历
     *
     * @param imChatSendResume
     * @return
     */
    public static MessageInfo buildSendAttachResumeMessage(IMChatSendAttachResume imChatSendResume) {
        // Takes an IMChatSendAttachResume and serializes it into data the same way as the other
        // payload builders.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_RESUME_ATTACH_MSG);
        timMsgType.setData(GsonConvert.toJson(imChatSendResume));
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        setTIMOffLineTip(message, "[附件简历]");

        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[附件简历]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }



    /**
     * 发送职位
     *
     * @param imChatSendJob
     * @return
     */
    public static MessageInfo buildSendJobMessage(IMChatSendJob imChatSendJob) {
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_JOB_MSG);
        timMsgType.setData(GsonConvert.toJson(imChatSendJob));
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        // The label given to setTIMOffLineTip and the extra set below are the same literal in each
        // builder, so change both together to keep them matching.
        setTIMOffLineTip(message, "[职位邀请]");

        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[职位邀请]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 推荐职位
     *
     * @param imRecommend
     * @return
     */
    public static MessageInfo buildRecommendMessage(IMRecommend imRecommend) {
        // The IMRecommend payload is nested as a JSON string under the recommend-job type code.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_RECOMMEND_JOB_MSG);
        timMsgType.setData(GsonConvert.toJson(imRecommend));
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        setTIMOffLineTip(message, "[职位推荐]");

        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[职位推荐]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 视频面试
     *
     * @return
     */
    public static MessageInfo buildRecruitVideoMessage(TRTCMessage customMessage) {
        // customMessage must not be null, because its action field is read. When action is not 0,
        // the message carries no offline push settings, but the extra label is still set.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_RECRUIT_VIDEO_MSG);
        timMsgType.setData(GsonConvert.toJson(customMessage));
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        //仅在 action 为 0 时设置离线推送提示
        if (customMessage.action == 0) {
            setTIMOffLineTip(message, "[视频面试]");
        }
        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[视频面试]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 打招呼语
     *
     * @return
     */
    public static MessageInfo buildAutoReplyMessage(String content) {
        // content is stored as data directly, without being serialized again. It sits in the JSON
        // as a plain string, and the caller decides its format.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_AUTOREPLY_MSG);
        timMsgType.setData(content);
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        // The push description is the fixed greeting label, not the greeting text itself, unlike
        // buildTextMessage.
        setTIMOffLineTip(message, "[打招呼语]");
        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[打招呼语]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 防诈骗
     *
     * @return
     */
    public static MessageInfo buildDefraudMessage() {
        // Serializes only the type code and attaches no offline push settings, so nothing is set
        // here for offline delivery.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_DEFRAUD_MSG);
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[防诈骗]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * VIP开通
     *
     * @return
     */
    public static MessageInfo buildVIPtipMessage(){
        // The type code is the literal 1060, not a TIMConfig constant. Like buildDefraudMessage,
        // it has no data and no offline push settings.
        TIMMsgType timMsgType = new TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(1060);
        String jsonData = GsonConvert.toJson(timMsgType);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("[VIP]");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 设置IM推送
     *
     * @param timMsg
     * @param tip
     */
    public static void setTIMOffLineTip(TIMMessage timMsg, String tip) {
        // Fills in the offline push settings on a message. tip becomes the description, and the
        // current user's IM display name is the title for both iOS and Android. ext holds the JSON
        // of an AppPush with action "200", whose own ext carries the sender's chat ID and name. It
        // only sets fields on timMsg and sends nothing, so call it before the message goes out.
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setDescr(tip);

        TIMMessageOfflinePushSettings.IOSSettings IOSSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        // getIMSendUserName is read three times, once each for the iOS title, the Android title
        // and the chat name.
        IOSSettings.setTitle(AppAccountHelper.getIMSendUserName());
        settings.setIosSettings(IOSSettings);

        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(AppAccountHelper.getIMSendUserName());
        settings.setAndroidSettings(androidSettings);

        TIMOfflineParams timOfflineParams = new TIMOfflineParams();
        // The chat ID and name describe the sender, who is the logged-in user, not the recipient.
        timOfflineParams.setChatId(TIMManager.getInstance().getLoginUser());
        timOfflineParams.setChatName(AppAccountHelper.getIMSendUserName());

        AppPush push = new AppPush();
        push.setAction("200");
        push.setExt(timOfflineParams);


        // The ext JSON is converted to bytes with the platform default charset, like the custom
        // element data.
        settings.setExt(GsonConvert.toJson(push).getBytes());
        timMsg.setOfflinePushSettings(settings);
    }


    /**
     * 设置发送问题的类型
     * @param questionStr
     * @return
     */
    public static MessageInfo buildServiceQuestionType (String questionStr) {
        // Uses the UI kit's own TIMMsgType class instead of the bczp one used by the other
        // builders, so the JSON follows that class's fields. All four service builders set the
        // same assistant label as the extra and attach no offline push settings.
        com.tencent.qcloud.tim.uikit.TIMMsgType timMsgType = new com.tencent.qcloud.tim.uikit.TIMMsgType();
        //设置数据
        timMsgType.setData(questionStr);
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_SERVICE_QUESTION_TYPE_MSG);
        String jsonData = GsonConvert.toJson(timMsgType);

        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("在线智能小助手");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 设置发送列表选择问题的类型
     * @param questionStr
     * @return
     */
    public static MessageInfo buildServiceQuestionList (String questionStr) {
        // Same shape as buildServiceQuestionType. Only the type code changes, so the receiver can
        // tell a question list from a question type by that code alone.
        com.tencent.qcloud.tim.uikit.TIMMsgType timMsgType = new com.tencent.qcloud.tim.uikit.TIMMsgType();
        //设置数据
        timMsgType.setData(questionStr);
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_SERVICE_QUESTION_LIST_MSG);
        String jsonData = GsonConvert.toJson(timMsgType);

        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("在线智能小助手");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 设置问题回答类型
     * @param answerStr
     * @return
     */
    public static MessageInfo buildServiceAnswer (String answerStr) {
        // Same shape as the two question builders. answerStr goes into data unchanged, and the
        // type code marks it as an answer.
        com.tencent.qcloud.tim.uikit.TIMMsgType timMsgType = new com.tencent.qcloud.tim.uikit.TIMMsgType();
        //设置数据
        timMsgType.setData(answerStr);
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_SERVICE_ANSWER_MSG);
        String jsonData = GsonConvert.toJson(timMsgType);

        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("在线智能小助手");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

    /**
     * 设置问题回答提示语类型
     * @return
     */
    public static MessageInfo buildServiceAnswerTip () {
        // No data is set, so only the type code is serialized; the tip content comes entirely from
        // the type code.
        com.tencent.qcloud.tim.uikit.TIMMsgType timMsgType = new com.tencent.qcloud.tim.uikit.TIMMsgType();
        //设置消息类型
        timMsgType.setMessageType(TIMConfig.TIM_MESSAGE_TYPE_SERVICE_ANSWER_TIP_MSG);
        String jsonData = GsonConvert.toJson(timMsgType);

        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(jsonData.getBytes());
        //TIM数据类型
        TIMMessage message = new TIMMessage();
        //设置发送者
        message.setSender(TIMManager.getInstance().getLoginUser());
        //消息时间戳
        message.setTimestamp(System.currentTimeMillis() / 1000);
        //添加消息体
        message.addElement(elem);
        //数据类型（自定义类型）
        MessageInfo info = new MessageInfo();
        //是否为自已
        info.setSelf(true);
        //data
        info.setTIMMessage(message);
        //数据摘要
        info.setExtra("在线智能小助手");
        //时间
        info.setMsgTime(System.currentTimeMillis() / 1000);
        //元素
        info.setElement(elem);
        //类型
        info.setMsgType(128);
        //设置发送者ID
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        return info;
    }

}
