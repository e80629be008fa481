/*
 * Writes IMMessageVisitEntity objects into the store within a transaction. IMMessageVisitEntity_
 * supplies the key reader and the property ids, which are read once into static fields. Its
 * Factory builds this cursor from a transaction and a native cursor handle. put packs the three
 * strings and count into one collect313311 call, then copies the returned key back into the
 * entity.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity IMMessageVisitEntity. Do not instantiate, yet this CANNOT be made private. See {@link Cursor} for details.
 */
public final class IMMessageVisitEntityCursor extends Cursor<IMMessageVisitEntity> {
    static final class Factory implements CursorFactory<IMMessageVisitEntity> {
        @Override
        public Cursor<IMMessageVisitEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new IMMessageVisitEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * The same reader instance that IMMessageVisitEntity_ hands out, so getId and the entity info
     * both take the key from the entity's id field.
     */
    private static final IMMessageVisitEntity_.IMMessageVisitEntityIdGetter ID_GETTER = IMMessageVisitEntity_.__ID_GETTER;

    private static final int __ID_count = IMMessageVisitEntity_.count.id;
    private static final int __ID_dateString = IMMessageVisitEntity_.dateString .id;
    private static final int __ID_name = IMMessageVisitEntity_.name .id;
    private static final int __ID_accountId = IMMessageVisitEntity_.accountId .id;

    public IMMessageVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, IMMessageVisitEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(IMMessageVisitEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMMessageVisitEntity entity) {
        String dateString = entity.dateString;
        // A null string gets property id 0, the same id carried by every unused slot in the call,
        // so that value is left out of the write.
        int dateStringPropertyId = dateString != null ? __ID_dateString : 0;
        String name = entity.name;
        int namePropertyId = name != null ? __ID_name : 0;
        String accountId = entity.accountId;
        int accountIdPropertyId = accountId != null ? __ID_accountId : 0;

        // Slots run in this order: three string id/value pairs, one byte-array pair, then numeric
        // pairs. count fills the first numeric pair. entity.id is the key: 0 gets a newly assigned
        // key, and any other value targets that record.
        long id = collect313311(cursor, entity.id, 3,
                dateStringPropertyId,
                dateString,
                namePropertyId,
                name,
                accountIdPropertyId,
                accountId,
                0, null, __ID_count, entity.count, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0F, 0, 0D);
        // Storing the returned key means a later put of this same object updates its record
        // instead of adding a second one.
        entity.id = id;
        return id;
    }
}
