/*
 * Contact entry holding a display Name and a comma-separated Phone string.
 */
package bczp.activity.ui.personal.employ.bean;

public class ContactBean {

    public String Name;
    public String Phone;
}
