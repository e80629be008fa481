/*
 * Describes the stored IMQuickMessageEntity record: entity id 12, four properties, Id as the key,
 * a key reader and the factory for IMQuickMessageEntityCursor. All values sit in static constants
 * and are returned unchanged by the interface methods of __INSTANCE. IMQuickMessageEntityCursor
 * copies its property ids and key reader from here.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMQuickMessageEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMQuickMessageEntity_ implements EntityInfo<IMQuickMessageEntity> {

    public static final String __DB_NAME = "IMQuickMessageEntity";

    /**
     * Must match the literal 12 returned by getEntityId.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "IMQuickMessageEntity";

    public static final Class<IMQuickMessageEntity> __ENTITY_CLASS = IMQuickMessageEntity.class;

    public static final CursorFactory<IMQuickMessageEntity> __CURSOR_FACTORY = new IMQuickMessageEntityCursor.Factory();

    static final IMQuickMessageEntityIdGetter __ID_GETTER = new IMQuickMessageEntityIdGetter();

    /**
     * Must precede the Property fields, which take it as owner while static fields initialize in
     * order.
     */
    public static final IMQuickMessageEntity_ __INSTANCE = new IMQuickMessageEntity_();

    public static final io.objectbox.Property<IMQuickMessageEntity> Id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");
    /**
     * Ordinal and property id do not line up in this entity. quickMessageId is ordinal 1 but
     * property id 4, quickMessage is ordinal 2 with id 2, and accountId is ordinal 3 with id 3.
     * Code that needs the stored id must use .id, as the cursor does, not the position.
     */
    public static final io.objectbox.Property<IMQuickMessageEntity> quickMessageId = new io.objectbox.Property<>(__INSTANCE, 1, 4, String.class, "quickMessageId");
    public static final io.objectbox.Property<IMQuickMessageEntity> quickMessage = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "quickMessage");
    public static final io.objectbox.Property<IMQuickMessageEntity> accountId = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "accountId");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<IMQuickMessageEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        Id,
        quickMessageId,
        quickMessage,
        accountId
    };

    public static final io.objectbox.Property<IMQuickMessageEntity> __ID_PROPERTY = Id;

    @Override
    public io.objectbox.Property<IMQuickMessageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMQuickMessageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "IMQuickMessageEntity";
    }

    @Override
    public Class<IMQuickMessageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "IMQuickMessageEntity";
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public IdGetter<IMQuickMessageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMQuickMessageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the numeric store key Id, which is separate from the string quickMessageId.
     */
    static final class IMQuickMessageEntityIdGetter implements IdGetter<IMQuickMessageEntity> {
        @Override
        public long getId(IMQuickMessageEntity object) {
            return object.Id;
        }
    }

}
