/*
 * Gson model of one chat message as the server sends it: sender fields at the top, the body in
 * ContentBean and the recipient in ToBean. Most keys accept both snake_case and camelCase
 * spellings through alternate names. Every field starts non-null, so a message missing a key still
 * yields empty strings and empty nested beans.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;
import cn.cytaria.framework.utils.AppTextHelper;

import com.google.gson.annotations.SerializedName;

public class IMChatMessageServer extends BaseBean {
    /**
     * Accepts either "id" or "userId"; if both are present, Gson keeps the value it reads last.
     */
    @SerializedName(value = "id", alternate = "userId")
    public String userId = "";
    @SerializedName(value = "username", alternate = "userName")
    public String username = "";
    @SerializedName("avatar")
    public String avatar = "";
    @SerializedName("content")
    public ContentBean content = new ContentBean();
    @SerializedName("to")
    public ToBean to = new ToBean();
    /**
     * Top-level ext, separate from the ext field inside ContentBean.
     */
    @SerializedName("ext")
    public String mExt = "";
	/**
	 * Has no annotation, so Gson binds it only to the exact key "Id", which differs by case from
	 * the "id" key that feeds userId; it stays 0 when absent.
	 */
	public long Id;

	/**
	 * Because a no-arg constructor exists, Gson calls it, and the field initializers run before
	 * the JSON values are applied. An explicit JSON null still overwrites a default with null.
	 */
	public IMChatMessageServer() {
	}

	public String getExt() {
		return mExt;
	}

	public void setExt(String ext) {
		this.mExt = ext;
	}

	public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Unlike the other getters, this passes username through AppTextHelper.isEmpty and returns an
     * empty string whenever that check is true.
     */
    public String getUsername() {
        return AppTextHelper.isEmpty(username) ? "" : username;
    }

    public ContentBean getContent() {
        return content;
    }

    public ToBean getTo() {
        return to;
    }

    /**
     * Message body. Its type, id and time fields also accept camelCase keys, and each starts at ""
     * or 0 so that absent keys stay readable.
     */
    public static class ContentBean {
        @SerializedName("msg")
        private String mMsg = "";
        @SerializedName(value = "msg_type", alternate = "msgType")
        private int mMsgType = 0;
        @SerializedName("msg_file")
        private String mMsgFile = "";
        @SerializedName("ext")
        private String mExt = "";
        @SerializedName(value = "msg_id", alternate = "msgId")
        private String mMsgId = "";
        /**
         * Stays 0 when neither msg_time nor msgTime is present.
         */
        @SerializedName(value = "msg_time", alternate = "msgTime")
        private long mMsgTime = 0L;

        public String getMsg() {
            return mMsg;
        }

        public void setMsg(String msg) {
            this.mMsg = msg;
        }

        public int getMsgType() {
            return mMsgType;
        }

        public void setMsgType(int msgType) {
            this.mMsgType = msgType;
        }

        public String getMsgFile() {
            return mMsgFile;
        }

        public void setMsgFile(String msgFile) {
            this.mMsgFile = msgFile;
        }

        public String getExt() {
            return mExt;
        }

        public void setExt(String ext) {
            this.mExt = ext;
        }

        public String getMsgId() {
            return mMsgId;
        }

        public void setMsgId(String msgId) {
            this.mMsgId = msgId;
        }

        public long getMsgTime() {
            return mMsgTime;
        }

        public void setMsgTime(long msgTime) {
            this.mMsgTime = msgTime;
        }
    }

    /**
     * Recipient details; each key is accepted in snake_case or camelCase and defaults to "".
     */
    public static class ToBean {
        @SerializedName(value = "to_id", alternate = "toId")
        private String mToId = "";
        @SerializedName(value = "to_avatar", alternate = "toAvatar")
        private String mToAvatar = "";
        @SerializedName(value = "to_name", alternate = "toName")
        private String mToName = "";

        public String getToName() {
            return mToName;
        }

        public void setToName(String toName) {
            this.mToName = toName;
        }

        public String getToId() {
            return mToId;
        }

        public void setToId(String toId) {
            this.mToId = toId;
        }

        public String getToAvatar() {
            return mToAvatar;
        }

        public void setToAvatar(String toAvatar) {
            this.mToAvatar = toAvatar;
        }
    }

}
