/*
 * An ObjectBox cursor that writes TIMFriendEntity objects into the store. At class load it reads
 * the id getter and each property's id from the TIMFriendEntity_ model metadata. put sends the
 * entity in three native calls: the first, flagged PUT_FLAG_FIRST, carries four strings; the
 * second carries four more strings; the third, flagged PUT_FLAG_COMPLETE, carries the scalars and
 * the key and returns the key the store assigned. That key is written back into the entity. The
 * nested Factory lets the store build one cursor per transaction.
 */
package bczp.activity.ui.tim.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

// ObjectBox 游标：把 TIMFriendEntity 的属性按属性 id 分批写入数据库
public final class TIMFriendEntityCursor extends Cursor<TIMFriendEntity> {
    /**
     * Reads the long key from an entity, for getId below.
     */
    private static final bczp.activity.ui.tim.data.TIMFriendEntity_.TIMFriendEntityIdGetter ID_GETTER = bczp.activity.ui.tim.data.TIMFriendEntity_.__ID_GETTER;
    /**
     * Property ids come from the model metadata and must agree with the stored schema, or values
     * land in the wrong columns.
     */
    private static final int __ID_friendId = bczp.activity.ui.tim.data.TIMFriendEntity_.friendId.id;
    private static final int __ID_username = bczp.activity.ui.tim.data.TIMFriendEntity_.username.id;
    private static final int __ID_avatar = bczp.activity.ui.tim.data.TIMFriendEntity_.avatar.id;
    private static final int __ID_sign = bczp.activity.ui.tim.data.TIMFriendEntity_.sign.id;
    private static final int __ID_ischat = bczp.activity.ui.tim.data.TIMFriendEntity_.ischat.id;
    private static final int __ID_ispush = bczp.activity.ui.tim.data.TIMFriendEntity_.ispush.id;
    private static final int __ID_unread = bczp.activity.ui.tim.data.TIMFriendEntity_.unread.id;
    private static final int __ID_lastmessdate = bczp.activity.ui.tim.data.TIMFriendEntity_.lastmessdate.id;
    private static final int __ID_groupid = bczp.activity.ui.tim.data.TIMFriendEntity_.groupid.id;
    private static final int __ID_accountId = bczp.activity.ui.tim.data.TIMFriendEntity_.accountId.id;
    private static final int __ID_resIconId = bczp.activity.ui.tim.data.TIMFriendEntity_.resIconId.id;
    private static final int __ID_sex = bczp.activity.ui.tim.data.TIMFriendEntity_.sex.id;

    public TIMFriendEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, bczp.activity.ui.tim.data.TIMFriendEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(bczp.activity.ui.tim.data.TIMFriendEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(bczp.activity.ui.tim.data.TIMFriendEntity entity) {
        String friendId = entity.getFriendId();
        // A null string is sent with property id 0 in place of its real id, which marks that slot
        // as absent, so a null field is skipped instead of written.
        int __id2 = friendId != null ? __ID_friendId : 0;
        String username = entity.getUsername();
        int __id3 = username != null ? __ID_username : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;
        String sign = entity.getSign();
        int __id5 = sign != null ? __ID_sign : 0;
        // The first batch starts the object with PUT_FLAG_FIRST; its key argument is 0 because the
        // real key goes with the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, friendId, __id3, username, __id4, avatar, __id5, sign);
        String unread = entity.getUnread();
        int __id6 = unread != null ? __ID_unread : 0;
        String lastmessdate = entity.getLastmessdate();
        int __id7 = lastmessdate != null ? __ID_lastmessdate : 0;
        String groupid = entity.getGroupid();
        int __id8 = groupid != null ? __ID_groupid : 0;
        String accountId = entity.accountId;
        int __id1 = accountId != null ? __ID_accountId : 0;
        // The middle batch has no flags; it only adds four more string properties to the object
        // already started.
        collect400000(cursor, 0, 0, __id6, unread, __id7, lastmessdate, __id8, groupid, __id1, accountId);
        // Booleans are encoded as 1 or 0. The entity's current key is passed here: 0 inserts a new
        // object and a non-zero key updates that object. PUT_FLAG_COMPLETE ends the write, and the
        // call returns the key that was used.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_resIconId, entity.getResIconId(), __ID_sex, entity.getSex(), __ID_ischat, entity.isIschat()?1:0, __ID_ispush, entity.isIspush()?1:0);
        // Writing the key back makes a second put of the same object update its row. For example,
        // a new entity goes in with Id 0, receives some key n from the store, and a later put
        // sends n and updates that row.
        entity.setId(__id);
        return __id;
    }

    /**
     * ObjectBox uses this factory to make a cursor bound to each transaction and its native
     * handle.
     */
    static final class Factory implements CursorFactory<bczp.activity.ui.tim.data.TIMFriendEntity> {
        @Override
        public Cursor<bczp.activity.ui.tim.data.TIMFriendEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TIMFriendEntityCursor(tx, cursor, boxStore);
        }
    }
}
