/*
 * Result of a message pull: the unread messages plus a lastpulltime string, which the request bean
 * also carries.
 */
package bczp.activity.ui.im.bean;

import java.util.List;

public class IMChatPullMessages {

    public String lastpulltime;
    public List<IMChatMessageServer> unreadlist;

    public List<IMChatMessageServer> getUnreadlist() {
        return unreadlist;
    }

    public String getLastpulltime() {
        return lastpulltime;
    }
}
