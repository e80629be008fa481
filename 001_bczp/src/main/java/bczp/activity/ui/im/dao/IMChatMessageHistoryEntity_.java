/*
 * Describes the IMChatMessageHistoryEntity schema to ObjectBox: its database name, its entity id,
 * and one Property per persisted field with its ordinal and schema id.
 * IMChatMessageHistoryEntityCursor reads those ids to label each value it writes, and query code
 * can use the same constants as conditions. The class also supplies the id getter and the cursor
 * factory, which connect the entity class to its cursor.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMChatMessageHistoryEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMChatMessageHistoryEntity_ implements EntityInfo<IMChatMessageHistoryEntity> {

    public static final String __DB_NAME = "IMChatMessageHistoryEntity";

    /**
     * Must equal the literal 6 returned by getEntityId; the chat message entity uses 5, so the two
     * types stay distinct in the store.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "IMChatMessageHistoryEntity";

    public static final Class<IMChatMessageHistoryEntity> __ENTITY_CLASS = IMChatMessageHistoryEntity.class;

    /**
     * Declared before the Property constants because static fields initialise in textual order and
     * every Property takes this instance; moved below them, it would be null when they are built.
     */
    public static final IMChatMessageHistoryEntity_ __INSTANCE = new IMChatMessageHistoryEntity_();

    /**
     * Arguments are owner, ordinal, schema id, type and name; the trailing true and name mark this
     * field as the id property.
     */
    public static final Property<IMChatMessageHistoryEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    public static final Property<IMChatMessageHistoryEntity> chatId = new Property<>(__INSTANCE, 1, 2, String.class, "chatId");

    public static final Property<IMChatMessageHistoryEntity> chatName = new Property<>(__INSTANCE, 2, 3, String.class, "chatName");

    public static final Property<IMChatMessageHistoryEntity> chatAvatar = new Property<>(__INSTANCE, 3, 4, String.class, "chatAvatar");

    public static final Property<IMChatMessageHistoryEntity> userId = new Property<>(__INSTANCE, 4, 5, String.class, "userId");

    public static final Property<IMChatMessageHistoryEntity> userName = new Property<>(__INSTANCE, 5, 6, String.class, "userName");

    public static final Property<IMChatMessageHistoryEntity> userAvatar = new Property<>(__INSTANCE, 6, 7, String.class, "userAvatar");

    public static final Property<IMChatMessageHistoryEntity> msg = new Property<>(__INSTANCE, 7, 8, String.class, "msg");

    public static final Property<IMChatMessageHistoryEntity> ext = new Property<>(__INSTANCE, 8, 9, String.class, "ext");

    public static final Property<IMChatMessageHistoryEntity> msgTime = new Property<>(__INSTANCE, 9, 10, long.class, "msgTime");

    public static final Property<IMChatMessageHistoryEntity> msgId = new Property<>(__INSTANCE, 10, 11, String.class, "msgId");

    public static final Property<IMChatMessageHistoryEntity> msgType = new Property<>(__INSTANCE, 11, 12, int.class, "msgType");

    public static final Property<IMChatMessageHistoryEntity> sendState = new Property<>(__INSTANCE, 12, 13, int.class, "sendState");

    /**
     * Ordinal 13 and id 14 here, whereas the chat message schema gives those numbers to playState.
     * Because this schema has no playState or fileCacheUrl, its numbers differ from
     * IMChatMessageEntity_, so Property constants from one class cannot stand in for the other.
     */
    public static final Property<IMChatMessageHistoryEntity> fileServerUrl = new Property<>(__INSTANCE, 13, 14, String.class, "fileServerUrl");

    public static final Property<IMChatMessageHistoryEntity> fileLocalUrl = new Property<>(__INSTANCE, 14, 15, String.class, "fileLocalUrl");

    public static final Property<IMChatMessageHistoryEntity> isRead = new Property<>(__INSTANCE, 15, 16, boolean.class, "isRead");

    public static final Property<IMChatMessageHistoryEntity> audioDuration = new Property<>(__INSTANCE, 16, 17, int.class, "audioDuration");

    public static final Property<IMChatMessageHistoryEntity> isFromServer = new Property<>(__INSTANCE, 17, 18, boolean.class, "isFromServer");

    /**
     * Last property, ordinal 18 and id 19; every schema id in this class is its ordinal plus one.
     */
    public static final Property<IMChatMessageHistoryEntity> accountId = new Property<>(__INSTANCE, 18, 19, String.class, "accountId");

    /**
     * Listed in ordinal order, 0 through 18, so each property's array index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMChatMessageHistoryEntity>[] __ALL_PROPERTIES = new Property[]{
        Id,
        chatId,
        chatName,
        chatAvatar,
        userId,
        userName,
        userAvatar,
        msg,
        ext,
        msgTime,
        msgId,
        msgType,
        sendState,
        fileServerUrl,
        fileLocalUrl,
        isRead,
        audioDuration,
        isFromServer,
        accountId
    };

    /**
     * Aliases Id; getIdProperty returns it.
     */
    public static final Property<IMChatMessageHistoryEntity> __ID_PROPERTY = Id;

    @Override
    public Class<IMChatMessageHistoryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Repeats __ENTITY_NAME as a literal; a rename must update this literal, the constant and
        // getDbName together.
        return "IMChatMessageHistoryEntity";
    }

    @Override
    public Property<IMChatMessageHistoryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<IMChatMessageHistoryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        // Literal copy of __ENTITY_ID; the two must stay equal.
        return 6;
    }

    @Override
    public String getDbName() {
        return "IMChatMessageHistoryEntity";
    }

    @Override
    public IdGetter<IMChatMessageHistoryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMChatMessageHistoryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public Id field directly; the cursor's getId goes through this same instance.
     */
    static final class IMChatMessageHistoryEntityIdGetter implements IdGetter<IMChatMessageHistoryEntity> {
        @Override
        public long getId(IMChatMessageHistoryEntity object) {
            return object.Id;
        }
    }

    /**
     * Links this metadata to its cursor class, so ObjectBox builds
     * IMChatMessageHistoryEntityCursor instances for this entity.
     */
    public final static CursorFactory<IMChatMessageHistoryEntity> __CURSOR_FACTORY = new IMChatMessageHistoryEntityCursor.Factory();
    final static IMChatMessageHistoryEntityIdGetter __ID_GETTER = new IMChatMessageHistoryEntityIdGetter();
}
