/*
 * Describes IMUnReadMessageEntity to ObjectBox: its name and entity id, its seventeen properties,
 * which of them is the id, how to read an object's id and how to create its cursor. The store
 * reaches all of this through the EntityInfo getters on __INSTANCE. IMUnReadMessageEntityCursor
 * reads the static Property fields directly to tag each value it writes. Every getter returns a
 * shared static object, so all callers see the same array and properties.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Schema of IMUnReadMessageEntity for the store: entity id 7, properties as in MyObjectBox.
 */
public final class IMUnReadMessageEntity_ implements EntityInfo<IMUnReadMessageEntity> {

    public static final String __ENTITY_NAME = "IMUnReadMessageEntity";

    public static final int __ENTITY_ID = 7;

    public static final Class<IMUnReadMessageEntity> __ENTITY_CLASS = IMUnReadMessageEntity.class;

    /**
     * Equal to __ENTITY_NAME, so the stored name is the class name.
     */
    public static final String __DB_NAME = "IMUnReadMessageEntity";

    /**
     * Created once and returned by getCursorFactory whenever a cursor for this entity is needed.
     */
    public static final CursorFactory<IMUnReadMessageEntity> __CURSOR_FACTORY = new IMUnReadMessageEntityCursor.Factory();

    /**
     * Package-private so IMUnReadMessageEntityCursor can keep the same object as its ID_GETTER.
     */
    static final IMUnReadMessageEntityIdGetter __ID_GETTER = new IMUnReadMessageEntityIdGetter();

    /**
     * Static fields start in textual order, so this must stay above the Property fields: each of
     * them receives this instance, and moved below them they would receive null.
     */
    public static final IMUnReadMessageEntity_ __INSTANCE = new IMUnReadMessageEntity_();

    /**
     * Arguments are the owning info, the position in __ALL_PROPERTIES, the property id, the Java
     * type and the name. Id alone adds true and a database name, which marks it as the property
     * getIdProperty returns. Positions run from 0 to 16 and ids from 1 to 17, so each id is its
     * position plus one.
     */
    public static final Property<IMUnReadMessageEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");
    public static final Property<IMUnReadMessageEntity> unReadMessageId = new Property<>(__INSTANCE, 1, 2, String.class, "unReadMessageId");
    public static final Property<IMUnReadMessageEntity> msg = new Property<>(__INSTANCE, 2, 3, String.class, "msg");
    public static final Property<IMUnReadMessageEntity> msg_id = new Property<>(__INSTANCE, 3, 4, String.class, "msg_id");
    public static final Property<IMUnReadMessageEntity> msg_type = new Property<>(__INSTANCE, 4, 5, int.class, "msg_type");
    public static final Property<IMUnReadMessageEntity> adddate = new Property<>(__INSTANCE, 5, 6, long.class, "adddate");
    public static final Property<IMUnReadMessageEntity> unreadCount = new Property<>(__INSTANCE, 6, 7, int.class, "unreadCount");
    public static final Property<IMUnReadMessageEntity> state = new Property<>(__INSTANCE, 7, 8, int.class, "state");
    public static final Property<IMUnReadMessageEntity> isChat = new Property<>(__INSTANCE, 8, 9, boolean.class, "isChat");
    public static final Property<IMUnReadMessageEntity> isPush = new Property<>(__INSTANCE, 9, 10, boolean.class, "isPush");
    public static final Property<IMUnReadMessageEntity> to = new Property<>(__INSTANCE, 10, 11, String.class, "to");
    public static final Property<IMUnReadMessageEntity> toUserName = new Property<>(__INSTANCE, 11, 12, String.class, "toUserName");
    public static final Property<IMUnReadMessageEntity> toUserAvatar = new Property<>(__INSTANCE, 12, 13, String.class, "toUserAvatar");
    public static final Property<IMUnReadMessageEntity> toSex = new Property<>(__INSTANCE, 13, 14, int.class, "toSex");
    public static final Property<IMUnReadMessageEntity> ext = new Property<>(__INSTANCE, 14, 15, String.class, "ext");
    public static final Property<IMUnReadMessageEntity> accountId = new Property<>(__INSTANCE, 15, 16, String.class, "accountId");
    public static final Property<IMUnReadMessageEntity> isTop = new Property<>(__INSTANCE, 16, 17, boolean.class, "isTop");

    /**
     * Listed in the same order as the positions given to each Property, from 0 for Id to 16 for
     * isTop.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMUnReadMessageEntity>[] __ALL_PROPERTIES = new Property[]{
            Id,
            unReadMessageId,
            msg,
            msg_id,
            msg_type,
            adddate,
            unreadCount,
            state,
            isChat,
            isPush,
            to,
            toUserName,
            toUserAvatar,
            toSex,
            ext,
            accountId,
            isTop
    };

    public static final Property<IMUnReadMessageEntity> __ID_PROPERTY = Id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<IMUnReadMessageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<IMUnReadMessageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMUnReadMessageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMUnReadMessageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMUnReadMessageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the Id field directly; the cursor's getId goes through it, and getIdGetter hands it
     * out.
     */
    static final class IMUnReadMessageEntityIdGetter implements IdGetter<IMUnReadMessageEntity> {
        @Override
        public long getId(IMUnReadMessageEntity object) {
            return object.Id;
        }
    }
}
