/*
 * Order and payment parameters held as public strings, even numeric ones like timestamp;
 * Serializable lets it travel as one object.
 */
package bczp.activity.data.bean;

import java.io.Serializable;

public class WeiXinOrderBean implements Serializable {

    public String Pay;
    public String UnitPrice;
    public String ProName;
    public String OrderNum;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packagevalue;
    public String sign;
    public String Count;
}
