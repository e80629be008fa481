/*
 * Carries a location (city, coordinates, address, place name) as a chat message bean and as a
 * Parcelable. onProcessMessage fills the fields from the message's custom JSON by unwrapping a
 * TIMMsgType envelope and copying the inner object onto this instance. The parcel constructor and
 * writeToParcel must keep the same field order. Equality and hashing use the coordinates, name and
 * address, but not city or the check flag.
 */
package bczp.activity.ui.tim.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Objects;

public class TIMLocation extends TUIMessageBean implements  Parcelable {
    /**
     * 当前位置信息
     */
    private String city;
    private double lat;
    private double lng;
    private String address;
    private String name;

    /**
     * The check flag is not written to the parcel, so it resets to false after unparcelling, and
     * it plays no part in equality.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: city, lat, lng, address, name;
     * changing one side without the other mixes up the values.
     */
    protected TIMLocation(Parcel in) {
        city = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        address = in.readString();
        name = in.readString();
    }


    public TIMLocation() {

    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TIMLocation that = (TIMLocation) obj;
        // Double.compare counts two NaN values as equal and tells 0.0 from -0.0, unlike ==; city
        // is left out, so two locations that differ only by city are equal.
        return Double.compare(that.lat, lat) == 0 &&
                Double.compare(that.lng, lng) == 0 &&
                Objects.equals(name, that.name) &&
                Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal locations get equal hash
        // codes.
        return Objects.hash(lat, lng, name, address);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(address);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String onGetDisplayString() {
        // Summary text shown for this message, for example in conversation lists.
        return "[当前位置]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // The custom data bytes are decoded with the platform default charset before JSON
            // parsing.
            String customBodyStr = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType timMsgType = GsonConvert.fromJson(customBodyStr, TIMMsgType.class);
            TIMLocation location = GsonConvert.fromJson(timMsgType.getData(), TIMLocation.class);
            BeanPropertiesUtil.copyProperties(location, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Creator<TIMLocation> CREATOR = new Creator<TIMLocation>() {
        @Override
        public TIMLocation createFromParcel(Parcel in) {
            return new TIMLocation(in);
        }

        @Override
        public TIMLocation[] newArray(int size) {
            return new TIMLocation[size];
        }
    };
}
