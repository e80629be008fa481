/*
 * Gathers what an order confirmation needs in one object: product and price text, the order
 * number, payment settings, the lowercase request fields and the chosen pay type.
 */
package bczp.activity.data.bean;

import bczp.activity.utils.AppPayManager;

import java.io.Serializable;

public class ConfirmData implements Serializable {
    /**
     * Counts and money values are strings, so any arithmetic needs parsing first.
     */
    public String Count;
    public String UnitPrice;
    public String ProName;
    public String Name;
    public String Unit;
    public String OldMoney;
    public String Money;
    public String OrderNum;
    public String Pay;
    public String PARTNER;
    public String SELLER;
    public String RSA_PRIVATE;
    public String RETURNCALL_URL;
    /**
     * Starts as ALIPAY_CREDIT, so an object whose caller never sets a type keeps that value.
     */
    public AppPayManager.PayType mPayType = AppPayManager.PayType.ALIPAY_CREDIT;
    /**
     * These lowercase fields are plain strings carried under their own names; nothing here fills
     * or checks them.
     */
    public String appid;
    public String partnerid;
    public String packagevalue;
    public String noncestr;
    public String timestamp;
    public String prepayid;
    public String sign;


    @Override
    public String toString() {
        // Lists every string field in declaration order, each wrapped in single quotes, so a null
        // shows as 'null'; mPayType is not included.
        return "ConfirmData{" +
                "Count='" + Count + '\'' +
                ", UnitPrice='" + UnitPrice + '\'' +
                ", ProName='" + ProName + '\'' +
                ", Name='" + Name + '\'' +
                ", Unit='" + Unit + '\'' +
                ", OldMoney='" + OldMoney + '\'' +
                ", Money='" + Money + '\'' +
                ", OrderNum='" + OrderNum + '\'' +
                ", Pay='" + Pay + '\'' +
                ", PARTNER='" + PARTNER + '\'' +
                ", SELLER='" + SELLER + '\'' +
                ", RSA_PRIVATE='" + RSA_PRIVATE + '\'' +
                ", RETURNCALL_URL='" + RETURNCALL_URL + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", packagevalue='" + packagevalue + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
