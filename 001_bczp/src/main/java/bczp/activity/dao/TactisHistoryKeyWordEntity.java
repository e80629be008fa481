package bczp.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A key word the user searched the job tactics with. The store builds these through the all-
 * properties constructor (the model gives this entity
 * no no-arg flag).
 */
@Entity
public class TactisHistoryKeyWordEntity {
    @Id
    public long id;
    public String keyWord;

    public TactisHistoryKeyWordEntity(long id, String keyWord) {
        this.id = id;
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
