package bczp.activity.ui.tim;

import bczp.activity.ui.tim.data.TIMChatSendAttachResume;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.ui.tim.data.TIMTRTCMsg;

import com.tencent.qcloud.tuicore.BaseTIMConfig;

/**
 * The app's IM settings on top of BaseTIMConfig (message types, system ids, isSystem): the keys
 * under which chat screens pass their data, and which client this app is.
 */
public class TIMConfig extends BaseTIMConfig {

    /**
     * The chat peer: a TIMChatInfo, as JSON (chat and service screens, notifications) or
     * Serializable (settings, job picker).
     */
    public static final String ARGUMENT_CLASS_TIMCHAT_INFO = TIMChatInfo.class.getCanonicalName();
    /** The job a resume is sent for (TIMCommunicateJobMsg, Serializable). */
    public static final String ARGUMENT_CLASS_TIMCHAT_JOB = TIMCommunicateJobMsg.class.getCanonicalName();
    /** The picked online resume (TIMSendResumeMsg, Serializable) in a picker's result. */
    public static final String ARGUMENT_CLASS_TIMCHAT_SENDRESUME = TIMSendResumeMsg.class.getCanonicalName();
    /** The picked attachment resume (TIMChatSendAttachResume, Serializable), when one was picked. */
    public static final String ARGUMENT_CLASS_TIMCHAT_SEND_ATTACH_RESUME = TIMChatSendAttachResume.class.getCanonicalName();
    /** A video-interview call signal (TIMTRTCMsg as JSON) in a call notification. */
    public static final String ARGUMENT_CLASS_IMCHAT_TRTCMESSAGE = TIMTRTCMsg.class.getCanonicalName();

    /**
     * Whether this is the employers' client. This app is the job seekers' one: cards show the
     * seeker's side of the texts and the send-time lines.
     */
    public static boolean isEntClient() {
        return false;
    }
}
