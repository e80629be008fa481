/*
 * ObjectBox metadata for MissionLocalData: its names, the model entity id, one Property per field
 * for queries, the id getter and the cursor factory. MissionLocalDataCursor reads its property ids
 * from here, and the getter methods hand the same static objects to the store.
 */
package bczp.activity.ui.mission.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MissionLocalData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MissionLocalData_ implements EntityInfo<MissionLocalData> {

    public static final String __DB_NAME = "MissionLocalData";

    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "MissionLocalData";

    public static final Class<MissionLocalData> __ENTITY_CLASS = MissionLocalData.class;

    public static final CursorFactory<MissionLocalData> __CURSOR_FACTORY = new MissionLocalDataCursor.Factory();

    static final MissionLocalDataIdGetter __ID_GETTER = new MissionLocalDataIdGetter();

    // Must be initialized before the properties, which reference it
    public final static MissionLocalData_ __INSTANCE = new MissionLocalData_();

    /**
     * The arguments are the owner, the position in the property array, the model property id, the
     * Java type and the name; taskId also carries the id flag and its database name.
     */
    public static final Property<MissionLocalData> taskId = new Property<>(__INSTANCE, 0, 1, long.class, "taskId", true, "taskId");

    /**
     * Model ids do not follow field order (finishNum 5, jobArr 6, dateStr 4, userId 7), so the
     * cursor has to use these ids, not the positions.
     */
    public static final Property<MissionLocalData> finishNum = new Property<>(__INSTANCE, 1, 5, int.class, "finishNum");

    public static final Property<MissionLocalData> jobArr = new Property<>(__INSTANCE, 2, 6, String.class, "jobArr");

    public static final Property<MissionLocalData> dateStr = new Property<>(__INSTANCE, 3, 4, String.class, "dateStr");

    public static final Property<MissionLocalData> userId = new Property<>(__INSTANCE, 4, 7, String.class, "userId");

    /**
     * The order here matches each property's position argument, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MissionLocalData>[] __ALL_PROPERTIES = new Property[]{
            taskId,
            finishNum,
            jobArr,
            dateStr,
            userId
    };

    public static final Property<MissionLocalData> __ID_PROPERTY = taskId;

    @Override
    public Class<MissionLocalData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MissionLocalData";
    }

    /**
     * This repeats the literal instead of returning __ENTITY_ID, so both have to change together.
     */
    @Override
    public int getEntityId() {
        return 19;
    }

    @Override
    public String getDbName() {
        return "MissionLocalData";
    }

    @Override
    public Property<MissionLocalData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MissionLocalData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MissionLocalData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MissionLocalData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Supplies the id that ObjectBox reads when putting or removing, which is the task id itself.
     */
    static final class MissionLocalDataIdGetter implements IdGetter<MissionLocalData> {
        @Override
        public long getId(MissionLocalData object) {
            return object.taskId;
        }
    }

}
