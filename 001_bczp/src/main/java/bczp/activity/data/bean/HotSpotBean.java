package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A hot business area of a district: its name, district code, centre and radius. The response holds
 * the list in Datas. Coordinates default to "" so entries made by hand compare safely.
 */
public class HotSpotBean {
    @SerializedName("Name")
    private String name;
    @SerializedName("bczpcitycode")
    private String bczpcitycode;
    @SerializedName("Lat")
    private String lat = "";
    @SerializedName("Lng")
    private String lng = "";
    @SerializedName("Radius")
    private String radius;
    @SerializedName("Datas")
    private ArrayList<HotSpotBean> datas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBczpcitycode() {
        return bczpcitycode;
    }

    public void setBczpcitycode(String bczpcitycode) {
        this.bczpcitycode = bczpcitycode;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRadius() {
        return radius;
    }

    public ArrayList<HotSpotBean> getDatas() {
        return datas;
    }
}
