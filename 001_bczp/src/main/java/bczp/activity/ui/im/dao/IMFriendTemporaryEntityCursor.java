/*
 * Writes IMFriendTemporaryEntity objects into an ObjectBox store. Its fields and batching are the
 * same as the friend cursor's, but it is bound to its own entity description and store table.
 * Property ids are cached from IMFriendTemporaryEntity_. put then sends four strings, four more
 * strings, and finally sex and the two flags, and that last call yields the record id. The Factory
 * lets the store create this cursor for a given transaction and native handle.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMFriendTemporaryEntityCursor extends Cursor<IMFriendTemporaryEntity> {
    /**
     * Shared with IMFriendTemporaryEntity_, and it reads the entity's public Id field.
     */
    private final static IMFriendTemporaryEntity_.IMFriendTemporaryEntityIdGetter ID_GETTER = IMFriendTemporaryEntity_.__ID_GETTER;

    /**
     * These are looked up once when the class loads, and put reuses them on every write.
     */
    private final static int __ID_friendId = IMFriendTemporaryEntity_.friendId.id;
    private final static int __ID_username = IMFriendTemporaryEntity_.username.id;
    private final static int __ID_avatar = IMFriendTemporaryEntity_.avatar.id;
    private final static int __ID_sign = IMFriendTemporaryEntity_.sign.id;
    private final static int __ID_ischat = IMFriendTemporaryEntity_.ischat.id;
    private final static int __ID_ispush = IMFriendTemporaryEntity_.ispush.id;
    private final static int __ID_unread = IMFriendTemporaryEntity_.unread.id;
    private final static int __ID_lastmessdate = IMFriendTemporaryEntity_.lastmessdate.id;
    private final static int __ID_groupid = IMFriendTemporaryEntity_.groupid.id;
    private final static int __ID_accountId = IMFriendTemporaryEntity_.accountId.id;
    private final static int __ID_sex = IMFriendTemporaryEntity_.sex.id;

    public IMFriendTemporaryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMFriendTemporaryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMFriendTemporaryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMFriendTemporaryEntity entity) {
        String friendId = entity.friendId;
        // A null string maps to property id 0 and is skipped by the native write, so it never
        // reaches the store.
        int __id1 = friendId != null ? __ID_friendId : 0;
        String username = entity.username;
        int __id2 = username != null ? __ID_username : 0;
        String avatar = entity.avatar;
        int __id3 = avatar != null ? __ID_avatar : 0;
        String sign = entity.sign;
        int __id4 = sign != null ? __ID_sign : 0;
        // The first batch carries friendId, username, avatar and sign, and PUT_FLAG_FIRST marks
        // the start of the record.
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
        // The middle batch passes flag 0 and carries unread, lastmessdate, groupid and accountId.
        collect400000(cursor, 0, 0,
                __id8, unread, __id9, lastmessdate, __id10, groupid, __id11, accountId);
        // PUT_FLAG_COMPLETE finishes the record. Booleans become 1 or 0, and the unused fourth
        // long slot is passed as id 0. The returned key replaces entity.Id, so an entity saved
        // with Id 0 gets its new key, and one with an existing key is overwritten.
        return entity.Id = collect004000(cursor, entity.Id, PUT_FLAG_COMPLETE,
                __ID_sex, entity.sex, __ID_ischat, entity.ischat ? 1 : 0, __ID_ispush, entity.ispush ? 1 : 0,
                0, 0);
    }

    /**
     * The store calls createCursor with the transaction it opened, and the cursor is tied to that
     * transaction.
     */
    static final class Factory implements CursorFactory<IMFriendTemporaryEntity>{
        @Override
        public Cursor<IMFriendTemporaryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMFriendTemporaryEntityCursor(tx, cursor, boxStore);
        }
    }
}
