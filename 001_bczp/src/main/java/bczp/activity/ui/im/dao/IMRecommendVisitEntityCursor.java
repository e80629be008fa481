/*
 * Writes IMRecommendVisitEntity objects within a store transaction. The same steps apply as for
 * the other visit records: the key reader and the property ids of count, dateString, name and
 * accountId come from IMRecommendVisitEntity_. put sends the three strings and count in one
 * collect313311 call, then copies the returned key into entity.id.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity IMRecommendVisitEntity. Do not instantiate, yet this CANNOT be made private. See {@link Cursor} for details.
 */
public final class IMRecommendVisitEntityCursor extends Cursor<IMRecommendVisitEntity> {
    static final class Factory implements CursorFactory<IMRecommendVisitEntity> {
        @Override
        public Cursor<IMRecommendVisitEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new IMRecommendVisitEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reused from IMRecommendVisitEntity_, so getId returns exactly what that reader reads from
     * the entity.
     */
    private static final IMRecommendVisitEntity_.IMRecommendVisitEntityIdGetter ID_GETTER = IMRecommendVisitEntity_.__ID_GETTER;

    private static final int __ID_count = IMRecommendVisitEntity_.count.id;
    private static final int __ID_dateString = IMRecommendVisitEntity_.dateString.id;
    private static final int __ID_name = IMRecommendVisitEntity_.name.id;
    private static final int __ID_accountId = IMRecommendVisitEntity_.accountId.id;

    public IMRecommendVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, IMRecommendVisitEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(IMRecommendVisitEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMRecommendVisitEntity entity) {
        String dateString = entity.dateString;
        // A null value gets id 0, which marks its slot as unused, just like the padding slots, so
        // the property is skipped.
        int dateStringPropertyId = dateString != null ? __ID_dateString : 0;
        String name = entity.name;
        int namePropertyId = name != null ? __ID_name : 0;
        String accountId = entity.accountId;
        int accountIdPropertyId = accountId != null ? __ID_accountId : 0;

        // Slot order is three string pairs, one byte-array pair, then the first numeric pair for
        // count. An entity.id of 0 receives a new key, and a nonzero id addresses the existing
        // record.
        long id = collect313311(cursor, entity.id, 3,
                dateStringPropertyId,
                dateString,
                namePropertyId,
                name,
                accountIdPropertyId,
                accountId,
                0, null, __ID_count, entity.count, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0F, 0, 0D);
        // Keeps the object tied to its stored record, so a repeated put updates it rather than
        // inserting a copy.
        entity.id = id;
        return id;
    }
}
