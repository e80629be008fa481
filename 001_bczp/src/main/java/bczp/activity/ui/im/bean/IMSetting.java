/*
 * Per-conversation settings read by Gson. Each field maps to a PascalCase key such as "IsTop" or
 * "EntSn". The flags default to false and the strings to null when the server omits them.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class IMSetting extends BaseBean {
	
	/**
	 * 等于聊天对象的名称
	 */
	@SerializedName("Title")
	private String mTitle;
	
	/**
	 * 描述
	 */
	@SerializedName("Info")
	private String mInfo;

	/**
	 * 链接地址
	 */
	@SerializedName("Url")
	private String mUrl;
	
	/**
	 * 是否置顶
	 */
	@SerializedName("IsTop")
	private boolean mIsTop;

	/**
	 * 是否拉黑
	 */
	@SerializedName("IsBlack")
	private boolean mIsBlack;

	/**
	 * 如果isent值为1，这个岗位名则为企业的名称；反之则为个人招聘者的职位
	 */
	@SerializedName("Position")
	private String mPosition;

	/**
	 * 是否为好友
	 */
	@SerializedName("IsFriend")
	private boolean mIsFriend;

	/**
	 * 如果EntSN != “”,说明此用户为招聘者
	 */
	@SerializedName("EntSn")
	private String mEntSn;

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}

	public String getInfo() {
		return mInfo;
	}

	public void setInfo(String info) {
		this.mInfo = info;
	}
	
	/**
	 * The accessors follow the boolean isX/setX form, while the JSON key stays IsTop; the same
	 * holds for black and friend.
	 */
	public boolean isTop() {
		return mIsTop;
	}

	public void setTop(boolean isTop) {
		this.mIsTop = isTop;
	}

	public boolean isBlack() {
		return mIsBlack;
	}

	public void setBlack(boolean isBlack) {
		this.mIsBlack = isBlack;
	}

	public String getPosition() {
		return mPosition;
	}

	public void setPosition(String position) {
		this.mPosition = position;
	}

	public boolean isFriend() {
		return mIsFriend;
	}

	public void setFriend(boolean isFriend) {
		this.mIsFriend = isFriend;
	}
	
	/**
	 * Can be null when the key is absent, so a null check is needed before the non-empty test
	 * described above.
	 */
	public String getEntSn() {
		return mEntSn;
	}

	public void setEntSn(String entSn) {
		this.mEntSn = entSn;
	}
}
