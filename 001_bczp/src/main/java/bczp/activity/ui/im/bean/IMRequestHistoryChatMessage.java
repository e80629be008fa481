/*
 * History request for the from/to pair, keyed by a timestamp string.
 */
package bczp.activity.ui.im.bean;

public class IMRequestHistoryChatMessage extends IMBaseBean {

    public String from;
    public String to;
    public String timestamp;
    public String compKey;
}
