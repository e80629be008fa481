/*
 * Writes IMInterestVisitEntity objects to ObjectBox in one native call per record. It caches
 * property ids from IMInterestVisitEntity_ and packs three strings and the count into a single
 * collect call that both starts and completes the write. The Factory builds the cursor for the
 * store within a transaction.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IMInterestVisitEntityCursor extends Cursor<IMInterestVisitEntity> {
    private final static IMInterestVisitEntity_.IMInterestVisitEntityIdGetter ID_GETTER = IMInterestVisitEntity_.__ID_GETTER;

    /**
     * count is an int with no null case, so put passes this id unchanged instead of a zero
     * placeholder.
     */
    private final static int __ID_count = IMInterestVisitEntity_.count.id;
    private final static int __ID_dateString = IMInterestVisitEntity_.dateString.id;
    private final static int __ID_name = IMInterestVisitEntity_.name.id;
    private final static int __ID_accountId = IMInterestVisitEntity_.accountId.id;

    public IMInterestVisitEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMInterestVisitEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMInterestVisitEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMInterestVisitEntity entity) {
        String dateString = entity.dateString;
        // Zero for a null string, so the native side skips dateString rather than storing it.
        int __id2 = dateString != null ? __ID_dateString : 0;
        String name = entity.name;
        int __id3 = name != null ? __ID_name : 0;
        String accountId = entity.accountId;
        int __id4 = accountId != null ? __ID_accountId : 0;
        // FIRST and COMPLETE together make this one call a whole write. The byte-array, spare
        // long, int, float and double slots are all passed with id 0. The returned id is stored
        // back into entity.id, and an id of 0 asks for a new key.
        return entity.id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, dateString, __id3, name, __id4, accountId, 0, null,
                __ID_count, entity.count, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }

    static final class Factory implements CursorFactory<IMInterestVisitEntity> {
        @Override
        public Cursor<IMInterestVisitEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMInterestVisitEntityCursor(tx, cursor, boxStore);
        }
    }
}
