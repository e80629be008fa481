/*
 * Writes IMPullTimeEntity objects within a store transaction. The Factory in this class is what
 * IMPullTimeEntity_ hands the store for building cursors. Each cursor takes its key reader and two
 * property ids from IMPullTimeEntity_. put sends pulltime and accountId in a single collect313311
 * call, then stores the returned key in the entity's Id field.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity IMPullTimeEntity. Do not instantiate, yet this CANNOT be made private. See {@link Cursor} for details.
 */
public final class IMPullTimeEntityCursor extends Cursor<IMPullTimeEntity> {
    static final class Factory implements CursorFactory<IMPullTimeEntity> {
        @Override
        public Cursor<IMPullTimeEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new IMPullTimeEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final IMPullTimeEntity_.IMPullTimeEntityIdGetter ID_GETTER = IMPullTimeEntity_.__ID_GETTER;

    private static final int __ID_pulltime = IMPullTimeEntity_.pulltime.id;
    private static final int __ID_accountId = IMPullTimeEntity_.accountId.id;

    public IMPullTimeEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, IMPullTimeEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(IMPullTimeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMPullTimeEntity entity) {
        String pulltime = entity.pulltime;
        // Id 0 for a null string puts it in the same state as the unused slots, so nothing is
        // written for that property.
        int pulltimePropertyId = pulltime != null ? __ID_pulltime : 0;
        String accountId = entity.accountId;
        int accountIdPropertyId = accountId != null ? __ID_accountId : 0;

        // Only the first two string slots carry real property ids. The key comes from entity.Id,
        // which is 0 for an object that was never stored.
        long id = collect313311(cursor, entity.Id, 3,
                pulltimePropertyId,
                pulltime,
                accountIdPropertyId,
                accountId,
                0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0F, 0, 0D);
        // Without this write-back, putting the same object again would not carry its stored key
        // back into the call.
        entity.Id = id;

        return id;
    }
}
