/*
 * Groups interview invitations under one date, read by Gson from "TimeStamp", "Date" and "Items".
 */
package bczp.activity.ui.personal.interview.data;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 个人中心--我的面试
 */
public class ResumeInterviewSchedule extends BaseBean {

    @SerializedName("TimeStamp")
    private long TimeStamp;
    @SerializedName("Date")
    private String Date;

    /**
     * Stays null when the JSON has no "Items" key. getItems returns this list object itself, and
     * no setter is shown.
     */
    @SerializedName("Items")
    private List<InterViewNotice> Items;

    public long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public List<InterViewNotice> getItems() {
        return Items;
    }


}
