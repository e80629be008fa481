/*
 * ObjectBox cursor that writes MissionLocalData rows. Property ids are read once from
 * MissionLocalData_, put packs the entity into a single native collect call, and Factory lets the
 * entity info create a cursor for each transaction.
 */
package bczp.activity.ui.mission.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MissionLocalDataCursor extends Cursor<MissionLocalData> {
    private static final MissionLocalData_.MissionLocalDataIdGetter ID_GETTER = MissionLocalData_.__ID_GETTER;

    private final static int __ID_finishNum = MissionLocalData_.finishNum.id;
    private final static int __ID_jobArr = MissionLocalData_.jobArr.id;
    private final static int __ID_dateStr = MissionLocalData_.dateStr.id;
    private final static int __ID_userId = MissionLocalData_.userId.id;

    public MissionLocalDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MissionLocalData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MissionLocalData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MissionLocalData entity) {
        String jobArr = entity.jobArr;
        // A null string gets property id 0, the same marker the unused slots below carry, so that
        // field is left out of the stored row instead of being written as a value.
        int __id1 = jobArr != null ? __ID_jobArr : 0;
        String dateStr = entity.dateStr;
        int __id4 = dateStr != null ? __ID_dateStr : 0;
        String userId = entity.userId;
        int __id5 = userId != null ? __ID_userId : 0;

        long __assignedId = collect313311(cursor, entity.taskId, 3,
                __id1, jobArr, __id4, dateStr, __id5, userId, 0, null,
                __ID_finishNum, entity.finishNum,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id returned by the store is written back, so a task put with taskId 0 receives a
        // generated id that the caller can read from the entity.
        entity.taskId = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MissionLocalData> {
        @Override
        public Cursor<MissionLocalData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MissionLocalDataCursor(tx, cursor, boxStore);
        }
    }
}
