/*
 * Pairs a numeric Id with a Reason text in two public fields that carry no Gson annotations.
 */
package bczp.activity.data.bean;

public class AcceptInviteNewBean {

    public int Id;
    public String Reason;
}
