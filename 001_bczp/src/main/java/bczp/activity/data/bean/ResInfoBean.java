/*
 * Serializable holder of two plain strings for a wanted city and job type.
 */
package bczp.activity.data.bean;

import java.io.Serializable;

public class ResInfoBean implements Serializable{
    public String City;//意向城市
    public String JobType;//意向职位
}
