package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

/**
 * One contact of the "other recruiting messages" channel (/BChatApi/GetServices.ashx?type=2).
 * Phone arrives DES-encrypted and is decrypted only when dialling; Color is a "#RRGGBB" string for
 * the row's corner mark.
 */
public class TIMOther {

    @SerializedName("Name")
    private String name;
    @SerializedName("Intro")
    private String intro;
    @SerializedName("Position")
    private String position;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("Color")
    private String color;
    @SerializedName("Phone")
    private String phone;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getPosition() {
        return position;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getColor() {
        return color;
    }

    public String getPhone() {
        return phone;
    }
}
