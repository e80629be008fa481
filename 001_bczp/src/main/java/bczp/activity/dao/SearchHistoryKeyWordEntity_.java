/*
 * Gives ObjectBox the metadata for SearchHistoryKeyWordEntity: the id and keyWord properties,
 * their ordered list, the id property, the id getter and the cursor factory, all returned through
 * the EntityInfo getters. SearchHistoryKeyWordEntityCursor reads the keyWord property id and the
 * id getter from here, and queries can filter with the static Property fields.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchHistoryKeyWordEntity_ implements EntityInfo<SearchHistoryKeyWordEntity> {

    /**
     * Declared first because each Property below takes it as its owner.
     */
    public final static SearchHistoryKeyWordEntity_ __INSTANCE = new SearchHistoryKeyWordEntity_();

    /**
     * Position 0 and property id 1, flagged as the id the store assigns.
     */
    public static final Property<SearchHistoryKeyWordEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 and property id 2, a plain string column.
     */
    public static final Property<SearchHistoryKeyWordEntity> keyWord = new Property<>(__INSTANCE, 1, 2, String.class, "keyWord");

    /**
     * Listed in position order, id first.
     */
    public final static Property<SearchHistoryKeyWordEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            keyWord
    };

    public final static Property<SearchHistoryKeyWordEntity> __ID_PROPERTY = id;

    public final static CursorFactory<SearchHistoryKeyWordEntity> __CURSOR_FACTORY = new SearchHistoryKeyWordEntityCursor.Factory();

    final static SearchHistoryKeyWordEntityIdGetter __ID_GETTER = new SearchHistoryKeyWordEntityIdGetter();

    /**
     * Reads the public id field directly; SearchHistoryKeyWordEntityCursor.getId delegates here.
     */
    final static class SearchHistoryKeyWordEntityIdGetter implements IdGetter<SearchHistoryKeyWordEntity> {
        @Override
        public long getId(SearchHistoryKeyWordEntity entity) {
            return entity.id;
        }
    }

    /**
     * The database name and the entity name below are the same string.
     */
    public final static String __DB_NAME = "SearchHistoryKeyWordEntity";

    public final static String __ENTITY_NAME = "SearchHistoryKeyWordEntity";

    /**
     * Entity id this class is registered under; getEntityId returns it.
     */
    public final static int __ENTITY_ID = 8;

    @Override
    public Class<SearchHistoryKeyWordEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * A static field set at class initialization, so getEntityClass can return it even though the
     * field is declared below that method.
     */
    public final static Class<SearchHistoryKeyWordEntity> __ENTITY_CLASS = SearchHistoryKeyWordEntity.class;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<SearchHistoryKeyWordEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchHistoryKeyWordEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchHistoryKeyWordEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHistoryKeyWordEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
