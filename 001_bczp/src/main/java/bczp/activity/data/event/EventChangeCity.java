/*
 * Carries a chosen city and an update-location flag as one event object. The display name is
 * copied from the city when the event is built.
 */
package bczp.activity.data.event;

import cn.cytaria.framework.select.bean.AppCity;

/**
 * Event on change city to other city
 */

public class EventChangeCity {
    private String name;
    private boolean mIsUpdateLocation;
    public AppCity city;

    /**
     * Calls city.getSiteName() at once, so a null city throws a NullPointerException here.
     */
    public EventChangeCity(boolean isUpdateLocation, AppCity city) {
        mIsUpdateLocation = isUpdateLocation;
        this.city = city;
        name = city.getSiteName();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isUpdateLocation() {
        return mIsUpdateLocation;
    }

    public void setUpdateLocation(boolean mIsUpdateLocation) {
        this.mIsUpdateLocation = mIsUpdateLocation;
    }

    public AppCity getCity() {
        return city;
    }

    /**
     * Replaces only the city. name keeps the value copied in the constructor until setName is
     * called.
     */
    public void setCity(AppCity city) {
        this.city = city;
    }
}
