package bczp.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An unread count kept per account and type key (for example "cricle").
 */
@Entity
public class AppUnReadMsgCountEntity {
    @Id
    public long id;
    public String accountId;
    public int count;
    public String type;
    public String lastReadTime;
    public boolean isRead;

    public void setCount(int count) {
        this.count = count;
    }
}
