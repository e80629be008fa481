/*
 * Keeps one stored pull-time string per accountId. IMPullTimeEntityCursor reads the public fields
 * and writes the assigned key into Id, which starts at 0.
 */
package bczp.activity.ui.im.dao;

public class IMPullTimeEntity {
    public long Id;
   /* 获取消息时的上一次时间*/
    public String pulltime;
    /*用户ID*/
    public String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getPulltime() {
        return pulltime;
    }

    public void setPulltime(String pulltime) {
        this.pulltime = pulltime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
