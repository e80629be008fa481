/*
 * Supplies ObjectBox with the schema of SearchHopeJobEntity: eight properties (the id plus seven
 * strings), their ordered list, the id property, the id getter and the cursor factory, all
 * returned through the EntityInfo getters. SearchHopeJobEntityCursor takes its property ids and id
 * getter from here, and the static Property fields can be used to build queries.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchHopeJobEntity_ implements EntityInfo<SearchHopeJobEntity> {

    /**
     * Declared before the properties because each one takes it as its owner.
     */
    public final static SearchHopeJobEntity_ __INSTANCE = new SearchHopeJobEntity_();

    /**
     * Position 0 and property id 1; the true flag marks it as the id the store assigns.
     */
    public static final Property<SearchHopeJobEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each following property has a position one lower than its id, from jobType (1, 2) to
     * accountId (7, 8).
     */
    public static final Property<SearchHopeJobEntity> jobType = new Property<>(__INSTANCE, 1, 2, String.class, "jobType");

    public static final Property<SearchHopeJobEntity> jobTypeCode = new Property<>(__INSTANCE, 2, 3, String.class, "jobTypeCode");

    public static final Property<SearchHopeJobEntity> salary = new Property<>(__INSTANCE, 3, 4, String.class, "salary");

    public static final Property<SearchHopeJobEntity> salaryCode = new Property<>(__INSTANCE, 4, 5, String.class, "salaryCode");

    public static final Property<SearchHopeJobEntity> jobCategory = new Property<>(__INSTANCE, 5, 6, String.class, "jobCategory");

    public static final Property<SearchHopeJobEntity> jobCategoryName = new Property<>(__INSTANCE, 6, 7, String.class, "jobCategoryName");

    public static final Property<SearchHopeJobEntity> accountId = new Property<>(__INSTANCE, 7, 8, String.class, "accountId");

    /**
     * Order follows the positions, id first and accountId last.
     */
    public final static Property<SearchHopeJobEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            jobType,
            jobTypeCode,
            salary,
            salaryCode,
            jobCategory,
            jobCategoryName,
            accountId
    };

    public final static Property<SearchHopeJobEntity> __ID_PROPERTY = id;

    public final static CursorFactory<SearchHopeJobEntity> __CURSOR_FACTORY = new SearchHopeJobEntityCursor.Factory();

    /**
     * Shared with SearchHopeJobEntityCursor.getId, which delegates to it.
     */
    final static SearchHopeJobEntityIdGetter __ID_GETTER = new SearchHopeJobEntityIdGetter();

    final static class SearchHopeJobEntityIdGetter implements IdGetter<SearchHopeJobEntity> {
        @Override
        public long getId(SearchHopeJobEntity entity) {
            return entity.id;
        }
    }

    /**
     * The database name and the entity name below are the same string.
     */
    public final static String __DB_NAME = "SearchHopeJobEntity";

    public final static String __ENTITY_NAME = "SearchHopeJobEntity";

    /**
     * Entity id this class is registered under; getEntityId returns it.
     */
    public final static int __ENTITY_ID = 14;

    @Override
    public Class<SearchHopeJobEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * A static field set at class initialization, so getEntityClass can return it even though the
     * field is declared below that method.
     */
    public final static Class<SearchHopeJobEntity> __ENTITY_CLASS = SearchHopeJobEntity.class;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<SearchHopeJobEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchHopeJobEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchHopeJobEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHopeJobEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
