/*
 * Writes an AppHideJobEntity in one native put, naming its columns by the property ids
 * AppHideJobEntity_ defines; the store makes these cursors through the nested Factory.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes AppHideJobEntity rows; the store reads them back into the entity's fields.
 */
public final class AppHideJobEntityCursor extends Cursor<AppHideJobEntity> {

    private static final AppHideJobEntity_.AppHideJobEntityIdGetter ID_GETTER = AppHideJobEntity_.__ID_GETTER;

    private static final int __ID_jobId = AppHideJobEntity_.jobId.id;
    private static final int __ID_readTime = AppHideJobEntity_.readTime.id;

    public AppHideJobEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppHideJobEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AppHideJobEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppHideJobEntity entity) {
        String jobId = entity.jobId;
        // A null jobId is sent with property id 0, so no value is written for it.
        int __id_jobId = jobId != null ? __ID_jobId : 0;
        // Arguments come as property-id/value pairs; an id of 0 marks an unused slot, and FIRST
        // with COMPLETE says this one call holds the whole entity.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_jobId, jobId,
                0, null,
                0, null,
                0, null,
                __ID_readTime, entity.readTime,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        // A new entity, put with id 0, gets back the id the store gave it, so putting it again
        // updates that row.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<AppHideJobEntity> {
        @Override
        public Cursor<AppHideJobEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppHideJobEntityCursor(tx, cursor, boxStore);
        }
    }
}
