/*
 * Holds recipient parameters: a url and the target user's id, name and avatar. The fields have no
 * annotations and are package-private, so if Gson fills the object, the snake_case field names are
 * the keys it expects, while the camelCase accessors are what other classes use.
 */
package bczp.activity.ui.im.bean;

public class IMXgParams {
    String url;
    String to_userid;
    String to_username;
    String to_avatar;

	/**
	 * A no-arg constructor, which Gson uses when it deserializes; every field starts as null.
	 */
	public IMXgParams() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getToAvatar() {
		return to_avatar;
	}

	public void setToAvatar(String toAvatar) {
		this.to_avatar = toAvatar;
	}

	public String getToUsername() {
		return to_username;
	}

	public void setToUsername(String toUsername) {
		this.to_username = toUsername;
	}

	public String getToUserid() {
		return to_userid;
	}

	public void setToUserid(String toUserid) {
		this.to_userid = toUserid;
	}
}
