/*
 * Request body naming a user and compKey, serialized to JSON.
 */
package bczp.activity.ui.im.bean;

public class IMRequestRefuseTelePhoneMessage extends IMBaseBean {

    public String userId;
    public String compKey;
}
