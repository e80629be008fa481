package bczp.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The comma-separated job categories the app guesses for an account (jwSn, or "-1" while logged
 * out), with the time they were fetched.
 */
@Entity
public class IntelligentCategory {
    @Id
    public long id;
    public String jwSn;
    public String intelligentCategory;
    public long mills;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getJwSn() {
        return jwSn;
    }

    public void setJwSn(String jwSn) {
        this.jwSn = jwSn;
    }

    public String getIntelligentCategory() {
        return intelligentCategory;
    }

    public void setIntelligentCategory(String intelligentCategory) {
        this.intelligentCategory = intelligentCategory;
    }

    public long getMills() {
        return mills;
    }

    public void setMills(long mills) {
        this.mills = mills;
    }
}
