/*
 * Carries one boolean, read by Gson from the JSON key Isfollow.
 */
package bczp.activity.ui.personal.attention.data;

import com.google.gson.annotations.SerializedName;

public class AttentionResultBean {

    @SerializedName("Isfollow")
    public boolean mIsFollow;

}
