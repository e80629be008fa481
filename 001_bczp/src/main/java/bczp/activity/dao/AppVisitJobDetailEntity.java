package bczp.activity.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * How often the job detail page was opened on this device on one day, under a name.
 */
@Entity
public class AppVisitJobDetailEntity {
    @Id
    public long id;
    public int count;
    public String dateString;
    public String name;
}
