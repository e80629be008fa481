/*
 * Serializable list of users with a total Count and Datas of Friend entries. Each entry holds
 * photo, name, an Sn string and an int SnType.
 */
package bczp.activity.data.bean;

import java.io.Serializable;
import java.util.List;

public class MutualFriend    implements Serializable {

    /**
     * Count is stored separately and is not derived from the size of Datas.
     */
    public int            Count;
    public List<Friend> Datas;

    public int getCount() {
        return Count;
    }

    public List<Friend> getDatas() {
        return Datas;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setDatas(List<Friend> Datas) {
        this.Datas = Datas;
    }

    /**
     * A non-static inner class, so each Friend holds a reference to its enclosing MutualFriend.
     * Serializing a Friend also serializes that enclosing object, which is itself Serializable.
     */
    public class Friend implements Serializable {

        /**
         * Package-private fields, read and written through the accessors below.
         */
        String UserPhoto;
        String UserName;
        int    SnType;
        String Sn;

        public String getSn() {
            return Sn;
        }

        public int getSnType() {
            return SnType;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserPhoto() {
            return UserPhoto;
        }

        public void setSn(String Sn) {
            this.Sn = Sn;
        }

        public void setSnType(int SnType) {
            this.SnType = SnType;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setUserPhoto(String UserPhoto) {
            this.UserPhoto = UserPhoto;
        }
    }
}
