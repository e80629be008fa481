/*
 * Serializable city or site record whose string fields default to empty strings, so a field left
 * unset reads as empty rather than null. Each constructor fills only some of the fields. getLetter
 * derives its value from Pinyin through PinyinUtils on every call, and contains searches three of
 * the text fields.
 */
package cn.cytaria.framework.select.bean;

import cn.cytaria.framework.utils.PinyinUtils;

import java.io.Serializable;

public class AppCity implements Serializable {

    String Pinyin = "";
    String SiteName = "";
    String SiteCode = "";
    String CityCode = "";
    String City = "";
    String Letter = "";

    public AppCity() {

    }

    public AppCity(String siteName, String siteCode, String cityCode, String city) {
        SiteName = siteName;
        SiteCode = siteCode;
        CityCode = cityCode;
        City = city;
    }

    public AppCity(String pinyin, String siteName) {
        this.Pinyin = pinyin;
        this.SiteName = siteName;

    }

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    /**
     * Computed from Pinyin each time rather than read from the Letter field.
     */
    public String getLetter() {
        return PinyinUtils.getFirstLetter(Pinyin);
    }

    public void setLetter(String letter) {
        Letter = letter;
    }

    /**
     * Case-sensitive substring test. For example, "bei" matches a Pinyin of "beijing", while "Bei"
     * does not. Any field set to null through a setter would throw here.
     */
    public boolean contains(CharSequence text) {
        return SiteName.contains(text) || City.contains(text) || Pinyin.contains(text);
    }
}
