/*
 * ObjectBox cursor that stores TactisHistoryKeyWordEntity rows: put reads the keyWord string,
 * sends it with the entity id to the native collect call and writes the returned id back onto the
 * entity. The property id and id getter come from TactisHistoryKeyWordEntity_, and the nested
 * Factory builds one cursor per transaction handle.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR
 */
public final class TactisHistoryKeyWordEntityCursor extends Cursor<TactisHistoryKeyWordEntity> {

    public TactisHistoryKeyWordEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TactisHistoryKeyWordEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TactisHistoryKeyWordEntity entity) {
        // Delegates to the id getter shared with TactisHistoryKeyWordEntity_, which reads the
        // entity's id field.
        return ID_GETTER.getId(entity);
    }

    /**
     * 写入实体并设置id
     */
    @Override
    public final long put(TactisHistoryKeyWordEntity entity) {
        String keyWord = entity.keyWord;
        // A null keyWord passes property id 0, the same value every unused slot gets in the call
        // below, so no string is written for it.
        int __id1 = keyWord != null ? __ID_keyWord : 0;

        long id = collect313311(cursor, entity.id,
                3, __id1 , keyWord, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back lets later puts of the same object address the stored row.
        entity.id = id;

        return id;
    }

    /**
     * ID_GETTER
     */
    private static final TactisHistoryKeyWordEntity_.TactisHistoryKeyWordEntityIdGetter ID_GETTER = TactisHistoryKeyWordEntity_.__ID_GETTER;

    /**
     * __ID_keyWord
     */
    private final static int __ID_keyWord = TactisHistoryKeyWordEntity_.keyWord.id;

    /**
     * TactisHistoryKeyWordEntity对应的CURSOR工厂类
     */
    static final class Factory implements CursorFactory<TactisHistoryKeyWordEntity> {
        @Override
        public Cursor<TactisHistoryKeyWordEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call builds a new cursor bound to the given transaction and native cursor
            // handle.
            return new TactisHistoryKeyWordEntityCursor(tx, cursor, boxStore);
        }
    }
}
