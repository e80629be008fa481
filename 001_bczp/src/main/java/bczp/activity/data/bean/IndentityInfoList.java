/*
 * Holds one identity record as a plain mutable bean with no checks or conversions. It can also act
 * as a container: Count and Datas hold a list whose elements are this same class. Each record
 * keeps its numeric codes and their display strings (Show*) as separate fields that are set
 * independently.
 */
package bczp.activity.data.bean;

import java.util.List;

public class IndentityInfoList {
    private int Count;
    /**
     * The element type is this class itself, so a container object fills Count and Datas while
     * each element fills the per-record fields. Nothing here keeps Count equal to the list size.
     */
    private List<IndentityInfoList> Datas;
    private int Id;
    private int State;

    /**
     * Sex, Hukou and State are raw ints with no range check. ShowSex and ShowState are never
     * derived from them here, so setting one leaves the other unchanged.
     */
    private int Sex;
    private int Hukou;
    private String JwName;
    private String IdentityNo;
    /**
     * ResBirthday and ShowBirthday are independent strings; this class does no date parsing or
     * formatting between them.
     */
    private String ResBirthday;
    private String ShowBirthday;
    private String ShowState;
    private String ShowSex;
    private String UnPassMsg;
    private String ImgUrl;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it show up in this
     * object. It is null until setDatas runs.
     */
    public List<IndentityInfoList> getDatas() {
        return Datas;
    }

    public void setDatas(List<IndentityInfoList> datas) {
        Datas = datas;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getHukou() {
        return Hukou;
    }

    public void setHukou(int hukou) {
        Hukou = hukou;
    }

    public String getJwName() {
        return JwName;
    }

    public void setJwName(String jwName) {
        JwName = jwName;
    }

    public String getIdentityNo() {
        return IdentityNo;
    }

    public void setIdentityNo(String identityNo) {
        IdentityNo = identityNo;
    }

    public String getResBirthday() {
        return ResBirthday;
    }

    public void setResBirthday(String resBirthday) {
        ResBirthday = resBirthday;
    }

    public String getShowBirthday() {
        return ShowBirthday;
    }

    public void setShowBirthday(String showBirthday) {
        ShowBirthday = showBirthday;
    }

    public String getShowState() {
        return ShowState;
    }

    public void setShowState(String showState) {
        ShowState = showState;
    }

    public String getShowSex() {
        return ShowSex;
    }

    public void setShowSex(String showSex) {
        ShowSex = showSex;
    }

    public String getUnPassMsg() {
        return UnPassMsg;
    }

    public void setUnPassMsg(String unPassMsg) {
        UnPassMsg = unPassMsg;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
