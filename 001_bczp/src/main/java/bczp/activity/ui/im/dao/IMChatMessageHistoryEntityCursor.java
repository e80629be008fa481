/*
 * Writes IMChatMessageHistoryEntity objects into the ObjectBox store. It follows the same put
 * protocol as the chat message cursor, but for a schema without playState or fileCacheUrl. The
 * nested Factory, exposed by IMChatMessageHistoryEntity_, builds a cursor for a transaction. put
 * reads the fields, sends them in batches that start with PUT_FLAG_FIRST and end with
 * PUT_FLAG_COMPLETE, and stores the returned id in the entity.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * DAO for table "IMChatMessageHistoryEntity"
 */
public final class IMChatMessageHistoryEntityCursor extends Cursor<IMChatMessageHistoryEntity> {

    private final static IMChatMessageHistoryEntity_.IMChatMessageHistoryEntityIdGetter ID_GETTER = IMChatMessageHistoryEntity_.__ID_GETTER;

    /**
     * Schema ids taken from the Property constants; in this schema each id is one more than the
     * ordinal, so __ID_accountId is 19.
     */
    private final static int __ID_chatId = IMChatMessageHistoryEntity_.chatId.id;
    private final static int __ID_chatName = IMChatMessageHistoryEntity_.chatName.id;
    private final static int __ID_chatAvatar = IMChatMessageHistoryEntity_.chatAvatar.id;
    private final static int __ID_userId = IMChatMessageHistoryEntity_.userId.id;
    private final static int __ID_userName = IMChatMessageHistoryEntity_.userName.id;
    private final static int __ID_userAvatar = IMChatMessageHistoryEntity_.userAvatar.id;
    private final static int __ID_msg = IMChatMessageHistoryEntity_.msg.id;
    private final static int __ID_ext = IMChatMessageHistoryEntity_.ext.id;
    private final static int __ID_msgTime = IMChatMessageHistoryEntity_.msgTime.id;
    private final static int __ID_msgId = IMChatMessageHistoryEntity_.msgId.id;
    private final static int __ID_msgType = IMChatMessageHistoryEntity_.msgType.id;
    private final static int __ID_sendState = IMChatMessageHistoryEntity_.sendState.id;
    private final static int __ID_fileServerUrl = IMChatMessageHistoryEntity_.fileServerUrl.id;
    private final static int __ID_fileLocalUrl = IMChatMessageHistoryEntity_.fileLocalUrl.id;
    private final static int __ID_isRead = IMChatMessageHistoryEntity_.isRead.id;
    private final static int __ID_audioDuration = IMChatMessageHistoryEntity_.audioDuration.id;
    private final static int __ID_isFromServer = IMChatMessageHistoryEntity_.isFromServer.id;
    private final static int __ID_accountId = IMChatMessageHistoryEntity_.accountId.id;

    public IMChatMessageHistoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMChatMessageHistoryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMChatMessageHistoryEntity entity) {
        // Delegates to the shared getter, which reads the public Id field.
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (not a property).
     */
    @Override
    public final long put(IMChatMessageHistoryEntity entity) {
        String chatId = entity.chatId;
        // A null string gets id 0, the same value used to pad unused slots, so that field is
        // skipped instead of written.
        int __id1 = chatId != null ? __ID_chatId : 0;
        String chatName = entity.chatName;
        int __id2 = chatName != null ? __ID_chatName : 0;
        String chatAvatar = entity.chatAvatar;
        int __id3 = chatAvatar != null ? __ID_chatAvatar : 0;
        String userId = entity.userId;
        int __id4 = userId != null ? __ID_userId : 0;
        String userName = entity.userName;
        int __id5 = userName != null ? __ID_userName : 0;
        String userAvatar = entity.userAvatar;
        int __id6 = userAvatar != null ? __ID_userAvatar : 0;
        String msg = entity.msg;
        int __id7 = msg != null ? __ID_msg : 0;
        String ext = entity.ext;
        int __id8 = ext != null ? __ID_ext : 0;
        String msgId = entity.msgId;
        int __id9 = msgId != null ? __ID_msgId : 0;
        String fileServerUrl = entity.fileServerUrl;
        int __id10 = fileServerUrl != null ? __ID_fileServerUrl : 0;
        String fileLocalUrl = entity.fileLocalUrl;
        int __id11 = fileLocalUrl != null ? __ID_fileLocalUrl : 0;
        String accountId = entity.accountId;
        int __id12 = accountId != null ? __ID_accountId : 0;

        // The twelve string fields fill exactly three collect400000 calls of four strings each, so
        // no string spills into the final call; passing 0 as the object id defers the real id to
        // that call.
        collect400000(cursor, 0,  PUT_FLAG_FIRST,
                __id1, chatId, __id2, chatName, __id3, chatAvatar, __id4, userId);
        collect400000(cursor, 0,  0,
                __id5, userName, __id6, userAvatar, __id7, msg, __id8, ext);
        collect400000(cursor, 0,  0,
                __id9, msgId, __id10, fileServerUrl, __id11, fileLocalUrl, __id12, accountId);
        // The final call carries only scalars. msgTime, msgType, sendState, audioDuration, isRead
        // and isFromServer fill its six integer slots, with booleans stored as 1 or 0, so no extra
        // call is needed. It passes entity.Id with PUT_FLAG_COMPLETE and returns the stored id, a
        // new one when Id is 0.
        long __assignedId = collect313311(cursor, entity.Id, PUT_FLAG_COMPLETE,
                0, null,
                0, null,  0, null, 0, null,
                __ID_msgTime, entity.msgTime, __ID_msgType, entity.msgType, __ID_sendState, entity.sendState, __ID_audioDuration, entity.audioDuration, __ID_isRead, entity.isRead ? 1 : 0, __ID_isFromServer, entity.isFromServer ? 1 : 0, 0, 0.0F, 0, 0.0);
        // Writing the id back lets a later put of the same object update this row rather than add
        // a new one.
        entity.Id = __assignedId;
        return __assignedId;
    }

    /**
     * Returned by IMChatMessageHistoryEntity_.__CURSOR_FACTORY so the store can create a cursor
     * bound to a transaction.
     */
    static final class Factory implements CursorFactory<IMChatMessageHistoryEntity> {
        @Override
        public Cursor<IMChatMessageHistoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMChatMessageHistoryEntityCursor(tx, cursor, boxStore);
        }
    }
}
