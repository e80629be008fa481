/*
 * Writes SearchHistoryKeyWordEntity objects, which store only keyWord besides the id, into
 * ObjectBox in one native collect call and writes the assigned id back. Factory creates the cursor
 * for a transaction.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SearchHistoryKeyWordEntityCursor extends Cursor<SearchHistoryKeyWordEntity> {
    private static final SearchHistoryKeyWordEntity_.SearchHistoryKeyWordEntityIdGetter ID_GETTER = SearchHistoryKeyWordEntity_.__ID_GETTER;

    private final static int __ID_keyWord = SearchHistoryKeyWordEntity_.keyWord.id;

    @Override
    public final long getId(SearchHistoryKeyWordEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public SearchHistoryKeyWordEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistoryKeyWordEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(SearchHistoryKeyWordEntity entity) {
        String keyWord = entity.keyWord;
        // A null keyWord is sent with property id 0, so the write skips it and it is stored as
        // absent.
        int __id1 = keyWord != null ? __ID_keyWord : 0;

        // keyWord fills the first string slot, and every other slot has id 0 and is ignored. The
        // single call is both first and complete.
        long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, keyWord, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writes the assigned id back, so a new entity with id 0 is updated rather than duplicated
        // on its next put.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<SearchHistoryKeyWordEntity> {
        @Override
        public Cursor<SearchHistoryKeyWordEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHistoryKeyWordEntityCursor(tx, cursor, boxStore);
        }
    }
}
