/*
 * Message bean for a template tip with four boolean flags under the JSON keys hasSetJobTag,
 * hasBuyVip, hasBuyTopResume and hasBuyTemplete. The flags change only through the setters or
 * Gson, since onProcessMessage reads nothing from the message.
 */
package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMTipTempleteMsg extends TUIMessageBean {

    /**
     * hasSetJobTag : false
     * hasBuyVip : false
     * hasBuyTopResume : false
     * hasBuyTemplete : false
     */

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
        // The empty display string means no preview text is produced for this tip.
        return "";
    }

    /**
     * No parsing happens here, so every flag keeps Java's default false after this call.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }
}
