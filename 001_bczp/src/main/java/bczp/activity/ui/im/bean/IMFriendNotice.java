/*
 * Friend notice read by Gson. There is no @SerializedName, so the JSON keys must match the
 * PascalCase field names exactly.
 */
package bczp.activity.ui.im.bean;

import cn.cytaria.framework.base.BaseBean;

public class IMFriendNotice extends BaseBean {

	private String ToAccountNick;
	private String ToAccountImage;
	private String Content;
	/**
	 * ShowDate and AddDate are kept as raw strings, with no date parsing.
	 */
	private String ShowDate;
	private String UserId;
	private String ToUserId;
	private String AddDate;
	/**
	 * False when the key is absent.
	 */
	private boolean Action;
	/**
	 * 0 when the key is absent.
	 */
	private int Id;

	public String getToAccountNick() {
		return ToAccountNick;
	}

	public void setToAccountNick(String ToAccountNick) {
		this.ToAccountNick = ToAccountNick;
	}

	public String getToAccountImage() {
		return ToAccountImage;
	}

	public void setToAccountImage(String ToAccountImage) {
		this.ToAccountImage = ToAccountImage;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String Content) {
		this.Content = Content;
	}

	public String getShowDate() {
		return ShowDate;
	}

	public void setShowDate(String ShowDate) {
		this.ShowDate = ShowDate;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

	public String getToUserId() {
		return ToUserId;
	}

	public void setToUserId(String ToUserId) {
		this.ToUserId = ToUserId;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String AddDate) {
		this.AddDate = AddDate;
	}

	public boolean isAction() {
		return Action;
	}

	public void setAction(boolean Action) {
		this.Action = Action;
	}

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}
}
