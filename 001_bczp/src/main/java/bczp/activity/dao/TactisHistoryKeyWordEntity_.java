/*
 * Static ObjectBox metadata for TactisHistoryKeyWordEntity: table and entity name, entity id 16,
 * the cursor factory, the id getter and the two properties id and keyWord. The EntityInfo getters
 * only hand back these constants, so the store and the cursor read the same values. Field order
 * matters for static initialization: __INSTANCE must be set before id and keyWord are built
 * because each Property receives it, and __ALL_PROPERTIES and __ID_PROPERTY must come after those
 * properties so they hold them rather than nulls.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TactisHistoryKeyWordEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TactisHistoryKeyWordEntity_ implements EntityInfo<TactisHistoryKeyWordEntity> {

    // 对应数据库表名
    public static final String __DB_NAME = "TactisHistoryKeyWordEntity";

    // 实体id
    public static final int __ENTITY_ID = 16;

    // 实体的class
    public static final Class<TactisHistoryKeyWordEntity> __ENTITY_CLASS = TactisHistoryKeyWordEntity.class;

    // 实体名
    public static final String __ENTITY_NAME = "TactisHistoryKeyWordEntity";

    // CURSOR工厂
    public static final CursorFactory<TactisHistoryKeyWordEntity> __CURSOR_FACTORY = new TactisHistoryKeyWordEntityCursor.Factory();

    /**
     * Also read by the cursor's ID_GETTER, so both classes read the id through the same object.
     */
    static final TactisHistoryKeyWordEntityIdGetter __ID_GETTER = new TactisHistoryKeyWordEntityIdGetter();

    /**
     * 单例实例，属性定义需要引用它
     */
    public final static TactisHistoryKeyWordEntity_ __INSTANCE = new TactisHistoryKeyWordEntity_();

    /**
     * id
     */
    public final static Property<TactisHistoryKeyWordEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * keyWord
     */
    public final static Property<TactisHistoryKeyWordEntity> keyWord = new Property<>(__INSTANCE, 1, 2, String.class, "keyWord");

    /**
     * ALL_PROPERTIES
     */
    public final static Property<TactisHistoryKeyWordEntity>[] __ALL_PROPERTIES = new Property[]{id, keyWord};

    /**
     * __ID_PROPERTY
     */
    public final static Property<TactisHistoryKeyWordEntity> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TactisHistoryKeyWordEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<TactisHistoryKeyWordEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TactisHistoryKeyWordEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<TactisHistoryKeyWordEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TactisHistoryKeyWordEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 16 rather than __ENTITY_ID, so the two values have to be kept equal
        // by hand.
        return 16;
    }

    static final class TactisHistoryKeyWordEntityIdGetter implements IdGetter<TactisHistoryKeyWordEntity> {
        @Override
        public long getId(TactisHistoryKeyWordEntity object) {
            // Reads the public id field directly; the cursor's put writes the stored id back into
            // this same field.
            return object.id;
        }
    }

}
