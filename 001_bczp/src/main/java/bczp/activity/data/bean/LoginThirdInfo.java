/*
 * Holds six strings, each with a getter and a setter that store and return it unchanged.
 * Implementing Serializable lets one instance travel as a single Intent extra between screens.
 */
package bczp.activity.data.bean;

import java.io.Serializable;

/**
 * The profile a third-party sign-in (WeChat, QQ) returned, handed to the account binding screens.
 */
public class LoginThirdInfo implements Serializable {
    /**
     * Every field starts as null and stays null until its setter is called, and no getter
     * substitutes a default.
     */
    private String lx;
    private String openid;
    private String token;
    private String nickname;
    private String face;
    private String sex;

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
