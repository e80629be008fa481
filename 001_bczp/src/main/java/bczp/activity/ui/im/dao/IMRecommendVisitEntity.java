package bczp.activity.ui.im.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * How often the recommended job cards were shown to an account on one day.
 */
@Entity
public class IMRecommendVisitEntity {
    @Id
    public long id;
    public int count;
    public String dateString;
    public String name;
    public String accountId;

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }
}
