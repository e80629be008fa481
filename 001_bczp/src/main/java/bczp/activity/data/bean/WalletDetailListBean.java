/*
 * One wallet record with public fields; the float OperMoney can carry rounding error.
 */
package bczp.activity.data.bean;

public class WalletDetailListBean {

    public int RateID;
    public float OperMoney;
    public String OperExtContent;
    public String OperContent;
    public String CreateTime;
    public int ShowType;
}
