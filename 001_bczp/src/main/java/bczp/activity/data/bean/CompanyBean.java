/*
 * Minimal company pair, with EntSn kept as text and a selection flag that starts false.
 */
package bczp.activity.data.bean;

public class CompanyBean {
    public String EntSn;
    public String EntName;
    public boolean flag = false;
}
