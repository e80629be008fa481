/*
 * Describes the stored IMMessageBoxEntity record to the ObjectBox store: its stored name, entity
 * id 1, eleven properties, which property is the key, how to read an object's key, and which
 * factory builds its cursor. All of this lives in static constants. The interface methods on the
 * single __INSTANCE just return those constants. The store reaches IMMessageBoxEntityCursor
 * through __CURSOR_FACTORY, and every Property built here points back at __INSTANCE.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMMessageBoxEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMMessageBoxEntity_ implements EntityInfo<IMMessageBoxEntity> {

    public static final String __DB_NAME = "IMMessageBoxEntity";

    /**
     * Must stay equal to the literal 1 that getEntityId returns. That method does not read this
     * constant, so changing only one of them leaves the entity with two different ids.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "IMMessageBoxEntity";

    public static final Class<IMMessageBoxEntity> __ENTITY_CLASS = IMMessageBoxEntity.class;

    public static final CursorFactory<IMMessageBoxEntity> __CURSOR_FACTORY = new IMMessageBoxEntityCursor.Factory();

    static final IMMessageBoxEntityIdGetter __ID_GETTER = new IMMessageBoxEntityIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialize in textual order, so moving it
     * below them would pass null as the owning entity to each Property.
     */
    public static final IMMessageBoxEntity_ __INSTANCE = new IMMessageBoxEntity_();

    /**
     * Arguments are ordinal, property id, type and name. The extra true marks Id as the key, and
     * the last string is its stored name. Ordinal and property id differ by one here: for example,
     * friendId has ordinal 1 and property id 2.
     */
    public static final io.objectbox.Property<IMMessageBoxEntity> Id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");
    public static final io.objectbox.Property<IMMessageBoxEntity> friendId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "friendId");
    public static final io.objectbox.Property<IMMessageBoxEntity> action = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "action");
    public static final io.objectbox.Property<IMMessageBoxEntity> userName = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "userName");
    public static final io.objectbox.Property<IMMessageBoxEntity> avatar = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "avatar");
    public static final io.objectbox.Property<IMMessageBoxEntity> sex = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "sex");
    public static final io.objectbox.Property<IMMessageBoxEntity> sign = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "sign");
    public static final io.objectbox.Property<IMMessageBoxEntity> isChat = new io.objectbox.Property<>(__INSTANCE, 7, 8, boolean.class, "isChat");
    public static final io.objectbox.Property<IMMessageBoxEntity> isPush = new io.objectbox.Property<>(__INSTANCE, 8, 9, boolean.class, "isPush");
    public static final io.objectbox.Property<IMMessageBoxEntity> count = new io.objectbox.Property<>(__INSTANCE, 9, 10, int.class, "count");
    public static final io.objectbox.Property<IMMessageBoxEntity> accountId = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "accountId");

    /**
     * Listed in ordinal order 0 to 10, so index i holds the property whose ordinal is i. Id is at
     * index 0 and accountId at index 10.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<IMMessageBoxEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        Id,
        friendId,
        action,
        userName,
        avatar,
        sex,
        sign,
        isChat,
        isPush,
        count,
        accountId
    };

    /**
     * The same object as Id, so getIdProperty() and getAllProperties()[0] return one instance.
     */
    public static final io.objectbox.Property<IMMessageBoxEntity> __ID_PROPERTY = Id;

    @Override
    public io.objectbox.Property<IMMessageBoxEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMMessageBoxEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "IMMessageBoxEntity";
    }

    @Override
    public Class<IMMessageBoxEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "IMMessageBoxEntity";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public IdGetter<IMMessageBoxEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMMessageBoxEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public Id field directly. For a null object the field access throws
     * NullPointerException.
     */
    static final class IMMessageBoxEntityIdGetter implements IdGetter<IMMessageBoxEntity> {
        @Override
        public long getId(IMMessageBoxEntity object) {
            return object.Id;
        }
    }

}
