package bczp.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A test account kept on the device for quick switching: a display name, the account and its
 * password.
 */
@Entity
public class TestAccountEntity {
    @Id
    public long id;
    public String AccountName;
    public String Account;
    public String AccountPassword;

    public String getAccountName() {
        return AccountName;
    }
}
