/*
 * Request carrying JwSn, SiteCode, Ip and a String ID set through accessors.
 */
package bczp.activity.ui.entdetail.bean;

public class EntVideoDetailRequest {
    public String JwSn;
    public String SiteCode;
    public String Ip;
    String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
