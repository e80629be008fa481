/*
 * Describes AppHideJobEntity to the store: its name, id and class, its three properties with their
 * ids, and how to read an entity's id and make a cursor for it. The store asks for these through
 * the EntityInfo getters, which only return the static fields.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Schema of AppHideJobEntity for the store: entity id 21, properties as in MyObjectBox.
 */
public final class AppHideJobEntity_ implements EntityInfo<AppHideJobEntity> {

    public static final String __ENTITY_NAME = "AppHideJobEntity";

    public static final int __ENTITY_ID = 21;

    public static final Class<AppHideJobEntity> __ENTITY_CLASS = AppHideJobEntity.class;

    public static final String __DB_NAME = "AppHideJobEntity";

    public static final CursorFactory<AppHideJobEntity> __CURSOR_FACTORY = new AppHideJobEntityCursor.Factory();

    static final AppHideJobEntityIdGetter __ID_GETTER = new AppHideJobEntityIdGetter();

    /**
     * Must stay above the Property fields: they pass __INSTANCE to their constructors, and a
     * static field read before its initializer runs is still null.
     */
    public static final AppHideJobEntity_ __INSTANCE = new AppHideJobEntity_();

    /**
     * Arguments are this schema, the index in __ALL_PROPERTIES, the property id the store knows,
     * the Java type, the field name, then for id whether it is the id and its column name; jobId
     * has id 4 though it is listed second, and AppHideJobEntityCursor writes with these ids.
     */
    public static final Property<AppHideJobEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AppHideJobEntity> jobId = new Property<>(__INSTANCE, 1, 4, String.class, "jobId");
    public static final Property<AppHideJobEntity> readTime = new Property<>(__INSTANCE, 2, 3, long.class, "readTime");

    @SuppressWarnings("unchecked")
    public static final Property<AppHideJobEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            jobId,
            readTime
    };

    public static final Property<AppHideJobEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<AppHideJobEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AppHideJobEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppHideJobEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppHideJobEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppHideJobEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The cursor's getId goes through this getter.
     */
    static final class AppHideJobEntityIdGetter implements IdGetter<AppHideJobEntity> {
        @Override
        public long getId(AppHideJobEntity object) {
            return object.id;
        }
    }
}
