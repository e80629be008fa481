package bczp.activity.ui.tim;

import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;

import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/**
 * The chat peer a chat screen opens with: the IM id and title (ChatInfo), plus what the chat was
 * opened for. Peer ids tell who the peer is: "ent" + company sn for a company, "sent" + account id
 * for a company's sub-account, the BaseTIMConfig "sys_*" ids for system channels.
 * Travels as JSON (Gson) and as a Serializable extra.
 */
public class TIMChatInfo extends ChatInfo {

    /** The company ("ent" + sn) the chat is about; for a sub-account chat, its parent company. */
    public String mEntSn;
    /** The job the chat was started from; shown as a job card on entering. */
    private TIMCommunicateJobMsg mIMChatJob;
    /** The recommended job the chat was opened from (recommend list). */
    private TIMRecommendJobMsg mIMRecommend;
    /** The interest card the chat was opened from (interest list). */
    private TIMInterestMsg mIMInterest;
    /** The message a notification was posted for. */
    private TIMMsgType mTIMMsgType;

    /** A company chat: the peer is a company account or one of its sub-accounts. */
    public boolean isEnt() {
        return getId() != null && (getId().startsWith("ent") || isSubEnt());
    }

    /** The peer is a company's sub-account. */
    public boolean isSubEnt() {
        return getId() != null && getId().startsWith("sent");
    }

    /** A recruiting chat: one side is a company. */
    public boolean isRecruitRelation() {
        return isEnt() || isSubEnt();
    }

    /** A system channel (no input, no settings). */
    public boolean isSystem() {
        return getId() != null && TIMConfig.isSystem(getId());
    }

    /** A customer-service chat: the service channel or a service agent ("sys_cs" ids). */
    public boolean isCustomService() {
        return getId() != null && (getId().contains(TIMConfig.SYS_SERVICE) || getId().contains("sys_cs"));
    }

    /**
     * The company sn ("ent" + sn) for the chat's statistics: the one set, else the peer id of a
     * company chat, else "".
     */
    public String getEntSn() {
        if (mEntSn != null) {
            return mEntSn;
        }
        return isEnt() && !isSubEnt() ? getId() : "";
    }

    public void setEntSn(String entSn) {
        mEntSn = entSn;
    }

    /** The sub-account ("sent" + id) of a sub-account chat, else "". */
    public String getSubEntSn() {
        return isSubEnt() ? getId() : "";
    }

    public TIMCommunicateJobMsg getIMChatJob() {
        return mIMChatJob;
    }

    public void setIMChatJob(TIMCommunicateJobMsg IMChatJob) {
        mIMChatJob = IMChatJob;
    }

    public TIMRecommendJobMsg getIMRecommend() {
        return mIMRecommend;
    }

    public void setIMRecommend(TIMRecommendJobMsg IMRecommend) {
        mIMRecommend = IMRecommend;
    }

    public TIMInterestMsg getIMInterest() {
        return mIMInterest;
    }

    public void setIMInterest(TIMInterestMsg IMInterest) {
        mIMInterest = IMInterest;
    }

    public TIMMsgType getTIMMsgType() {
        return mTIMMsgType;
    }

    public void setTIMMsgType(TIMMsgType TIMMsgType) {
        mTIMMsgType = TIMMsgType;
    }
}
