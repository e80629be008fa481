/*
 * Describes the stored IMPullTimeEntity record: entity id 3, three properties (Id, pulltime,
 * accountId), Id as the key, a key reader and the factory for IMPullTimeEntityCursor. Each
 * interface method on __INSTANCE returns one of the static constants. IMPullTimeEntityCursor
 * copies __ID_GETTER and the property ids of pulltime and accountId from here.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMPullTimeEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMPullTimeEntity_ implements EntityInfo<IMPullTimeEntity> {

    public static final String __DB_NAME = "IMPullTimeEntity";

    /**
     * Must match the literal 3 returned by getEntityId.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "IMPullTimeEntity";

    public static final Class<IMPullTimeEntity> __ENTITY_CLASS = IMPullTimeEntity.class;

    public static final CursorFactory<IMPullTimeEntity> __CURSOR_FACTORY = new IMPullTimeEntityCursor.Factory();

    static final IMPullTimeEntityIdGetter __ID_GETTER = new IMPullTimeEntityIdGetter();

    /**
     * Initialized before the Property fields that reference it. Static initialization runs in
     * source order, so moving it lower would give them a null owner.
     */
    public static final IMPullTimeEntity_ __INSTANCE = new IMPullTimeEntity_();

    /**
     * Ordinal 0 with property id 1. pulltime is ordinal 1 with id 2, and accountId is ordinal 2
     * with id 3. The cursor uses the second number.
     */
    public static final io.objectbox.Property<IMPullTimeEntity> Id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");
    public static final io.objectbox.Property<IMPullTimeEntity> pulltime = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "pulltime");
    public static final io.objectbox.Property<IMPullTimeEntity> accountId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "accountId");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<IMPullTimeEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        Id,
        pulltime,
        accountId
    };

    public static final io.objectbox.Property<IMPullTimeEntity> __ID_PROPERTY = Id;

    @Override
    public io.objectbox.Property<IMPullTimeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMPullTimeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "IMPullTimeEntity";
    }

    @Override
    public Class<IMPullTimeEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "IMPullTimeEntity";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public IdGetter<IMPullTimeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMPullTimeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the same public Id field that IMPullTimeEntityCursor.put writes.
     */
    static final class IMPullTimeEntityIdGetter implements IdGetter<IMPullTimeEntity> {
        @Override
        public long getId(IMPullTimeEntity object) {
            return object.Id;
        }
    }

}
