/*
 * Request to clear unread messages between fromid and toid, sent as JSON.
 */
package bczp.activity.ui.im.bean;

public class IMRequestClearUnReadIMMessage extends IMBaseBean {

    public String fromid;
    public String compkey;
	public String toid;
}
