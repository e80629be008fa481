/*
 * Describes the IMInterestVisitEntity table to ObjectBox: its name, entity id 20, and five
 * properties (id, count, dateString, name, accountId). The Property fields are used for queries
 * and give IMInterestVisitEntityCursor its property ids. The EntityInfo methods return the static
 * class, property list, id property, id getter and cursor factory to the store.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IMInterestVisitEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMInterestVisitEntity_ implements EntityInfo<IMInterestVisitEntity> {

    public final static String __DB_NAME = "IMInterestVisitEntity";

    /**
     * getEntityId returns the same literal 20, so a change here has to be made in both places.
     */
    public final static int __ENTITY_ID = 20;

    public final static String __ENTITY_NAME = "IMInterestVisitEntity";

    /**
     * This comes before the Property fields because static initializers run top to bottom and each
     * Property captures this instance.
     */
    public final static IMInterestVisitEntity_ __INSTANCE = new IMInterestVisitEntity_();

    /**
     * This entity's key field is lowercase id, unlike the Id of the friend entities, and the id
     * getter and cursor read it by that name.
     */
    public final static Property<IMInterestVisitEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2, and the cursor writes it through a long slot.
     */
    public final static Property<IMInterestVisitEntity> count = new Property<>(__INSTANCE, 1, 2, int.class, "count");

    public final static Property<IMInterestVisitEntity> dateString = new Property<>(__INSTANCE, 2, 3, String.class, "dateString");

    public final static Property<IMInterestVisitEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public final static Property<IMInterestVisitEntity> accountId = new Property<>(__INSTANCE, 4, 5, String.class, "accountId");

    /**
     * The order follows the ordinals 0 to 4 of the fields above.
     */
    public final static Property<IMInterestVisitEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            count,
            dateString,
            name,
            accountId
    };

    public final static Property<IMInterestVisitEntity> __ID_PROPERTY = id;

    public final static Class<IMInterestVisitEntity> __ENTITY_CLASS = IMInterestVisitEntity.class;
    /**
     * Handed to the store through getCursorFactory, and it creates IMInterestVisitEntityCursor per
     * transaction.
     */
    public final static CursorFactory<IMInterestVisitEntity> __CURSOR_FACTORY = new IMInterestVisitEntityCursor.Factory();

    static final IMInterestVisitEntityIdGetter __ID_GETTER = new IMInterestVisitEntityIdGetter();

    @Override
    public Class<IMInterestVisitEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "IMInterestVisitEntity";
    }

    @Override
    public String getDbName() {
        // Must match __DB_NAME, which holds the same text.
        return "IMInterestVisitEntity";
    }

    @Override
    public Property<IMInterestVisitEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMInterestVisitEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        // This literal must stay equal to __ENTITY_ID.
        return 20;
    }

    @Override
    public IdGetter<IMInterestVisitEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMInterestVisitEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's id field, and the cursor's getId calls this through its cached copy.
     */
    static final class IMInterestVisitEntityIdGetter implements IdGetter<IMInterestVisitEntity> {
        @Override
        public long getId(IMInterestVisitEntity object) {
            return object.id;
        }
    }
}
