/*
 * Holds one user report against a company, mapped by Gson from the JSON keys named in each
 * SerializedName. The report list adapter reads entName, lx, content, postdate, reply and state
 * from it.
 */
package bczp.activity.ui.job.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class AppReport extends BaseBean {

    @SerializedName("Jw_SN")
    public int jwSn;
    @SerializedName("Jw_Name")
    public String jwName;
    @SerializedName("member")
    public int member;
    @SerializedName("AccountID")
    public int accountID;
    /**
     * Typed as Object, so Gson accepts any JSON shape here, including null; the same holds for
     * reply and the reward fields.
     */
    @SerializedName("AccountName")
    public Object accountName;
    @SerializedName("Ent_SN")
    public int entSn;
    @SerializedName("Ent_Name")
    public String entName;
    @SerializedName("postdate")
    public String postdate;
    @SerializedName("Content")
    public String content;
    @SerializedName("reply")
    public Object reply;
    /**
     * True means the report has a reply; the list adapter then labels it replied and shows the
     * reply block.
     */
    @SerializedName("state")
    public boolean state;
    @SerializedName("lx")
    public String lx;
    @SerializedName("sitecode")
    public String sitecode;
    @SerializedName("score")
    public int score;
    @SerializedName("IsRewarded")
    public Object isRewarded;
    @SerializedName("RewardTime")
    public String rewardTime;
    @SerializedName("RewardContent")
    public Object rewardContent;
    @SerializedName("RewardAdminId")
    public Object rewardAdminId;
    @SerializedName("id")
    public int id;

}
