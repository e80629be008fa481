/*
 * Gives ObjectBox the schema of the IMFriendTemporaryEntity table: its name, entity id 2, and
 * twelve properties with the same names and types as IMFriendEntity. The store keeps it apart from
 * that table by entity id and name. The static Property fields serve queries and supply the ids
 * that IMFriendTemporaryEntityCursor caches. The interface methods return the class, properties,
 * id property, id getter and cursor factory the store needs.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMFriendTemporaryEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMFriendTemporaryEntity_ implements EntityInfo<IMFriendTemporaryEntity> {

    public final static String __DB_NAME = "IMFriendTemporaryEntity";

    /**
     * Entity id 2 tells this table apart from IMFriendEntity, which has id 4, even though both
     * have the same fields. getEntityId repeats the literal.
     */
    public final static int __ENTITY_ID = 2;

    public final static String __ENTITY_NAME = "IMFriendTemporaryEntity";

    /**
     * This must stay above the Property fields: static fields initialize in text order, and each
     * Property takes this instance.
     */
    public final static IMFriendTemporaryEntity_ __INSTANCE = new IMFriendTemporaryEntity_();

    /**
     * Ordinal 0 and property id 1, and the trailing true marks it as the id property. Every later
     * field keeps property id equal to ordinal plus one.
     */
    public final static Property<IMFriendTemporaryEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    public final static Property<IMFriendTemporaryEntity> friendId = new Property<>(__INSTANCE, 1, 2, String.class, "friendId");

    public final static Property<IMFriendTemporaryEntity> username = new Property<>(__INSTANCE, 2, 3, String.class, "username");

    public final static Property<IMFriendTemporaryEntity> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    public final static Property<IMFriendTemporaryEntity> sign = new Property<>(__INSTANCE, 4, 5, String.class, "sign");

    /**
     * Both boolean properties reach the store as longs of 1 or 0, as written by the cursor's
     * closing collect call.
     */
    public final static Property<IMFriendTemporaryEntity> ischat = new Property<>(__INSTANCE, 5, 6, boolean.class, "ischat");

    public final static Property<IMFriendTemporaryEntity> ispush = new Property<>(__INSTANCE, 6, 7, boolean.class, "ispush");

    public final static Property<IMFriendTemporaryEntity> unread = new Property<>(__INSTANCE, 7, 8, String.class, "unread");

    public final static Property<IMFriendTemporaryEntity> lastmessdate = new Property<>(__INSTANCE, 8, 9, String.class, "lastmessdate");

    public final static Property<IMFriendTemporaryEntity> groupid = new Property<>(__INSTANCE, 9, 10, String.class, "groupid");

    public final static Property<IMFriendTemporaryEntity> accountId = new Property<>(__INSTANCE, 10, 11, String.class, "accountId");

    /**
     * The only int property, and the cursor sends it in a long slot.
     */
    public final static Property<IMFriendTemporaryEntity> sex = new Property<>(__INSTANCE, 11, 12, int.class, "sex");

    /**
     * The array index equals each Property's ordinal, so reordering the entries breaks that match.
     */
    public final static Property<IMFriendTemporaryEntity>[] __ALL_PROPERTIES = new Property[]{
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
     * The same object as Id, which getIdProperty returns.
     */
    public final static Property<IMFriendTemporaryEntity> __ID_PROPERTY = Id;

    public final static Class<IMFriendTemporaryEntity> __ENTITY_CLASS = IMFriendTemporaryEntity.class;
    /**
     * The cursor class refers back to this class for ids, so the two files have to change
     * together.
     */
    public final static CursorFactory<IMFriendTemporaryEntity> __CURSOR_FACTORY = new IMFriendTemporaryEntityCursor.Factory();

    static final IMFriendTemporaryEntityIdGetter __ID_GETTER = new IMFriendTemporaryEntityIdGetter();

    @Override
    public Class<IMFriendTemporaryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "IMFriendTemporaryEntity";
    }

    @Override
    public String getDbName() {
        return "IMFriendTemporaryEntity";
    }

    @Override
    public Property<IMFriendTemporaryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMFriendTemporaryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID.
        return 2;
    }

    @Override
    public IdGetter<IMFriendTemporaryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMFriendTemporaryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public Id field, and the cursor's getId uses this to learn the key of an entity.
     */
    static final class IMFriendTemporaryEntityIdGetter implements IdGetter<IMFriendTemporaryEntity> {
        @Override
        public long getId(IMFriendTemporaryEntity object) {
            return object.Id;
        }
    }
}
