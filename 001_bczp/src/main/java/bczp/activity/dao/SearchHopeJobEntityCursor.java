/*
 * Writes SearchHopeJobEntity objects into ObjectBox. The entity has seven string properties, more
 * than the three string slots of collect313311, so put splits them. collect400000 opens the write
 * with the four type and salary strings. collect313311 then adds the three category and account
 * strings, finishes the write and returns the assigned id. Factory lets the store create this
 * cursor for a transaction.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SearchHopeJobEntityCursor extends Cursor<SearchHopeJobEntity> {
    private static final SearchHopeJobEntity_.SearchHopeJobEntityIdGetter ID_GETTER = SearchHopeJobEntity_.__ID_GETTER;

    /**
     * Property ids from SearchHopeJobEntity_, looked up once and reused by every put.
     */
    private final static int __ID_jobType = SearchHopeJobEntity_.jobType.id;
    private final static int __ID_jobTypeCode = SearchHopeJobEntity_.jobTypeCode.id;
    private final static int __ID_salary = SearchHopeJobEntity_.salary.id;
    private final static int __ID_salaryCode = SearchHopeJobEntity_.salaryCode.id;
    private final static int __ID_jobCategory = SearchHopeJobEntity_.jobCategory.id;
    private final static int __ID_jobCategoryName = SearchHopeJobEntity_.jobCategoryName.id;
    private final static int __ID_accountId = SearchHopeJobEntity_.accountId.id;

    @Override
    public final long getId(SearchHopeJobEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public SearchHopeJobEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHopeJobEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(SearchHopeJobEntity entity) {
        String jobType = entity.jobType;
        // Each null string maps to property id 0, so the native write skips it and the property is
        // stored as absent.
        int __id1 = jobType != null ? __ID_jobType : 0;
        String jobTypeCode = entity.jobTypeCode;
        int __id2 = jobTypeCode != null ? __ID_jobTypeCode : 0;
        String salary = entity.salary;
        int __id3 = salary != null ? __ID_salary : 0;
        String salaryCode = entity.salaryCode;
        int __id4 = salaryCode != null ? __ID_salaryCode : 0;

        // PUT_FLAG_FIRST starts the write. The id argument is 0 because the entity's real id is
        // only passed with the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, jobType, __id2, jobTypeCode, __id3, salary, __id4, salaryCode);

        String jobCategory = entity.jobCategory;
        int __id5 = jobCategory != null ? __ID_jobCategory : 0;
        String jobCategoryName = entity.jobCategoryName;
        int __id6 = jobCategoryName != null ? __ID_jobCategoryName : 0;
        String accountId = entity.accountId;
        int __id7 = accountId != null ? __ID_accountId : 0;

        // PUT_FLAG_COMPLETE ends the write begun above, so the two calls must run in this order on
        // the same cursor. The fourth string slot and all numeric slots carry id 0 and are
        // ignored.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id5, jobCategory, __id6, jobCategoryName, __id7, accountId, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writes the assigned id back, so a later put of the same object updates its row.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<SearchHopeJobEntity> {
        @Override
        public Cursor<SearchHopeJobEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchHopeJobEntityCursor(tx, cursor, boxStore);
        }
    }
}
