/*
 * Describes AppUnReadMsgCountEntity to the store: its names, id, property descriptors, id getter
 * and cursor factory, all read through the EntityInfo getters. AppUnReadMsgCountEntityCursor takes
 * its property ids from the Property fields here. The fields are static and run top to bottom, so
 * their order matters: __INSTANCE must exist before the Property fields that pass it, and
 * __ALL_PROPERTIES must come after them.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Schema of AppUnReadMsgCountEntity for the store: entity id 11, properties as in MyObjectBox.
 */
public final class AppUnReadMsgCountEntity_ implements EntityInfo<AppUnReadMsgCountEntity> {

    /**
     * Entity name and database name are the same string.
     */
    public static final String __ENTITY_NAME = "AppUnReadMsgCountEntity";

    public static final int __ENTITY_ID = 11;

    public static final Class<AppUnReadMsgCountEntity> __ENTITY_CLASS = AppUnReadMsgCountEntity.class;

    public static final String __DB_NAME = "AppUnReadMsgCountEntity";

    /**
     * The store calls this factory to build an AppUnReadMsgCountEntityCursor for each transaction.
     */
    public static final CursorFactory<AppUnReadMsgCountEntity> __CURSOR_FACTORY = new AppUnReadMsgCountEntityCursor.Factory();

    static final AppUnReadMsgCountEntityIdGetter __ID_GETTER = new AppUnReadMsgCountEntityIdGetter();

    /**
     * Created before the Property fields below. If it were moved after them, each Property would
     * be built with a null owner.
     */
    public static final AppUnReadMsgCountEntity_ __INSTANCE = new AppUnReadMsgCountEntity_();

    /**
     * Arguments are the ordinal (the position in __ALL_PROPERTIES), the property id the cursor
     * sends, the Java type, the name, and, for id only, the id flag and the database name. For
     * example, count has ordinal 2 and id 3.
     */
    public static final Property<AppUnReadMsgCountEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AppUnReadMsgCountEntity> accountId = new Property<>(__INSTANCE, 1, 2, String.class, "accountId");
    public static final Property<AppUnReadMsgCountEntity> count = new Property<>(__INSTANCE, 2, 3, int.class, "count");
    public static final Property<AppUnReadMsgCountEntity> type = new Property<>(__INSTANCE, 3, 4, String.class, "type");
    public static final Property<AppUnReadMsgCountEntity> lastReadTime = new Property<>(__INSTANCE, 4, 5, String.class, "lastReadTime");
    public static final Property<AppUnReadMsgCountEntity> isRead = new Property<>(__INSTANCE, 5, 6, boolean.class, "isRead");

    /**
     * The order must match each property's ordinal, 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AppUnReadMsgCountEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            accountId,
            count,
            type,
            lastReadTime,
            isRead
    };

    public static final Property<AppUnReadMsgCountEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<AppUnReadMsgCountEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AppUnReadMsgCountEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppUnReadMsgCountEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppUnReadMsgCountEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppUnReadMsgCountEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly; it is 0 until the first put assigns one.
     */
    static final class AppUnReadMsgCountEntityIdGetter implements IdGetter<AppUnReadMsgCountEntity> {
        @Override
        public long getId(AppUnReadMsgCountEntity object) {
            return object.id;
        }
    }
}
