/*
 * Describes the IMChatMessageEntity schema to ObjectBox: its database name, its entity id, and one
 * Property per persisted field, each with an ordinal and a schema id. IMChatMessageEntityCursor
 * reads those ids to label the values it writes. Query code can use the same Property constants as
 * conditions. The class also hands ObjectBox the id getter and the cursor factory, which ties the
 * entity class, its metadata and its cursor together.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMChatMessageEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMChatMessageEntity_ implements EntityInfo<IMChatMessageEntity> {

    public static final String __DB_NAME = "IMChatMessageEntity";

    /**
     * Must match the literal returned by getEntityId; both are 5.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "IMChatMessageEntity";

    public static final Class<IMChatMessageEntity> __ENTITY_CLASS = IMChatMessageEntity.class;

    /**
     * Declared before the Property constants because static fields initialise in textual order and
     * each Property takes this instance; if it were moved below them, they would receive null.
     */
    public static final IMChatMessageEntity_ __INSTANCE = new IMChatMessageEntity_();

    /**
     * Arguments are owner, ordinal, schema id, type and name; the trailing true and name mark this
     * field as the id property.
     */
    public static final Property<IMChatMessageEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    public static final Property<IMChatMessageEntity> chatId = new Property<>(__INSTANCE, 1, 2, String.class, "chatId");

    public static final Property<IMChatMessageEntity> chatName = new Property<>(__INSTANCE, 2, 3, String.class, "chatName");

    public static final Property<IMChatMessageEntity> chatAvatar = new Property<>(__INSTANCE, 3, 4, String.class, "chatAvatar");

    public static final Property<IMChatMessageEntity> userId = new Property<>(__INSTANCE, 4, 5, String.class, "userId");

    public static final Property<IMChatMessageEntity> userName = new Property<>(__INSTANCE, 5, 6, String.class, "userName");

    public static final Property<IMChatMessageEntity> userAvatar = new Property<>(__INSTANCE, 6, 7, String.class, "userAvatar");

    public static final Property<IMChatMessageEntity> msg = new Property<>(__INSTANCE, 7, 8, String.class, "msg");

    public static final Property<IMChatMessageEntity> ext = new Property<>(__INSTANCE, 8, 9, String.class, "ext");

    public static final Property<IMChatMessageEntity> msgTime = new Property<>(__INSTANCE, 9, 10, long.class, "msgTime");

    public static final Property<IMChatMessageEntity> msgId = new Property<>(__INSTANCE, 10, 11, String.class, "msgId");

    public static final Property<IMChatMessageEntity> msgType = new Property<>(__INSTANCE, 11, 12, int.class, "msgType");

    public static final Property<IMChatMessageEntity> sendState = new Property<>(__INSTANCE, 12, 13, int.class, "sendState");

    /**
     * Ordinal 13 carries schema id 21, which breaks the run of ids 1 to 20 used by the other
     * properties. The cursor writes playState under id 21, so the ordinal and the id must not be
     * confused.
     */
    public static final Property<IMChatMessageEntity> playState = new Property<>(__INSTANCE, 13, 21, int.class, "playState");

    public static final Property<IMChatMessageEntity> fileServerUrl = new Property<>(__INSTANCE, 14, 14, String.class, "fileServerUrl");

    public static final Property<IMChatMessageEntity> fileCacheUrl = new Property<>(__INSTANCE, 15, 15, String.class, "fileCacheUrl");

    public static final Property<IMChatMessageEntity> fileLocalUrl = new Property<>(__INSTANCE, 16, 16, String.class, "fileLocalUrl");

    public static final Property<IMChatMessageEntity> isRead = new Property<>(__INSTANCE, 17, 17, boolean.class, "isRead");

    public static final Property<IMChatMessageEntity> audioDuration = new Property<>(__INSTANCE, 18, 18, int.class, "audioDuration");

    public static final Property<IMChatMessageEntity> isFromServer = new Property<>(__INSTANCE, 19, 19, boolean.class, "isFromServer");

    public static final Property<IMChatMessageEntity> accountId = new Property<>(__INSTANCE, 20, 20, String.class, "accountId");

    /**
     * Listed in ordinal order, 0 through 20, so each property's index in the array equals its
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMChatMessageEntity>[] __ALL_PROPERTIES = new Property[]{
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
        playState,
        fileServerUrl,
        fileCacheUrl,
        fileLocalUrl,
        isRead,
        audioDuration,
        isFromServer,
        accountId
    };

    /**
     * Aliases Id; getIdProperty returns it.
     */
    public static final Property<IMChatMessageEntity> __ID_PROPERTY = Id;

    @Override
    public Class<IMChatMessageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Repeats __ENTITY_NAME as a literal, so a rename must change this literal, the constant
        // and getDbName together.
        return "IMChatMessageEntity";
    }

    @Override
    public Property<IMChatMessageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<IMChatMessageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        // Literal copy of __ENTITY_ID; the two values must stay equal.
        return 5;
    }

    @Override
    public String getDbName() {
        return "IMChatMessageEntity";
    }

    @Override
    public IdGetter<IMChatMessageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMChatMessageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public Id field directly; IMChatMessageEntityCursor.getId goes through this same
     * instance.
     */
    static final class IMChatMessageEntityIdGetter implements IdGetter<IMChatMessageEntity> {
        @Override
        public long getId(IMChatMessageEntity object) {
            return object.Id;
        }
    }

    /**
     * Links this metadata to the cursor class, so ObjectBox creates IMChatMessageEntityCursor
     * instances for this entity.
     */
    public final static CursorFactory<IMChatMessageEntity> __CURSOR_FACTORY = new IMChatMessageEntityCursor.Factory();
    final static IMChatMessageEntityIdGetter __ID_GETTER = new IMChatMessageEntityIdGetter();
}
