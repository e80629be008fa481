/*
 * Login request body serialized by IMBaseBean.
 */
package bczp.activity.ui.im.bean;

public class IMRequestLogin extends IMBaseBean {

    public String compkey;
    public String userid;
    public String device;

    /**
     * Static and transient, so Gson leaves the event name out of the body.
     */
    public static final transient String EVENT = "login";

    public String deviceid;
    public String key1;
    public String key2;
}
