/*
 * A friend or contact record that is stored in ObjectBox, filled from JSON, and used as an item in
 * a multi-type list adapter. The long Id is the store's key, and the server's "id" string goes
 * into friendId. The sex code picks a default avatar drawable, and getItemType always reports view
 * type 1. The cursor class writes these fields, and it writes back the store-assigned Id after a
 * put.
 */
package bczp.activity.ui.tim.data;

import bczp.activity.R;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class TIMFriendEntity implements MultiItemEntity{
    /**
     * The ObjectBox key. A value of 0 marks a new object, and the cursor sets the assigned id here
     * after put.
     */
    @Id
    public long Id;

    /**
     * The JSON "id" maps to this string rather than to the long Id, so server ids never overwrite
     * the store key.
     */
    @SerializedName("id")
    public String friendId;
    public String username;
    public String avatar;
    public String sign;
    public boolean ischat;
    public boolean ispush;
    public int sex;
    /**
     * The unread count is kept as a string, in the form it comes from JSON.
     */
    public String unread;
    public String lastmessdate;
    public String groupid;
    // 账号id
    public String accountId;
    // 资源图标id
    public int resIconId = 0;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isIschat() {
        return ischat;
    }

    public void setIschat(boolean ischat) {
        this.ischat = ischat;
    }

    public boolean isIspush() {
        return ispush;
    }

    public void setIspush(boolean ispush) {
        this.ispush = ispush;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getLastmessdate() {
        return lastmessdate;
    }

    public void setLastmessdate(String lastmessdate) {
        this.lastmessdate = lastmessdate;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * Code 1 maps to the male face, 2 to the female face and 3 to the enterprise logo. Any other
     * value falls back to the male face, including the default 0 of an entity whose sex was never
     * set.
     */
    public int getChatUserAvatarPlaceHolder() {
        switch (sex) {
            case 1: {
                return R.drawable.ic_app_default_male_face;
            }
            case 2: {
                return R.drawable.ic_app_default_female_face;
            }
            case 3: {
                return R.drawable.ic_app_default_ent_logo;
            }
            default: {
                return R.drawable.ic_app_default_male_face;
            }
        }
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setResIconId(int resIconId) {
        this.resIconId = resIconId;
    }

    public int getResIconId() {
        return resIconId;
    }

    @Override
    public int getItemType() {
        // Every instance reports view type 1, so in a multi-type adapter all friends share one
        // layout.
        return 1;
    }
}
