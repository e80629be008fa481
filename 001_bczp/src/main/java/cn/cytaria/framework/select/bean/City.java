package cn.cytaria.framework.select.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Node of the region tree (province, city, district, street) of the CheckVersion data: its name,
 * its region code class2, and its sub regions.
 */
public class City implements Serializable {

    private String name;
    private String class2;
    private List<City> sub;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClass2() {
        return class2;
    }

    public void setClass2(String class2) {
        this.class2 = class2;
    }

    /**
     * Creates and keeps an empty list on first access, so callers can iterate or add without a
     * null check.
     */
    public List<City> getSub() {
        if (sub == null) {
            sub = new ArrayList<>();
        }
        return sub;
    }

    public void setSub(List<City> sub) {
        this.sub = sub;
    }
}
