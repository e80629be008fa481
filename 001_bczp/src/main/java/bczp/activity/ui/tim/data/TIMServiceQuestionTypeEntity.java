/*
 * Gson model for one question category, read from the JSON keys IconUrl and Name.
 */
package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

public class TIMServiceQuestionTypeEntity {
    @SerializedName("IconUrl")
    public String mIcon;
    @SerializedName("Name")
    public String mName;
}
