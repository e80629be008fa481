/*
 * Describes the IMFriendEntity table to ObjectBox: its name, entity id, twelve Property
 * descriptors, id property, entity class, cursor factory and id getter. The public Property fields
 * serve query building, and IMFriendEntityCursor reads its property ids from them. The EntityInfo
 * methods return these same static objects to the store.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMFriendEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMFriendEntity_ implements EntityInfo<IMFriendEntity> {

    public final static String __DB_NAME = "IMFriendEntity";

    /**
     * The number has to agree with the store's model, and getEntityId returns the same literal 4,
     * so the two must change together.
     */
    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "IMFriendEntity";

    /**
     * This field sits above the Property fields because Java runs static initializers in text
     * order. If it were moved below them, every Property would be built with a null entity.
     */
    public final static IMFriendEntity_ __INSTANCE = new IMFriendEntity_();

    /**
     * The arguments are entity, ordinal, property id, Java type and name, and only Id adds an id
     * flag and a DB name. Ordinals run 0 to 11 and each property id is the ordinal plus one, so
     * sex is ordinal 11 and id 12.
     */
    public final static Property<IMFriendEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    public final static Property<IMFriendEntity> friendId = new Property<>(__INSTANCE, 1, 2, String.class, "friendId");

    public final static Property<IMFriendEntity> username = new Property<>(__INSTANCE, 2, 3, String.class, "username");

    public final static Property<IMFriendEntity> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    public final static Property<IMFriendEntity> sign = new Property<>(__INSTANCE, 4, 5, String.class, "sign");

    /**
     * Declared boolean, but the cursor stores it as a long of 1 or 0.
     */
    public final static Property<IMFriendEntity> ischat = new Property<>(__INSTANCE, 5, 6, boolean.class, "ischat");

    public final static Property<IMFriendEntity> ispush = new Property<>(__INSTANCE, 6, 7, boolean.class, "ispush");

    public final static Property<IMFriendEntity> unread = new Property<>(__INSTANCE, 7, 8, String.class, "unread");

    public final static Property<IMFriendEntity> lastmessdate = new Property<>(__INSTANCE, 8, 9, String.class, "lastmessdate");

    public final static Property<IMFriendEntity> groupid = new Property<>(__INSTANCE, 9, 10, String.class, "groupid");

    public final static Property<IMFriendEntity> accountId = new Property<>(__INSTANCE, 10, 11, String.class, "accountId");

    public final static Property<IMFriendEntity> sex = new Property<>(__INSTANCE, 11, 12, int.class, "sex");

    /**
     * Listed in ordinal order, so position i holds the Property whose ordinal is i.
     */
    public final static Property<IMFriendEntity>[] __ALL_PROPERTIES = new Property[]{
            Id,
            friendId,
            username,
            avatar,
            sign,
            ischat,
            ispush,
            unread,
            lastmessdate,
            groupid,
            accountId,
            sex
    };

    /**
     * Aliases Id, so queries and getIdProperty both resolve to the same object.
     */
    public final static Property<IMFriendEntity> __ID_PROPERTY = Id;

    public final static Class<IMFriendEntity> __ENTITY_CLASS = IMFriendEntity.class;
    /**
     * Building this factory does not open a cursor; the store calls it once it has a transaction
     * and a native handle.
     */
    public final static CursorFactory<IMFriendEntity> __CURSOR_FACTORY = new IMFriendEntityCursor.Factory();

    static final IMFriendEntityIdGetter __ID_GETTER = new IMFriendEntityIdGetter();

    @Override
    public Class<IMFriendEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // This literal repeats __ENTITY_NAME and __DB_NAME, and getDbName repeats it too, so a
        // rename must touch all four places.
        return "IMFriendEntity";
    }

    @Override
    public String getDbName() {
        return "IMFriendEntity";
    }

    @Override
    public Property<IMFriendEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMFriendEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public IdGetter<IMFriendEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMFriendEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public Id field directly, and IMFriendEntityCursor.getId delegates here through
     * its cached ID_GETTER.
     */
    static final class IMFriendEntityIdGetter implements IdGetter<IMFriendEntity> {
        @Override
        public long getId(IMFriendEntity object) {
            return object.Id;
        }
    }
}
