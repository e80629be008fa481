package bczp.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * How often something (named by a class or tag name) was shown to an account on one day, e.g.
 * the popup ads of each tab, which show once a day.
 */
@Entity
public class AppVisitEntity {
    @Id
    public long id;
    public int count;
    public String dateString;
    public String name;
    public String accountId;

    public void setId(long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
