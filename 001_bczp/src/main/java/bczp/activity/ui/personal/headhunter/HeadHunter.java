/*
 * Holds one head hunter record as parsed from JSON by Gson, with one private field per key and
 * plain getters and setters. HeadHunterViewModel receives lists of it, HeadHunterAdapter shows the
 * name, industry, intro and head image, and HeadHunterFragment uses the ids, phone and IM number
 * for its actions.
 */
package bczp.activity.ui.personal.headhunter;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class HeadHunter extends BaseBean {

    @SerializedName("EntSn")
    private int EntSn;
    /**
     * AccountId, like EntSn, is turned into a String by HeadHunterFragment and passed to
     * HeadHunterJobListDialog to pick whose jobs are listed.
     */
    @SerializedName("AccountId")
    private int AccountId;
    @SerializedName("Name")
    private String Name;
    @SerializedName("HeadUrl")
    private String HeadUrl;
    @SerializedName("Position")
    private String Position;
    @SerializedName("ContactPhone")
    private String ContactPhone;
    /**
     * Used as the chat id when HeadHunterFragment opens an IM conversation.
     */
    @SerializedName("IMNumber")
    private String IMNumber;
    @SerializedName("Industry")
    private String Industry;
    @SerializedName("Intro")
    private String Intro;

    public int getEntSn() {
        return EntSn;
    }

    public void setEntSn(int EntSn) {
        this.EntSn = EntSn;
    }

    public int getAccountId() {
        return AccountId;
    }

    public void setAccountId(int AccountId) {
        this.AccountId = AccountId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String HeadUrl) {
        this.HeadUrl = HeadUrl;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public String getIMNumber() {
        return IMNumber;
    }

    public void setIMNumber(String IMNumber) {
        this.IMNumber = IMNumber;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String Industry) {
        this.Industry = Industry;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String Intro) {
        this.Intro = Intro;
    }
}
