/*
 * Tells ObjectBox how IMRecommendVisitEntity maps to the store: its names, its numeric ids, a
 * Property for each field, a cursor factory and an id reader. Queries refer to fields through
 * these Property constants, and every getter returns a shared static.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Schema of IMRecommendVisitEntity for the store: entity id 18, properties as in MyObjectBox.
 */
public final class IMRecommendVisitEntity_ implements EntityInfo<IMRecommendVisitEntity> {

    public static final String __ENTITY_NAME = "IMRecommendVisitEntity";

    public static final int __ENTITY_ID = 18;

    public static final Class<IMRecommendVisitEntity> __ENTITY_CLASS = IMRecommendVisitEntity.class;

    public static final String __DB_NAME = "IMRecommendVisitEntity";

    /**
     * Makes the cursor that reads and writes the entity's rows.
     */
    public static final CursorFactory<IMRecommendVisitEntity> __CURSOR_FACTORY = new IMRecommendVisitEntityCursor.Factory();

    static final IMRecommendVisitEntityIdGetter __ID_GETTER = new IMRecommendVisitEntityIdGetter();

    /**
     * Must come before the Property fields: static fields initialise in order, and each Property
     * captures __INSTANCE, which would still be null if declared later.
     */
    public static final IMRecommendVisitEntity_ __INSTANCE = new IMRecommendVisitEntity_();

    /**
     * The arguments are the entity info, the position in __ALL_PROPERTIES, the property id in the
     * store model, the Java type, the name, whether it is the id, and the column name.
     */
    public static final Property<IMRecommendVisitEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<IMRecommendVisitEntity> count = new Property<>(__INSTANCE, 1, 2, int.class, "count");
    public static final Property<IMRecommendVisitEntity> dateString = new Property<>(__INSTANCE, 2, 3, String.class, "dateString");
    public static final Property<IMRecommendVisitEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public static final Property<IMRecommendVisitEntity> accountId = new Property<>(__INSTANCE, 4, 5, String.class, "accountId");

    /**
     * Listed in the order of their positions, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMRecommendVisitEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            count,
            dateString,
            name,
            accountId
    };

    public static final Property<IMRecommendVisitEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<IMRecommendVisitEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<IMRecommendVisitEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMRecommendVisitEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMRecommendVisitEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMRecommendVisitEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class IMRecommendVisitEntityIdGetter implements IdGetter<IMRecommendVisitEntity> {
        @Override
        public long getId(IMRecommendVisitEntity object) {
            // Reads the public id field, which is 0 until the object is first put.
            return object.id;
        }
    }
}
