/*
 * Writes IntelligentCategory objects into the ObjectBox store. put packs the jwSn,
 * intelligentCategory and mills fields into one native collect call and writes back the id the
 * store assigns. Factory lets the store build this cursor for a transaction.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IntelligentCategoryCursor extends Cursor<IntelligentCategory> {
    private static final IntelligentCategory_.IntelligentCategoryIdGetter ID_GETTER = IntelligentCategory_.__ID_GETTER;

    /**
     * Property ids taken from IntelligentCategory_ once; put passes them so the native layer knows
     * which column each value fills.
     */
    private final static int __ID_jwSn = IntelligentCategory_.jwSn.id;
    private final static int __ID_intelligentCategory = IntelligentCategory_.intelligentCategory.id;
    private final static int __ID_mills = IntelligentCategory_.mills.id;

    @Override
    public final long getId(IntelligentCategory entity) {
        return ID_GETTER.getId(entity);
    }

    public IntelligentCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IntelligentCategory_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(IntelligentCategory entity) {
        String jwSn = entity.jwSn;
        // A null string is sent with property id 0, which makes the collect call skip that slot,
        // so the property is stored as absent.
        int __id1 = jwSn != null ? __ID_jwSn : 0;
        String intelligentCategory = entity.intelligentCategory;
        int __id2 = intelligentCategory != null ? __ID_intelligentCategory : 0;

        // One call carries the whole object, hence both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE. The
        // unused string, byte-array, long, int, float and double slots get id 0 and are ignored.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, jwSn, __id2, intelligentCategory, 0, null, 0, null, __ID_mills, entity.mills, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // An entity put with id 0 gets its new id here, so putting the same object again updates
        // its row instead of adding another.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<IntelligentCategory> {
        @Override
        public Cursor<IntelligentCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IntelligentCategoryCursor(tx, cursor, boxStore);
        }
    }
}
