package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

/**
 * A reason for refusing an interest (hero) card, from /jw/HeroCard.ashx?action=getreasonlist. Id
 * goes back as reasonId when the card is refused; Info is the text shown.
 */
public class TIMRefuseItem {

    @SerializedName("Id")
    private String id;
    @SerializedName("Info")
    private String info;

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }
}
