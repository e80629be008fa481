/*
 * Describes the stored IMMessageVisitEntity record to the store: entity id 17, five properties,
 * the id field as key, a key reader and the factory for IMMessageVisitEntityCursor. Every value is
 * a static constant returned unchanged by the interface methods of __INSTANCE.
 * IMMessageVisitEntityCursor reads its __ID_ fields and its key reader from here, so loading that
 * cursor class first initializes this one.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMMessageVisitEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMMessageVisitEntity_ implements EntityInfo<IMMessageVisitEntity> {

    public static final String __DB_NAME = "IMMessageVisitEntity";

    /**
     * Must match the literal 17 returned by getEntityId, which does not read this field.
     */
    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "IMMessageVisitEntity";

    public static final Class<IMMessageVisitEntity> __ENTITY_CLASS = IMMessageVisitEntity.class;

    public static final CursorFactory<IMMessageVisitEntity> __CURSOR_FACTORY = new IMMessageVisitEntityCursor.Factory();

    static final IMMessageVisitEntityIdGetter __ID_GETTER = new IMMessageVisitEntityIdGetter();

    /**
     * Declared before the properties because each Property takes it as owner, and static fields
     * initialize top to bottom.
     */
    public static final IMMessageVisitEntity_ __INSTANCE = new IMMessageVisitEntity_();

    /**
     * The property with the true flag is the key. Its property id 1 and ordinal 0 follow the same
     * offset by one as the rest: count is ordinal 1 and id 2, and accountId is ordinal 4 and id 5.
     */
    public static final io.objectbox.Property<IMMessageVisitEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<IMMessageVisitEntity> count = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "count");
    public static final io.objectbox.Property<IMMessageVisitEntity> dateString = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "dateString");
    public static final io.objectbox.Property<IMMessageVisitEntity> name = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final io.objectbox.Property<IMMessageVisitEntity> accountId = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "accountId");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<IMMessageVisitEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        count,
        dateString,
        name,
        accountId
    };

    public static final io.objectbox.Property<IMMessageVisitEntity> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<IMMessageVisitEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMMessageVisitEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "IMMessageVisitEntity";
    }

    @Override
    public Class<IMMessageVisitEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "IMMessageVisitEntity";
    }

    @Override
    public int getEntityId() {
        return 17;
    }

    @Override
    public IdGetter<IMMessageVisitEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMMessageVisitEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Takes the key from the lowercase id field, the same field that
     * IMMessageVisitEntityCursor.put overwrites with the stored key.
     */
    static final class IMMessageVisitEntityIdGetter implements IdGetter<IMMessageVisitEntity> {
        @Override
        public long getId(IMMessageVisitEntity object) {
            return object.id;
        }
    }

}
