/*
 * Turns an AppVisitEntity into one native put call. put reads count, dateString, name and
 * accountId, pairs each with its property id from AppVisitEntity_, and stores the returned row id
 * in the entity. The nested Factory, exposed by AppVisitEntity_, builds one cursor for each
 * transaction.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes AppVisitEntity rows; the store reads them back into the entity's fields.
 */
public final class AppVisitEntityCursor extends Cursor<AppVisitEntity> {

    private static final AppVisitEntity_.AppVisitEntityIdGetter ID_GETTER = AppVisitEntity_.__ID_GETTER;

    /**
     * Property ids from AppVisitEntity_. Here count is 2 and accountId is 5; each is sent beside
     * its value.
     */
    private static final int __ID_count = AppVisitEntity_.count.id;
    private static final int __ID_dateString = AppVisitEntity_.dateString.id;
    private static final int __ID_name = AppVisitEntity_.name.id;
    private static final int __ID_accountId = AppVisitEntity_.accountId.id;

    public AppVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppVisitEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AppVisitEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppVisitEntity entity) {
        String dateString = entity.dateString;
        // A null string goes with id 0, like the empty slots, so that property is left unwritten.
        int __id_dateString = dateString != null ? __ID_dateString : 0;
        String name = entity.name;
        int __id_name = name != null ? __ID_name : 0;
        String accountId = entity.accountId;
        int __id_accountId = accountId != null ? __ID_accountId : 0;
        // The three string slots take dateString, name and accountId, and count fills the first
        // int slot. Every other slot is sent as id 0. FIRST with COMPLETE marks the call as the
        // whole object.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_dateString, dateString,
                __id_name, name,
                __id_accountId, accountId,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                __ID_count, entity.count,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        // A 0 id gets a fresh row id from the store. Keeping it makes the next put of this object
        // update the same row.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<AppVisitEntity> {
        @Override
        public Cursor<AppVisitEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppVisitEntityCursor(tx, cursor, boxStore);
        }
    }
}
