/*
 * Turns an AppUnReadMsgCountEntity into one native put call. put reads the public fields, pairs
 * each with its property id from AppUnReadMsgCountEntity_, and writes the row id the store returns
 * back into the entity. The store gets a cursor for each transaction through the nested Factory,
 * which AppUnReadMsgCountEntity_ hands out.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes AppUnReadMsgCountEntity rows; the store reads them back into the entity's fields.
 */
public final class AppUnReadMsgCountEntityCursor extends Cursor<AppUnReadMsgCountEntity> {

    private static final AppUnReadMsgCountEntity_.AppUnReadMsgCountEntityIdGetter ID_GETTER = AppUnReadMsgCountEntity_.__ID_GETTER;

    /**
     * Property ids are read once from AppUnReadMsgCountEntity_. put passes each one beside its
     * value so the store knows which property it is; for example, count goes with id 3.
     */
    private static final int __ID_accountId = AppUnReadMsgCountEntity_.accountId.id;
    private static final int __ID_count = AppUnReadMsgCountEntity_.count.id;
    private static final int __ID_type = AppUnReadMsgCountEntity_.type.id;
    private static final int __ID_lastReadTime = AppUnReadMsgCountEntity_.lastReadTime.id;
    private static final int __ID_isRead = AppUnReadMsgCountEntity_.isRead.id;

    public AppUnReadMsgCountEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppUnReadMsgCountEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AppUnReadMsgCountEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppUnReadMsgCountEntity entity) {
        String accountId = entity.accountId;
        // A null string is paired with id 0, the same id the unused slots carry, so no value is
        // written for it.
        int __id_accountId = accountId != null ? __ID_accountId : 0;
        String type = entity.type;
        int __id_type = type != null ? __ID_type : 0;
        String lastReadTime = entity.lastReadTime;
        int __id_lastReadTime = lastReadTime != null ? __ID_lastReadTime : 0;
        // Fills the fixed slots in order: three strings, one byte array, three longs, three ints,
        // a float and a double. count and isRead take two of the int slots, with isRead sent as 1
        // or 0. FIRST together with COMPLETE marks this single call as carrying the whole object.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_accountId, accountId,
                __id_type, type,
                __id_lastReadTime, lastReadTime,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                __ID_count, entity.count,
                __ID_isRead, entity.isRead ? 1 : 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        // When entity.id was 0 the store returns a new row id. Storing it back means a later put
        // of the same object updates that row instead of adding another.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<AppUnReadMsgCountEntity> {
        @Override
        public Cursor<AppUnReadMsgCountEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppUnReadMsgCountEntityCursor(tx, cursor, boxStore);
        }
    }
}
