/*
 * Describes the IntelligentCategory entity to ObjectBox: one static Property per stored field,
 * their ordered list, the id property, the id getter and the cursor factory, all returned through
 * the EntityInfo getters. IntelligentHelper uses the Property constants in queries such as
 * equal(IntelligentCategory_.jwSn, ...). IntelligentCategoryCursor reads their ids when it writes.
 */
package bczp.activity.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IntelligentCategory_ implements EntityInfo<IntelligentCategory> {

    /**
     * Single shared instance. Each Property below takes it as its owner, so it is declared before
     * them and exists when they are built.
     */
    public final static IntelligentCategory_ __INSTANCE = new IntelligentCategory_();

    /**
     * The two numbers are the property's position and its id. The trailing true marks this as the
     * id property the store assigns.
     */
    public static final Property<IntelligentCategory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each following property has a position one lower than its id, from jwSn (1, 2) to mills (3,
     * 4).
     */
    public static final Property<IntelligentCategory> jwSn = new Property<>(__INSTANCE, 1, 2, String.class, "jwSn");

    public static final Property<IntelligentCategory> intelligentCategory = new Property<>(__INSTANCE, 2, 3, String.class, "intelligentCategory");

    public static final Property<IntelligentCategory> mills = new Property<>(__INSTANCE, 3, 4, long.class, "mills");

    /**
     * Listed in position order, id first and mills last.
     */
    public final static Property<IntelligentCategory>[] __ALL_PROPERTIES = new Property[]{
            id,
            jwSn,
            intelligentCategory,
            mills
    };

    public final static Property<IntelligentCategory> __ID_PROPERTY = id;

    public final static CursorFactory<IntelligentCategory> __CURSOR_FACTORY = new IntelligentCategoryCursor.Factory();

    /**
     * Shared with IntelligentCategoryCursor.getId, which delegates to it.
     */
    final static IntelligentCategoryIdGetter __ID_GETTER = new IntelligentCategoryIdGetter();

    final static class IntelligentCategoryIdGetter implements IdGetter<IntelligentCategory> {
        @Override
        public long getId(IntelligentCategory entity) {
            return entity.id;
        }
    }

    /**
     * The database name and the entity name below are the same string.
     */
    public final static String __DB_NAME = "IntelligentCategory";

    public final static String __ENTITY_NAME = "IntelligentCategory";

    /**
     * Entity id this class is registered under; getEntityId returns it.
     */
    public final static int __ENTITY_ID = 9;

    @Override
    public Class<IntelligentCategory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * A static field set at class initialization, so getEntityClass can return it even though the
     * field is declared below that method.
     */
    public final static Class<IntelligentCategory> __ENTITY_CLASS = IntelligentCategory.class;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<IntelligentCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IntelligentCategory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IntelligentCategory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IntelligentCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
