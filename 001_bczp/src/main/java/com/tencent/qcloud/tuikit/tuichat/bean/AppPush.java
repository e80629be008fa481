/*
 * Pairs an action string with a payload of caller-chosen type T; both stay null until their
 * setters run.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class AppPush<T>{

    String action;
    T ext;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getExt() {
        return ext;
    }

    public void setExt(T ext) {
        this.ext = ext;
    }
}
