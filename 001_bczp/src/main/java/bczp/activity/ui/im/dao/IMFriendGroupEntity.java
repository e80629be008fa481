package bczp.activity.ui.im.dao;

/**
 * Friend groups of the IM friend list. A friend's groupid holds the group's id, so the blacklist
 * is the friends stored with BLACK_FRIEND's id.
 */
public class IMFriendGroupEntity {

    public enum TYPE {
        BLACK_FRIEND("black");

        private final String mId;

        TYPE(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }
    }
}
