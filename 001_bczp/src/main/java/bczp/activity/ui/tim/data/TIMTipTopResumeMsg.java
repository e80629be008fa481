/*
 * Holds a chat tip message that carries four yes/no flags about the user's job tag, VIP,
 * top-resume and template purchases. The flags are plain bean state whose JSON names match the
 * field names, and nothing in this class fills them from the incoming message.
 */
package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMTipTopResumeMsg extends TUIMessageBean {

    @SerializedName("hasSetJobTag")
    private boolean hasSetJobTag;
    @SerializedName("hasBuyVip")
    private boolean hasBuyVip;
    @SerializedName("hasBuyTopResume")
    private boolean hasBuyTopResume;
    @SerializedName("hasBuyTemplete")
    private boolean hasBuyTemplete;

    public boolean isHasSetJobTag() {
        return hasSetJobTag;
    }

    public void setHasSetJobTag(boolean hasSetJobTag) {
        this.hasSetJobTag = hasSetJobTag;
    }

    public boolean isHasBuyVip() {
        return hasBuyVip;
    }

    public void setHasBuyVip(boolean hasBuyVip) {
        this.hasBuyVip = hasBuyVip;
    }

    public boolean isHasBuyTopResume() {
        return hasBuyTopResume;
    }

    public void setHasBuyTopResume(boolean hasBuyTopResume) {
        this.hasBuyTopResume = hasBuyTopResume;
    }

    public boolean isHasBuyTemplete() {
        return hasBuyTemplete;
    }

    public void setHasBuyTemplete(boolean hasBuyTemplete) {
        this.hasBuyTemplete = hasBuyTemplete;
    }

    @Override
    public String onGetDisplayString() {
        return "";
    }

    /**
     * Does nothing, so the flags stay false unless they are set through the setters.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    }
}
