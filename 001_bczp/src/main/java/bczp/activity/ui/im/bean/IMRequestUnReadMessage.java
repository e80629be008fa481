/*
 * Unread-message request for a user, serialized by IMBaseBean.
 */
package bczp.activity.ui.im.bean;

public class IMRequestUnReadMessage extends IMBaseBean {

    public String userId;
    public String compKey;
}
