/*
 * Writes IMQuickMessageEntity objects within a store transaction. Its Factory, registered in
 * IMQuickMessageEntity_, creates one cursor per transaction and native handle. put places all
 * three string fields into the three string slots of one collect313311 call and stores the
 * resulting key in entity.Id. getId reads the key through the reader shared with
 * IMQuickMessageEntity_.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity IMQuickMessageEntity. Do not instantiate, yet this CANNOT be made private. See {@link Cursor} for details.
 */
public final class IMQuickMessageEntityCursor extends Cursor<IMQuickMessageEntity> {
    static final class Factory implements CursorFactory<IMQuickMessageEntity> {
        @Override
        public Cursor<IMQuickMessageEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new IMQuickMessageEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared instance from IMQuickMessageEntity_. It reads the Id field, not quickMessageId.
     */
    private static final IMQuickMessageEntity_.IMQuickMessageEntityIdGetter ID_GETTER = IMQuickMessageEntity_.__ID_GETTER;

    private static final int __ID_quickMessageId = IMQuickMessageEntity_.quickMessageId.id;
    private static final int __ID_quickMessage = IMQuickMessageEntity_.quickMessage.id;
    private static final int __ID_accountId = IMQuickMessageEntity_.accountId.id;

    public IMQuickMessageEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, IMQuickMessageEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(IMQuickMessageEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IMQuickMessageEntity entity) {
        String quickMessageId = entity.quickMessageId;
        // Each null string is paired with property id 0 instead of its real id, so that value is
        // not written.
        int quickMessageIdPropertyId = quickMessageId != null ? __ID_quickMessageId : 0;
        String quickMessage = entity.quickMessage;
        int quickMessagePropertyId = quickMessage != null ? __ID_quickMessage : 0;
        String accountId = entity.accountId;
        int accountIdPropertyId = accountId != null ? __ID_accountId : 0;

        // The three strings fill all three string slots, and every other slot has id 0.
        // quickMessageId goes first here and carries property id 4, not its ordinal 1.
        long id = collect313311(cursor, entity.Id, 3,
                quickMessageIdPropertyId,
                quickMessageId,
                quickMessagePropertyId,
                quickMessage,
                accountIdPropertyId,
                accountId,
                0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0F, 0, 0D);
        // The returned key replaces Id so the next put of this object updates its stored record.
        entity.Id = id;
        return id;
    }
}
