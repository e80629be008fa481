/*
 * ObjectBox cursor for TestAccountEntity: put gathers the three string fields AccountName, Account
 * and AccountPassword with their property ids, sends them in one collect313311 call and writes the
 * returned id back onto the entity. Property ids and the id getter are read from
 * TestAccountEntity_, and Factory creates a cursor for each transaction handle.
 */
package bczp.activity.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR
 */
public final class TestAccountEntityCursor extends Cursor<TestAccountEntity> {

    //region "成员变量"

    private static final TestAccountEntity_.TestAccountEntityIdGetter ID_GETTER = TestAccountEntity_.__ID_GETTER;

    /**
     * Property ids cached from TestAccountEntity_; put pairs each one with the matching field
     * value.
     */
    private final static int __ID_AccountName = TestAccountEntity_.AccountName.id;

    private final static int __ID_Account = TestAccountEntity_.Account.id;

    private final static int __ID_AccountPassword = TestAccountEntity_.AccountPassword.id;

    //endregion

    public TestAccountEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TestAccountEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TestAccountEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TestAccountEntity entity) {
        String accountName = entity.AccountName;
        // Each null string swaps its property id for 0, the value also used for the unused slots,
        // so that field is not written.
        int __id1 = accountName != null ? __ID_AccountName : 0;
        String account = entity.Account;
        int __id2 = account != null ? __ID_Account : 0;

        String accountPassword = entity.AccountPassword;
        int __id3 = accountPassword != null ? __ID_AccountPassword : 0;

        // The first three string slots carry the account fields; the 3 and the trailing zeros and
        // nulls fill the remaining fixed slots of collect313311.
        long id = collect313311(cursor, entity.id, 3, __id1, accountName, __id2, account, __id3, accountPassword, 0, null, 0, 0L, 0, 0L, 0, 0L, 0,
                0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The returned id is stored back so later puts of this object reach the same row.
        entity.id = id;
        return id;
    }

    /**
     * TestAccountEntity对应的CURSOR工厂
     */
    static final class Factory implements CursorFactory<TestAccountEntity> {
        @Override
        public Cursor<TestAccountEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TestAccountEntityCursor(tx, cursor, boxStore);
        }
    }
}
