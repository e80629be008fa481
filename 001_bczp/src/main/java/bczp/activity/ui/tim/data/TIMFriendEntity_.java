/*
 * Describes the TIMFriendEntity type to ObjectBox: its entity and database names, its model entity
 * id, one Property per stored field, and the factory and getter that make cursors and read ids.
 * Every getter hands back a static constant, so all queries built on these Property objects and
 * every box for the entity share the same metadata.
 */
package bczp.activity.ui.tim.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TIMFriendEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TIMFriendEntity_ implements EntityInfo<TIMFriendEntity> {

  public static final String __DB_NAME = "TIMFriendEntity";

  public static final int __ENTITY_ID = 15;

  public static final String __ENTITY_NAME = "TIMFriendEntity";

  public static final Class<TIMFriendEntity> __ENTITY_CLASS = TIMFriendEntity.class;

  public static final CursorFactory<TIMFriendEntity> __CURSOR_FACTORY = new TIMFriendEntityCursor.Factory();
  
  static final TIMFriendEntityIdGetter __ID_GETTER = new TIMFriendEntityIdGetter();
  
  /**
   * Must stay above the Property fields, because each one passes __INSTANCE to its constructor and
   * Java runs static initialisers top to bottom; moved lower, the properties would receive null.
   */
  public final static TIMFriendEntity_ __INSTANCE = new TIMFriendEntity_();

  /**
   * Arguments are entity, ordinal, model property id, Java type and field name; only the key adds
   * the id flag and its database name. The key is a long.
   */
  public final static Property<TIMFriendEntity> Id = new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

  public final static Property<TIMFriendEntity> friendId = new Property<>(__INSTANCE, 1, 2, String.class, "friendId");

  public final static Property<TIMFriendEntity> username = new Property<>(__INSTANCE, 2, 3, String.class, "username");

  public final static Property<TIMFriendEntity> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

  public final static Property<TIMFriendEntity> sign = new Property<>(__INSTANCE, 4, 5, String.class, "sign");

  public final static Property<TIMFriendEntity> ischat = new Property<>(__INSTANCE, 5, 6, boolean.class, "ischat");

  public final static Property<TIMFriendEntity> ispush = new Property<>(__INSTANCE, 6, 7, boolean.class, "ispush");

  public final static Property<TIMFriendEntity> unread = new Property<>(__INSTANCE, 7, 8, String.class, "unread");

  public final static Property<TIMFriendEntity> lastmessdate = new Property<>(__INSTANCE, 8, 9, String.class, "lastmessdate");

  public final static Property<TIMFriendEntity> groupid = new Property<>(__INSTANCE, 9, 10, String.class, "groupid");

  public final static Property<TIMFriendEntity> accountId = new Property<>(__INSTANCE, 10, 11, String.class, "accountId");

  /**
   * Ordinal and model id differ here: resIconId has ordinal 11 and id 13, while sex has ordinal 12
   * and id 12. The ordinal follows declaration order and the id follows the stored model, so
   * neither is renumbered to match the other.
   */
  public final static Property<TIMFriendEntity> resIconId = new Property<>(__INSTANCE, 11, 13, int.class, "resIconId");

  public final static Property<TIMFriendEntity> sex = new Property<>(__INSTANCE, 12, 12, int.class, "sex");
  
  @SuppressWarnings("unchecked")
  public final static Property<TIMFriendEntity>[] __ALL_PROPERTIES = new Property[]{
    Id,
    friendId,
    username,
    avatar,
    sign,
    ischat,
    ispush,
    unread,
    lastmessdate,
    groupid,
    accountId,
    resIconId,
    sex
  };
  
  public final static Property<TIMFriendEntity> __ID_PROPERTY = Id;
  
  @Override
  public Class<TIMFriendEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<TIMFriendEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TIMFriendEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<TIMFriendEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TIMFriendEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }
  
  /**
   * Reads the public Id field directly rather than calling a getter.
   */
  static final class TIMFriendEntityIdGetter implements IdGetter<TIMFriendEntity> {
    @Override
    public long getId(TIMFriendEntity object) {
      return object.Id;
    }
  }
  
}
