/*
 * Turns an IMUnReadMessageEntity into one ObjectBox put made of four collect calls. The first call
 * carries PUT_FLAG_FIRST; the last carries PUT_FLAG_COMPLETE and the entity's Id, and returns the
 * row id, which put writes back. Each value is tagged with its property id, read from the .id of
 * the matching Property in IMUnReadMessageEntity_, so these ids stay in step with that schema.
 * Factory reaches the store through IMUnReadMessageEntity_.__CURSOR_FACTORY and builds a new
 * cursor for the transaction it is given.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes IMUnReadMessageEntity rows; the store reads them back into the entity's fields.
 */
public final class IMUnReadMessageEntityCursor extends Cursor<IMUnReadMessageEntity> {

    /**
     * Shared with the schema class, so getId reads the Id field through the same getter the schema
     * hands out.
     */
    private static final IMUnReadMessageEntity_.IMUnReadMessageEntityIdGetter ID_GETTER = IMUnReadMessageEntity_.__ID_GETTER;

    /**
     * Copied once from the schema; in put, each string id is replaced by 0 when its value is null.
     */
    private static final int __ID_unReadMessageId = IMUnReadMessageEntity_.unReadMessageId.id;
    private static final int __ID_msg = IMUnReadMessageEntity_.msg.id;
    private static final int __ID_msg_id = IMUnReadMessageEntity_.msg_id.id;
    private static final int __ID_msg_type = IMUnReadMessageEntity_.msg_type.id;
    private static final int __ID_adddate = IMUnReadMessageEntity_.adddate.id;
    private static final int __ID_unreadCount = IMUnReadMessageEntity_.unreadCount.id;
    private static final int __ID_state = IMUnReadMessageEntity_.state.id;
    private static final int __ID_isChat = IMUnReadMessageEntity_.isChat.id;
    private static final int __ID_isPush = IMUnReadMessageEntity_.isPush.id;
    private static final int __ID_to = IMUnReadMessageEntity_.to.id;
    private static final int __ID_toUserName = IMUnReadMessageEntity_.toUserName.id;
    private static final int __ID_toUserAvatar = IMUnReadMessageEntity_.toUserAvatar.id;
    private static final int __ID_toSex = IMUnReadMessageEntity_.toSex.id;
    private static final int __ID_ext = IMUnReadMessageEntity_.ext.id;
    private static final int __ID_accountId = IMUnReadMessageEntity_.accountId.id;
    private static final int __ID_isTop = IMUnReadMessageEntity_.isTop.id;

    public IMUnReadMessageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMUnReadMessageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMUnReadMessageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMUnReadMessageEntity entity) {
        String unReadMessageId = entity.unReadMessageId;
        // A property id of 0 marks an unused slot, so a null string is left out of the row rather
        // than written. No property in the schema has id 0, since they run from 1 to 17.
        int __id_unReadMessageId = unReadMessageId != null ? __ID_unReadMessageId : 0;
        String msg = entity.msg;
        int __id_msg = msg != null ? __ID_msg : 0;
        String msg_id = entity.msg_id;
        int __id_msg_id = msg_id != null ? __ID_msg_id : 0;
        String to = entity.to;
        int __id_to = to != null ? __ID_to : 0;
        String toUserName = entity.toUserName;
        int __id_toUserName = toUserName != null ? __ID_toUserName : 0;
        String toUserAvatar = entity.toUserAvatar;
        int __id_toUserAvatar = toUserAvatar != null ? __ID_toUserAvatar : 0;
        String ext = entity.ext;
        int __id_ext = ext != null ? __ID_ext : 0;
        String accountId = entity.accountId;
        int __id_accountId = accountId != null ? __ID_accountId : 0;
        // The non-final calls pass key 0; only the completing call carries the entity's Id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_unReadMessageId, unReadMessageId,
                __id_msg, msg,
                __id_msg_id, msg_id,
                __id_to, to);
        // Only toUserName fills this batch; the three 0, null pairs are empty slots.
        collect400000(cursor, 0, 0,
                __id_toUserName, toUserName,
                0, null,
                0, null,
                0, null);
        // Booleans go in as longs, so isTop true is written as 1 and false as 0.
        collect004000(cursor, 0, 0,
                __ID_toSex, entity.toSex,
                __ID_isTop, entity.isTop ? 1 : 0,
                0, 0,
                0, 0);
        // Holds three strings, one empty byte-array slot, three longs (adddate and two booleans),
        // three ints, and unused float and double slots. An Id of 0 asks the store for a new id;
        // any other value overwrites that row.
        long id = collect313311(cursor, entity.Id, PUT_FLAG_COMPLETE,
                __id_toUserAvatar, toUserAvatar,
                __id_ext, ext,
                __id_accountId, accountId,
                0, null,
                __ID_adddate, entity.adddate,
                __ID_isChat, entity.isChat ? 1 : 0,
                __ID_isPush, entity.isPush ? 1 : 0,
                __ID_msg_type, entity.msg_type,
                __ID_unreadCount, entity.unreadCount,
                __ID_state, entity.state,
                0, 0.0f,
                0, 0.0);
        // Writing the id back makes a second put of the same object update its row instead of
        // adding another.
        entity.Id = id;
        return id;
    }

    static final class Factory implements CursorFactory<IMUnReadMessageEntity> {
        @Override
        public Cursor<IMUnReadMessageEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMUnReadMessageEntityCursor(tx, cursor, boxStore);
        }
    }
}
