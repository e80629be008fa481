/*
 * Data holder with public fields that are read and set directly.
 */
package bczp.activity.data.bean;

public class SiteInfo {

    public boolean success;
    public String cityname;
    public String sitecode;
    public String sitename;
    public String class2;
}
