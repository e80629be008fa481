/*
 * Static ObjectBox metadata for TestAccountEntity with entity id 13: the id property plus three
 * string properties, the table and entity names, the cursor factory and the id getter, all
 * returned by the EntityInfo getters. __INSTANCE is declared first because every Property
 * constructor receives it, and __ALL_PROPERTIES and __ID_PROPERTY come after the properties they
 * reference so those are already set. TestAccountEntityCursor reads the property ids and
 * __ID_GETTER from here.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TestAccountEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TestAccountEntity_ implements EntityInfo<TestAccountEntity> {

    // region "__INSTANCE"
    public final static TestAccountEntity_ __INSTANCE = new TestAccountEntity_();
    // endregion

    // region "Properties" 属性列表，字段和ID
    public static final io.objectbox.Property<TestAccountEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");


    /**
     * Ordinal 1 and property id 2; the cursor caches the id of this and the next two properties
     * for put.
     */
    public final static io.objectbox.Property<TestAccountEntity> AccountName = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "AccountName");

    public final static io.objectbox.Property<TestAccountEntity> Account = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "Account");

    public final static io.objectbox.Property<TestAccountEntity> AccountPassword = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "AccountPassword");
    // endregion


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TestAccountEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<TestAccountEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TestAccountEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<TestAccountEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TestAccountEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        // The literal 13 must stay equal to __ENTITY_ID declared further down.
        return 13;
    }

    static final class TestAccountEntityIdGetter implements IdGetter<TestAccountEntity> {
        @Override
        public long getId(TestAccountEntity object) {
            // Reads the id field that the cursor's put fills with the stored id.
            return object.id;
        }
    }

    // region ”属性列表“ [properties = 表中列的属性信息]
    // 初始化属性列表
    public final static io.objectbox.Property<TestAccountEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            AccountName,
            Account,
            AccountPassword
    };

    /**
     * Declared after id in the text, so it already holds that property when the class initializes;
     * getIdProperty returns it.
     */
    public final static io.objectbox.Property<TestAccountEntity> __ID_PROPERTY = id;
    // endregion

    /**
     * "实体类"
     */
    public final static Class<TestAccountEntity> __ENTITY_CLASS = TestAccountEntity.class;

    /**
     * ”表名“
     */
    public static final String __DB_NAME = "TestAccountEntity";

    /**
     * Not read by getEntityId, which returns its own literal.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "TestAccountEntity";

    public static final CursorFactory<TestAccountEntity> __CURSOR_FACTORY = new TestAccountEntityCursor.Factory();

    /**
     * Also referenced by TestAccountEntityCursor's ID_GETTER, so both read ids the same way.
     */
    static final TestAccountEntityIdGetter __ID_GETTER = new TestAccountEntityIdGetter();
}
