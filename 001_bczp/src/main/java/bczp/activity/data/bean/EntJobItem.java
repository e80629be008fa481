/*
 * Serializable job row with text fields, including ShowMoney and PublishDate; only JobSn has a
 * getter, and the rest are read directly.
 */
package bczp.activity.data.bean;

import java.io.Serializable;

public class EntJobItem implements Serializable {
    public String JobSn;
    public String JobName;
    public String JobKind;
    public String DeptName;
    public String Workplace;
    public String ExprYears;
    public String Learn;
    public String PublishDate;
    public String Medals;

    public String getJobSn() {
        return JobSn;
    }

    public String ShowMoney;
}
