/*
 * Writes IMChatMessageEntity objects into the ObjectBox store through the native Cursor collect
 * calls. A BoxStore gets instances from the nested Factory, which IMChatMessageEntity_ exposes as
 * its cursor factory. put sends the entity's fields in a fixed series of calls, the first flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, then copies the resulting id back into the
 * entity. Property ids are read once from IMChatMessageEntity_, so the two files must agree on the
 * schema.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * DAO for table "IMChatMessageEntity"
 */
public final class IMChatMessageEntityCursor extends Cursor<IMChatMessageEntity> {

    private final static IMChatMessageEntity_.IMChatMessageEntityIdGetter ID_GETTER = IMChatMessageEntity_.__ID_GETTER;

    /**
     * Each constant is the property's schema id (the third Property argument), not its ordinal;
     * for example __ID_playState is 21 although playState has ordinal 13.
     */
    private final static int __ID_chatId = IMChatMessageEntity_.chatId.id;
    private final static int __ID_chatName = IMChatMessageEntity_.chatName.id;
    private final static int __ID_chatAvatar = IMChatMessageEntity_.chatAvatar.id;
    private final static int __ID_userId = IMChatMessageEntity_.userId.id;
    private final static int __ID_userName = IMChatMessageEntity_.userName.id;
    private final static int __ID_userAvatar = IMChatMessageEntity_.userAvatar.id;
    private final static int __ID_msg = IMChatMessageEntity_.msg.id;
    private final static int __ID_ext = IMChatMessageEntity_.ext.id;
    private final static int __ID_msgTime = IMChatMessageEntity_.msgTime.id;
    private final static int __ID_msgId = IMChatMessageEntity_.msgId.id;
    private final static int __ID_msgType = IMChatMessageEntity_.msgType.id;
    private final static int __ID_sendState = IMChatMessageEntity_.sendState.id;
    private final static int __ID_playState = IMChatMessageEntity_.playState.id;
    private final static int __ID_fileServerUrl = IMChatMessageEntity_.fileServerUrl.id;
    private final static int __ID_fileCacheUrl = IMChatMessageEntity_.fileCacheUrl.id;
    private final static int __ID_fileLocalUrl = IMChatMessageEntity_.fileLocalUrl.id;
    private final static int __ID_isRead = IMChatMessageEntity_.isRead.id;
    private final static int __ID_audioDuration = IMChatMessageEntity_.audioDuration.id;
    private final static int __ID_isFromServer = IMChatMessageEntity_.isFromServer.id;
    private final static int __ID_accountId = IMChatMessageEntity_.accountId.id;

    public IMChatMessageEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMChatMessageEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IMChatMessageEntity entity) {
        // Delegates to the shared getter, which reads the public Id field.
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (not a property).
     */
    @Override
    public final long put(IMChatMessageEntity entity) {
        String chatId = entity.chatId;
        // A null string gets property id 0, the same value used below to pad unused slots, so the
        // field is left out of the record rather than written as an empty string.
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
        String fileCacheUrl = entity.fileCacheUrl;
        int __id11 = fileCacheUrl != null ? __ID_fileCacheUrl : 0;
        String fileLocalUrl = entity.fileLocalUrl;
        int __id12 = fileLocalUrl != null ? __ID_fileLocalUrl : 0;
        String accountId = entity.accountId;
        int __id13 = accountId != null ? __ID_accountId : 0;

        // Each collect400000 carries four strings, so the thirteen string fields need three full
        // calls plus one slot in the next call. Passing 0 as the object id here and in the middle
        // calls leaves the real id for the final call.
        collect400000(cursor, 0,  PUT_FLAG_FIRST,
                __id1, chatId, __id2, chatName, __id3, chatAvatar, __id4, userId);
        collect400000(cursor, 0,  0,
                __id5, userName, __id6, userAvatar, __id7, msg, __id8, ext);
        collect400000(cursor, 0,  0,
                __id9, msgId, __id10, fileServerUrl, __id11, fileCacheUrl, __id12, fileLocalUrl);
        // Carries the last string plus six scalar slots: msgTime, msgType, sendState, playState,
        // audioDuration and isRead, with the boolean stored as 1 or 0. The unused string,
        // byte-array, float and double slots are padded with id 0.
        collect313311(cursor, 0, 0,
                __id13, accountId,
                0, null,  0, null, 0, null,
                __ID_msgTime, entity.msgTime, __ID_msgType, entity.msgType, __ID_sendState, entity.sendState, __ID_playState, entity.playState, __ID_audioDuration, entity.audioDuration, __ID_isRead, entity.isRead ? 1 : 0, 0, 0.0F, 0, 0.0);
        // The six integer slots of the previous call are all taken, so isFromServer needs this
        // extra call. It passes entity.Id with PUT_FLAG_COMPLETE to finish the record and returns
        // its id, a new one when Id is 0.
        long __assignedId = collect004000(cursor, entity.Id, PUT_FLAG_COMPLETE,
            __ID_isFromServer, entity.isFromServer ? 1L : 0L, 0, 0L, 0, 0L, 0, 0L);
        // Writing the id back lets a later put of the same object update this row instead of
        // inserting another.
        entity.Id = __assignedId;
        return __assignedId;
    }

    /**
     * Returned by IMChatMessageEntity_.__CURSOR_FACTORY so the store can build a cursor bound to a
     * given transaction.
     */
    static final class Factory implements CursorFactory<IMChatMessageEntity> {
        @Override
        public Cursor<IMChatMessageEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMChatMessageEntityCursor(tx, cursor, boxStore);
        }
    }
}
