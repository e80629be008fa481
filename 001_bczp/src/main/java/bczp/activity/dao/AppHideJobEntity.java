package bczp.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A job the user has opened from a result list, with the time it was read. The store builds
 * these through the all-properties constructor (the model gives this entity no no-arg flag).
 */
@Entity
public class AppHideJobEntity {
    @Id
    public long id;
    public String jobId;
    public long readTime;

    public AppHideJobEntity(long id, String jobId, long readTime) {
        this.id = id;
        this.jobId = jobId;
        this.readTime = readTime;
    }
}
