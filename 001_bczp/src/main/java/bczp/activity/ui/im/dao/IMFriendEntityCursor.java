/*
 * Writes IMFriendEntity objects into an ObjectBox store through a native cursor handle. Property
 * ids are read once from IMFriendEntity_ into static fields. put sends the eight string fields in
 * two batches of four, then sends sex and the two flags in a closing batch that returns the stored
 * id. The nested Factory is the object IMFriendEntity_ hands to the store so it can build this
 * cursor inside a transaction.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMFriendEntityCursor extends Cursor<IMFriendEntity> {
    private final static IMFriendEntity_.IMFriendEntityIdGetter ID_GETTER = IMFriendEntity_.__ID_GETTER;

    /**
     * Reading these ids forces IMFriendEntity_ to initialize first, so its Property objects exist
     * before any put runs.
     */
    private final static int __ID_friendId = IMFriendEntity_.friendId.id;
    private final static int __ID_username = IMFriendEntity_.username.id;
    private final static int __ID_avatar = IMFriendEntity_.avatar.id;
    private final static int __ID_sign = IMFriendEntity_.sign.id;
    private final static int __ID_ischat = IMFriendEntity_.ischat.id;
    private final static int __ID_ispush = IMFriendEntity_.ispush.id;
    private final static int __ID_unread = IMFriendEntity_.unread.id;
    private final static int __ID_lastmessdate = IMFriendEntity_.lastmessdate.id;
    private final static int __ID_groupid = IMFriendEntity_.groupid.id;
    private final static int __ID_accountId = IMFriendEntity_.accountId.id;
    private final static int __ID_sex = IMFriendEntity_.sex.id;

    public IMFriendEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMFriendEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMFriendEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMFriendEntity entity) {
        String friendId = entity.friendId;
        // A zero property id makes the collect call skip that slot, so a null string is left
        // unwritten rather than stored.
        int __id1 = friendId != null ? __ID_friendId : 0;
        String username = entity.username;
        int __id2 = username != null ? __ID_username : 0;
        String avatar = entity.avatar;
        int __id3 = avatar != null ? __ID_avatar : 0;
        String sign = entity.sign;
        int __id4 = sign != null ? __ID_sign : 0;
        // PUT_FLAG_FIRST opens a multi-call write, and the following calls must go to this same
        // cursor before any other put.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, friendId, __id2, username, __id3, avatar, __id4, sign);

        String unread = entity.unread;
        int __id8 = unread != null ? __ID_unread : 0;
        String lastmessdate = entity.lastmessdate;
        int __id9 = lastmessdate != null ? __ID_lastmessdate : 0;
        String groupid = entity.groupid;
        int __id10 = groupid != null ? __ID_groupid : 0;
        String accountId = entity.accountId;
        int __id11 = accountId != null ? __ID_accountId : 0;
        // Flags 0 mark a middle batch: the record is neither started nor finished here.
        collect400000(cursor, 0, 0,
                __id8, unread, __id9, lastmessdate, __id10, groupid, __id11, accountId);
        // Long slots carry sex and the booleans as 1 or 0, and the fourth slot is unused. An Id of
        // 0 lets the store assign a new key, which is written back, so a new friend entering with
        // Id 0 leaves holding its key.
        return entity.Id = collect004000(cursor, entity.Id, PUT_FLAG_COMPLETE,
                __ID_sex, entity.sex, __ID_ischat, entity.ischat ? 1 : 0, __ID_ispush, entity.ispush ? 1 : 0,
                0, 0);
    }

    static final class Factory implements CursorFactory<IMFriendEntity> {
        @Override
        public Cursor<IMFriendEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMFriendEntityCursor(tx, cursor, boxStore);
        }
    }
}
