package bczp.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A search key word the user entered. The store builds these through the all-properties constructor
 * (the model gives this entity
 * no no-arg flag).
 */
@Entity
public class SearchHistoryKeyWordEntity {
    @Id
    public long id;
    public String keyWord;

    public SearchHistoryKeyWordEntity(long id, String keyWord) {
        this.id = id;
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
