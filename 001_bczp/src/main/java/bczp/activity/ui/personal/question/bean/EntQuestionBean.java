/*
 * Holds one company question record as filled by Gson, which matches JSON keys to field names
 * except where @SerializedName overrides them. The adapter reads its text, state and logo fields.
 */
package bczp.activity.ui.personal.question.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class EntQuestionBean extends BaseBean {

    private int id;
    private int Ent_Sn;
    private String Ent_Name;
    private int Jw_Sn;
    /**
     * The JSON key asking1, not asking, fills this field, so getAsking returns that key's value.
     */
    @SerializedName("asking1")
    private String asking;
    private String answer;
    private int state;
    private String answerdate;
    private String postdate;
    private String sitecode;
    private int estate;
    private String answer1;
    private String showstate;
    private String showstate1;
    private String postdate1;
    private String EntLogo;

    public String getShowstate() {
        return showstate;
    }

    public void setShowstate(String showstate) {
        this.showstate = showstate;
    }

    /**
     * The adapter shows answer1 as the answer text, not the answer field.
     */
    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getShowstate1() {
        return showstate1;
    }

    public void setShowstate1(String showstate1) {
        this.showstate1 = showstate1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnt_Sn() {
        return Ent_Sn;
    }

    public void setEnt_Sn(int Ent_Sn) {
        this.Ent_Sn = Ent_Sn;
    }

    public String getEnt_Name() {
        return Ent_Name;
    }

    public void setEnt_Name(String Ent_Name) {
        this.Ent_Name = Ent_Name;
    }

    public int getJw_Sn() {
        return Jw_Sn;
    }

    public void setJw_Sn(int Jw_Sn) {
        this.Jw_Sn = Jw_Sn;
    }

    public String getAsking() {
        return asking;
    }

    public void setAsking(String asking) {
        this.asking = asking;
    }

    /**
     * The adapter maps 1 to the approved badge, 2 to the rejected badge, and every other value to
     * pending.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSitecode() {
        return sitecode;
    }

    public void setSitecode(String sitecode) {
        this.sitecode = sitecode;
    }

    public int getEstate() {
        return estate;
    }

    public void setEstate(int estate) {
        this.estate = estate;
    }

    /**
     * Both this getter and its setter use postdate1, so the adapter's date column shows postdate1
     * and the postdate field is never read here.
     */
    public String getPostdate() {
        return postdate1;
    }

    public void setPostdate(String postdate) {
        this.postdate1 = postdate;
    }

    public String getAnswerdate() {
        return answerdate;
    }

    public void setAnswerdate(String answerdate) {
        this.answerdate = answerdate;
    }

    /**
     * The value is passed to Glide as the logo source, with a default drawable shown while it
     * loads.
     */
    public String getEntLogo() {
        return EntLogo;
    }

    public void setEntLogo(String entLogo) {
        EntLogo = entLogo;
    }
}
