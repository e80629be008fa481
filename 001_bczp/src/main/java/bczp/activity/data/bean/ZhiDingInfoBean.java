/*
 * Serializable public-field holder; DayLeft and ExpireDate are strings that callers must parse.
 */
package bczp.activity.data.bean;

import java.io.Serializable;

public class ZhiDingInfoBean implements Serializable {

    public String JobType;
    public String City;
    public boolean IsOpen;
    public String DayLeft;
    public String ExpireDate;
}
