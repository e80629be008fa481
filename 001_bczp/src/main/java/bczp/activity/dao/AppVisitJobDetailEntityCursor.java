/*
 * Turns an AppVisitJobDetailEntity into one native put call. put reads count, dateString and name,
 * pairs each with its property id from AppVisitJobDetailEntity_, and writes the row id the store
 * returns into the entity. The nested Factory, served by AppVisitJobDetailEntity_, creates one
 * cursor for each transaction.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes AppVisitJobDetailEntity rows; the store reads them back into the entity's fields.
 */
public final class AppVisitJobDetailEntityCursor extends Cursor<AppVisitJobDetailEntity> {

    private static final AppVisitJobDetailEntity_.AppVisitJobDetailEntityIdGetter ID_GETTER = AppVisitJobDetailEntity_.__ID_GETTER;

    /**
     * Property ids from AppVisitJobDetailEntity_: count 2, dateString 3 and name 4.
     */
    private static final int __ID_count = AppVisitJobDetailEntity_.count.id;
    private static final int __ID_dateString = AppVisitJobDetailEntity_.dateString.id;
    private static final int __ID_name = AppVisitJobDetailEntity_.name.id;

    public AppVisitJobDetailEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppVisitJobDetailEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AppVisitJobDetailEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppVisitJobDetailEntity entity) {
        String dateString = entity.dateString;
        // A null string is sent with id 0, the marker the unused slots use, so nothing is stored
        // for it.
        int __id_dateString = dateString != null ? __ID_dateString : 0;
        String name = entity.name;
        int __id_name = name != null ? __ID_name : 0;
        // Only two of the three string slots are used, by dateString and name. count takes the
        // first int slot, and every other slot carries id 0. FIRST with COMPLETE sends the object
        // in this single call.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_dateString, dateString,
                __id_name, name,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                __ID_count, entity.count,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        // The store assigns a new row id when entity.id is 0. Writing it back turns a repeat put
        // into an update of that row.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<AppVisitJobDetailEntity> {
        @Override
        public Cursor<AppVisitJobDetailEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppVisitJobDetailEntityCursor(tx, cursor, boxStore);
        }
    }
}
