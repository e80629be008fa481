package bczp.activity.data.bean;

import java.io.Serializable;

/**
 * 根据企业名称，注册号查询工商信息
 */
public class EnterpriseLookBean implements Serializable {

    /** 标示 企业SN */
    public String Ent_SN;

    /** 标示 企业名称 */
    public String Ent_Name;

    /** 证件号 */
    public String CertID;
    /** 企业规模 */
    public String Size;
    /** 注册资本 */
    public String RegMoney;
    /** 成立日期 */
    public String FoundDate;
    /** 经营状态 */
    public String BusinessState;

    /** 企业画像模块-是否有法律诉讼 */
    public boolean IsJudge;
    /** 企业画像模块-最高被执行金额 */
    public String Money_Judge;
    /** 企业画像模块-法律诉讼图片链接 */
    public String Url_Judge;
    /** 企业画像模块-法律诉讼标语 sign_judge */
    public String Sign_Judge;

    /** 企业画像模块-被执行总数 */
    public String JudgeCount;

    /** 上市企业画像模块-是否有严重违法 */
    public boolean IsDiscredit;
    /** 上市企业画像模块-最高被执行金额 */
    public String Money_Discredit;
    /** 上市企业画像模块-严重违法图片链接 */
    public String Url_Discredit;
    /** 上市企业画像模块-严重违法标语 */
    public String Sign_Discredit;
    /** 上市企业画像模块-严重违法 */
    public String DiscreditCount;

    /** 上市企业画像模块-是否有经营异常 */
    public boolean IsAbnormal;
    /** 上市企业画像模块-最高被执行金额 */
    public String Money_Abnormal;
    /** 上市企业画像模块-经营异常图片链接 */
    public String Url_Abnormal;
    /** 上市企业画像模块-经营异常ok标语 */
    public String Sign_Abnormal;
    /** 上市企业画像模块-经营异常 */
    public String AbnormalCount;

    /** 不良行为总金额 */
    public String Money_All;
    /** 不良行为标语 */
    public String Sign_All;

}
