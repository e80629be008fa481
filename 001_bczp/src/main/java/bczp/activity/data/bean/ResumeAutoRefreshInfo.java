/*
 * Holds three refresh-time strings behind getters and setters, plus an expiry string. Nothing here
 * parses or orders the times, so their format is whatever callers store.
 */
package bczp.activity.data.bean;

public class ResumeAutoRefreshInfo {
    public String getRefreshTime1() {
        return RefreshTime1;
    }

    public void setRefreshTime1(String refreshTime1) {
        RefreshTime1 = refreshTime1;
    }

    public String getRefreshTime2() {
        return RefreshTime2;
    }

    public void setRefreshTime2(String refreshTime2) {
        RefreshTime2 = refreshTime2;
    }

    public String getRefreshTime3() {
        return RefreshTime3;
    }

    public void setRefreshTime3(String refreshTime3) {
        RefreshTime3 = refreshTime3;
    }

    public String RefreshTime1;
    public String RefreshTime2;
    public String RefreshTime3;
    /**
     * Has no accessors and is reached only as a public field.
     */
    public String AutoRefExpireDate;
}
