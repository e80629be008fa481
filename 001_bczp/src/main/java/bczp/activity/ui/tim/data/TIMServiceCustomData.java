package bczp.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

/**
 * The human customer-service account the IM server assigns (/api/QA/Jw/GoToMyCustomer): the chat
 * with UserId is opened under the title UserName.
 */
public class TIMServiceCustomData {

    @SerializedName(value = "userId", alternate = "UserId")
    private String userId;
    @SerializedName(value = "userName", alternate = "UserName")
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
