/*
 * A Serializable user record with public fields; UserPhoto, UserName and Timestamp start as empty
 * strings, while Sn starts null.
 */
package bczp.activity.ui.circle.bean;

import java.io.Serializable;

public class CircleMsgNewFriendBean implements Serializable {
        public String UserPhoto= "";
        public String UserName= "";
        public String Sn;
        public int SnType;
        public String Timestamp="";
        public int CommonFriendNum;

}
