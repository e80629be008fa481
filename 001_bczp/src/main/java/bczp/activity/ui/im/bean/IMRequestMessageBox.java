/*
 * Message-box request; the PascalCase field names become the JSON keys unchanged.
 */
package bczp.activity.ui.im.bean;

public class IMRequestMessageBox extends IMBaseBean {

    public String UserId;
    public String Version;
    public String Compkey;
}
