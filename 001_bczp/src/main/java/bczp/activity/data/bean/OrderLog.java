/*
 * Serializable record of a payment order: number, count, amounts, product name, payment type and
 * icon, state and flags, timestamps, and the PARTNER, SELLER, RSA_PRIVATE and RETURNCALL_URL
 * strings. Pay, PaySuccessDate and PostDate each accept two JSON keys through @SerializedName
 * alternates, so one class reads responses that name these values either way. Most fields are
 * private behind getters and setters; ProductCount is public. PaySuccessDate, ProductCount and
 * TotalPrice have getters only.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderLog implements Serializable {

    //订单号
    private String OrderNum;
    //订单数量
    public String ProductCount;
    //所支付的价格
    @SerializedName(value = "Pay" ,alternate = "Price")
    private String Pay;
    /**
     * A separate string with no alternate key and no setter; nothing in this class relates it to
     * Pay.
     */
    private String TotalPrice;

    /**
     * Reads key PaySuccessDate or PayFinishTime; if a response has both, the one parsed last is
     * kept, and writing out uses PaySuccessDate.
     */
    @SerializedName(value = "PaySuccessDate", alternate = "PayFinishTime")
    private String PaySuccessDate;
    //商品名
    private String ProductName;
    private String PayIcon;
    //标示 订单 是否支付
    private boolean IsPay;
    /**
     * PARTNER, SELLER, RSA_PRIVATE and RETURNCALL_URL are plain strings passed through their
     * accessors unchanged.
     */
    private String PARTNER;
    private String SELLER;
    private String RSA_PRIVATE;

    /**
     * An int that reads 0 when unset; no constants for its values are defined here.
     */
    private int PayType;

    /**
     * A flag kept apart from IsPay and IsClosed; none of the three is derived from another.
     */
    private boolean IsOperSuccess;

    private int Id;

    // 订单状态
    private String State;


    private String RETURNCALL_URL;
    /**
     * PostDate below reads key PostDate or CreateTime in the same way as Pay and PaySuccessDate.
     */
    private boolean IsClosed;
    // 提交时间
    @SerializedName( value = "PostDate", alternate = "CreateTime")
    private String PostDate;

    public boolean isClosed() {
        return IsClosed;
    }

    public void setClosed(boolean closed) {
        IsClosed = closed;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public boolean isPay() {
        return IsPay;
    }

    /**
     * The setter for isPay is named setIsPay, not setPay.
     */
    public void setIsPay(boolean pay) {
        IsPay = pay;
    }

    /**
     * Named isIsOperSuccess, keeping the Is of the field name.
     */
    public boolean isIsOperSuccess() {
        return IsOperSuccess;
    }

    public void setIsOperSuccess(boolean isOperSuccess) {
        IsOperSuccess = isOperSuccess;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    /**
     * Holds whichever of the Pay or Price keys was read, as text.
     */
    public String getPay() {
        return Pay;
    }

    public void setPay(String pay) {
        Pay = pay;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getPARTNER() {
        return PARTNER;
    }

    public void setPARTNER(String PARTNER) {
        this.PARTNER = PARTNER;
    }

    public String getSELLER() {
        return SELLER;
    }

    public void setSELLER(String SELLER) {
        this.SELLER = SELLER;
    }

    public String getRSA_PRIVATE() {
        return RSA_PRIVATE;
    }

    public void setRSA_PRIVATE(String RSA_PRIVATE) {
        this.RSA_PRIVATE = RSA_PRIVATE;
    }

    public String getRETURNCALL_URL() {
        return RETURNCALL_URL;
    }

    public void setRETURNCALL_URL(String RETURNCALL_URL) {
        this.RETURNCALL_URL = RETURNCALL_URL;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPayIcon() {
        return PayIcon;
    }

    public void setPayIcon(String payIcon) {
        PayIcon = payIcon;
    }

    /**
     * PaySuccessDate, ProductCount and TotalPrice can be read but have no setters in this class.
     */
    public String getPaySuccessDate() {
        return PaySuccessDate;
    }

    public String getProductCount() {
        return ProductCount;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }
}
