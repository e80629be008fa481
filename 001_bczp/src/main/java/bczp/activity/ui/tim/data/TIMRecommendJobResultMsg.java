/*
 * Holds the outcome of a job recommendation delivered in a chat custom element. It is parsed the
 * same two-stage way as TIMRecommendJobMsg: the element bytes become a TIMMsgType envelope, whose
 * data is parsed as this class and copied onto this instance. RecommendId ties the outcome to the
 * TIMRecommendJobMsg whose Id equals it.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMRecommendJobResultMsg extends TUIMessageBean {

    @SerializedName("RecommendId")
    private int RecommendId;
    @SerializedName("IsAgree")
    private boolean IsAgree;
    @SerializedName("SendTime")
    private String SendTime;

    public int getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(int RecommendId) {
        this.RecommendId = RecommendId;
    }

    public boolean isIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(boolean IsAgree) {
        this.IsAgree = IsAgree;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String SendTime) {
        this.SendTime = SendTime;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            TIMRecommendJobResultMsg timMsg = GsonConvert.fromJson(GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem()
                            .getData()), TIMMsgType.class)
                    .getData(), TIMRecommendJobResultMsg.class);
            BeanPropertiesUtil.copyProperties(timMsg, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        // Supplies no summary text: the method returns null.
        return null;
    }
}
