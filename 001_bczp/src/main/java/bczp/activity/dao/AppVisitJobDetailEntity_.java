/*
 * Gives the store what it needs for AppVisitJobDetailEntity through the EntityInfo getters: names,
 * entity id, property descriptors, id getter and cursor factory. AppVisitJobDetailEntityCursor
 * takes its property ids from the Property fields here. The static fields initialize in textual
 * order, so __INSTANCE must come before the Property fields that use it, and __ALL_PROPERTIES
 * after them.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Schema of AppVisitJobDetailEntity for the store: entity id 22, properties as in MyObjectBox.
 */
public final class AppVisitJobDetailEntity_ implements EntityInfo<AppVisitJobDetailEntity> {

    /**
     * The entity name and the database name match.
     */
    public static final String __ENTITY_NAME = "AppVisitJobDetailEntity";

    public static final int __ENTITY_ID = 22;

    public static final Class<AppVisitJobDetailEntity> __ENTITY_CLASS = AppVisitJobDetailEntity.class;

    public static final String __DB_NAME = "AppVisitJobDetailEntity";

    /**
     * Used by the store to make an AppVisitJobDetailEntityCursor for each transaction.
     */
    public static final CursorFactory<AppVisitJobDetailEntity> __CURSOR_FACTORY = new AppVisitJobDetailEntityCursor.Factory();

    static final AppVisitJobDetailEntityIdGetter __ID_GETTER = new AppVisitJobDetailEntityIdGetter();

    /**
     * Must be initialized before the Property fields; moved below them, they would each be given a
     * null owner.
     */
    public static final AppVisitJobDetailEntity_ __INSTANCE = new AppVisitJobDetailEntity_();

    /**
     * The arguments are the ordinal (the index in __ALL_PROPERTIES), the id the cursor sends, the
     * type and the name. Only id adds the id flag and a database name. For example, dateString has
     * ordinal 2 and id 3.
     */
    public static final Property<AppVisitJobDetailEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AppVisitJobDetailEntity> count = new Property<>(__INSTANCE, 1, 2, int.class, "count");
    public static final Property<AppVisitJobDetailEntity> dateString = new Property<>(__INSTANCE, 2, 3, String.class, "dateString");
    public static final Property<AppVisitJobDetailEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    /**
     * Entries must sit at their ordinals, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AppVisitJobDetailEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            count,
            dateString,
            name
    };

    public static final Property<AppVisitJobDetailEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<AppVisitJobDetailEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AppVisitJobDetailEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppVisitJobDetailEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppVisitJobDetailEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppVisitJobDetailEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Hands back the public id field, which is 0 until a put assigns one.
     */
    static final class AppVisitJobDetailEntityIdGetter implements IdGetter<AppVisitJobDetailEntity> {
        @Override
        public long getId(AppVisitJobDetailEntity object) {
            return object.id;
        }
    }
}
