/*
 * Describes AppVisitEntity to the store through the EntityInfo getters: its names, id, property
 * descriptors, id getter and cursor factory. AppVisitEntityCursor reads its property ids from the
 * Property fields here. Static fields initialize top to bottom, so __INSTANCE has to precede the
 * Property fields that pass it, and __ALL_PROPERTIES has to follow them.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Schema of AppVisitEntity for the store: entity id 10, properties as in MyObjectBox.
 */
public final class AppVisitEntity_ implements EntityInfo<AppVisitEntity> {

    /**
     * The entity name and the database name are the same.
     */
    public static final String __ENTITY_NAME = "AppVisitEntity";

    public static final int __ENTITY_ID = 10;

    public static final Class<AppVisitEntity> __ENTITY_CLASS = AppVisitEntity.class;

    public static final String __DB_NAME = "AppVisitEntity";

    /**
     * The store builds each transaction's AppVisitEntityCursor through this factory.
     */
    public static final CursorFactory<AppVisitEntity> __CURSOR_FACTORY = new AppVisitEntityCursor.Factory();

    static final AppVisitEntityIdGetter __ID_GETTER = new AppVisitEntityIdGetter();

    /**
     * Must stay above the Property fields; placed below them, each would receive a null owner.
     */
    public static final AppVisitEntity_ __INSTANCE = new AppVisitEntity_();

    /**
     * Each Property gets its ordinal in __ALL_PROPERTIES, the id the cursor sends, the type and
     * the name. Only id adds the id flag and a database name. For example, name has ordinal 3 and
     * id 4.
     */
    public static final Property<AppVisitEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AppVisitEntity> count = new Property<>(__INSTANCE, 1, 2, int.class, "count");
    public static final Property<AppVisitEntity> dateString = new Property<>(__INSTANCE, 2, 3, String.class, "dateString");
    public static final Property<AppVisitEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final Property<AppVisitEntity> accountId = new Property<>(__INSTANCE, 4, 5, String.class, "accountId");

    /**
     * The position in this array equals each property's ordinal, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AppVisitEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            count,
            dateString,
            name,
            accountId
    };

    public static final Property<AppVisitEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<AppVisitEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AppVisitEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppVisitEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppVisitEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppVisitEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the public id field; it is 0 before the first put.
     */
    static final class AppVisitEntityIdGetter implements IdGetter<AppVisitEntity> {
        @Override
        public long getId(AppVisitEntity object) {
            return object.id;
        }
    }
}
