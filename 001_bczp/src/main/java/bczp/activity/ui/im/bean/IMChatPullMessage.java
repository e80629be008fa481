/*
 * Request body for pulling messages since lastpulltime; IMBaseBean turns it into JSON.
 */
package bczp.activity.ui.im.bean;

public class IMChatPullMessage extends IMBaseBean {

    public String userid;
    public String device;
    public String lastpulltime;
    public String compkey;
}
