/*
 * Writes IMMessageBoxEntity objects into ObjectBox over two native calls. It caches property ids
 * from IMMessageBoxEntity_. put first sends friendId, action, userName and avatar, then sends
 * sign, accountId and the four numeric fields in a call that completes the record and returns its
 * id. The Factory lets the store build this cursor per transaction.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMMessageBoxEntityCursor extends Cursor<IMMessageBoxEntity> {
    private final static IMMessageBoxEntity_.IMMessageBoxEntityIdGetter ID_GETTER = IMMessageBoxEntity_.__ID_GETTER;

    /**
     * Ten cached ids, one for each non-key property written by put.
     */
    private final static int __ID_friendId = IMMessageBoxEntity_.friendId.id;
    private final static int __ID_action = IMMessageBoxEntity_.action.id;
    private final static int __ID_userName = IMMessageBoxEntity_.userName.id;
    private final static int __ID_avatar = IMMessageBoxEntity_.avatar.id;
    private final static int __ID_sex = IMMessageBoxEntity_.sex.id;
    private final static int __ID_sign = IMMessageBoxEntity_.sign.id;
    private final static int __ID_isChat = IMMessageBoxEntity_.isChat.id;
    private final static int __ID_isPush = IMMessageBoxEntity_.isPush.id;
    private final static int __ID_count = IMMessageBoxEntity_.count.id;
    private final static int __ID_accountId = IMMessageBoxEntity_.accountId.id;

    public IMMessageBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMMessageBoxEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMMessageBoxEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMMessageBoxEntity entity) {
        String friendId = entity.friendId;
        // Each string gets its real id only when it is not null, and 0 makes the native write skip
        // the slot.
        int __id1 = friendId != null ? __ID_friendId : 0;
        String action = entity.action;
        int __id2 = action != null ? __ID_action : 0;
        String userName = entity.userName;
        int __id3 = userName != null ? __ID_userName : 0;
        String avatar = entity.avatar;
        int __id4 = avatar != null ? __ID_avatar : 0;
        // This opens the record with PUT_FLAG_FIRST, and the closing collect313311 must follow on
        // the same cursor.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, friendId, __id2, action, __id3, userName, __id4, avatar);

        String sign = entity.sign;
        int __id6 = sign != null ? __ID_sign : 0;
        String accountId = entity.accountId;
        int __id10 = accountId != null ? __ID_accountId : 0;
        // The remaining strings take two of the three string slots, while the third string and the
        // byte-array slot carry id 0. sex, count and isChat fill the three long slots, and isPush
        // takes the first int slot, with booleans as 1 or 0. The returned key is stored back in
        // entity.Id, and an Id of 0 yields a new one.
        return entity.Id = collect313311(cursor, entity.Id, PUT_FLAG_COMPLETE,
                __id6, sign, __id10, accountId, 0, null, 0, null,
                __ID_sex, entity.sex, __ID_count, entity.count, __ID_isChat, entity.isChat ? 1 : 0,
                __ID_isPush, entity.isPush ? 1 : 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
    }

    /**
     * The store calls this with its own transaction and native handle to get a cursor for this
     * entity.
     */
    static final class Factory implements CursorFactory<IMMessageBoxEntity> {
        @Override
        public Cursor<IMMessageBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMMessageBoxEntityCursor(tx, cursor, boxStore);
        }
    }
}
