// Stands in for ObjectBox's native library (io.objectbox:objectbox-linux), which is served for x86_64
// only; it is used in the tests on machines where that library can't load (see testsupport.Store).
package objectboxstandin;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.exception.DbException;
import io.objectbox.query.OrderFlags;

/**
 * The in-memory data behind the native handles that the shadows hand to ObjectBox's Java classes:
 * stores, transactions, cursors, query builders and queries. Each entity type keeps its objects by
 * id as property id to value maps, in the form the generated cursors' collect calls send them.
 */
final class NativeStore {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();

    private NativeStore() {
    }

    static long open(Object object) {
        long handle = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static <T> T of(long handle) {
        Object object = HANDLES.get(handle);
        if (object == null) {
            throw new DbException("No such native handle: " + handle);
        }
        return (T) object;
    }

    static void close(long handle) {
        HANDLES.remove(handle);
    }

    /** One store: its entity types by name. Every access to its data locks it. */
    static final class Store {
        final Map<String, Type> types = new HashMap<>();

        int register(String name, Class<?> entityClass) {
            try {
                // The generated EntityInfo beside each entity class carries the model of that type.
                EntityInfo<?> info = (EntityInfo<?>) Class.forName(entityClass.getName() + "_", true,
                        entityClass.getClassLoader()).getField("__INSTANCE").get(null);
                synchronized (this) {
                    types.put(name, new Type(info));
                }
                return info.getEntityId();
            } catch (ReflectiveOperationException e) {
                throw new DbException("No entity info for " + entityClass, e);
            }
        }
    }

    /** One entity type: its objects by id (the id property's value is kept in each row too). */
    static final class Type {
        final EntityInfo<?> info;
        /**
         * All transactions of a store read and write these same maps. In ObjectBox's native store,
         * a read transaction sees a snapshot and another transaction's writes appear only after
         * commit; here every transaction sees uncommitted writes at once.
         */
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;

        Type(EntityInfo<?> info) {
            this.info = info;
        }

        int propertyId(String dbName) {
            for (Property<?> property : info.getAllProperties()) {
                if (property.dbName.equals(dbName)) {
                    return property.id;
                }
            }
            return 0;
        }

        /** Builds the entity object from a row: no-arg constructor and fields, else the all-properties one. */
        Object entity(Map<Integer, Object> row) {
            Property<?>[] properties = info.getAllProperties();
            Class<?> entityClass = info.getEntityClass();
            try {
                for (Constructor<?> constructor : entityClass.getDeclaredConstructors()) {
                    if (constructor.getParameterCount() == 0) {
                        constructor.setAccessible(true);
                        Object entity = constructor.newInstance();
                        for (Property<?> property : properties) {
                            Object value = row.get(property.id);
                            if (value != null) {
                                Field field = field(entityClass, property.name);
                                field.set(entity, convert(value, field.getType()));
                            }
                        }
                        return entity;
                    }
                }
                for (Constructor<?> constructor : entityClass.getDeclaredConstructors()) {
                    if (constructor.getParameterCount() == properties.length) {
                        Class<?>[] types = constructor.getParameterTypes();
                        Object[] args = new Object[properties.length];
                        for (int i = 0; i < properties.length; i++) {
                            args[i] = convert(row.get(properties[i].id), types[i]);
                        }
                        constructor.setAccessible(true);
                        return constructor.newInstance(args);
                    }
                }
                throw new DbException("No usable constructor in " + entityClass);
            } catch (ReflectiveOperationException e) {
                throw new DbException("Could not build " + entityClass, e);
            }
        }

        private static Field field(Class<?> type, String name) throws NoSuchFieldException {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            throw new NoSuchFieldException(type.getName() + "." + name);
        }

        /** Stored values are String, byte[], Integer, Long, Float or Double (booleans as 1/0). */
        private static Object convert(Object value, Class<?> type) {
            if (value == null) {
                return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
            }
            if (!(value instanceof Number)) {
                return value;
            }
            Number number = (Number) value;
            if (type == boolean.class || type == Boolean.class) {
                return number.longValue() != 0;
            } else if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == short.class || type == Short.class) {
                return number.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                return number.byteValue();
            } else if (type == char.class || type == Character.class) {
                return (char) number.intValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            return value;
        }
    }

    /** A transaction; a write transaction keeps an undo log so that abort (or close without commit) rolls back. */
    static final class Tx {
        final Store store;
        final boolean readOnly;
        final Thread owner = Thread.currentThread();
        final Set<Integer> changedTypes = new LinkedHashSet<>();
        final Deque<Object[]> undo = new ArrayDeque<>();
        boolean active = true;
        boolean recycled;

        Tx(Store store, boolean readOnly) {
            this.store = store;
            this.readOnly = readOnly;
        }

        /** Puts (row != null) or removes (row == null) an object; the caller holds the store's lock. */
        void write(Type type, long id, Map<Integer, Object> row) {
            if (readOnly) {
                throw new DbException("Cannot write in a read transaction");
            }
            Map<Integer, Object> old = row == null ? type.rows.remove(id) : type.rows.put(id, row);
            undo.push(new Object[]{type, id, old});
            changedTypes.add(type.info.getEntityId());
        }

        int[] commit() {
            synchronized (store) {
                undo.clear();
                active = false;
                int[] changed = changedTypes.stream().mapToInt(Integer::intValue).toArray();
                changedTypes.clear();
                return changed;
            }
        }

        void rollback() {
            synchronized (store) {
                while (!undo.isEmpty()) {
                    Object[] entry = undo.pop();
                    @SuppressWarnings("unchecked")
                    Map<Integer, Object> old = (Map<Integer, Object>) entry[2];
                    if (old == null) {
                        ((Type) entry[0]).rows.remove((Long) entry[1]);
                    } else {
                        ((Type) entry[0]).rows.put((Long) entry[1], old);
                    }
                }
                changedTypes.clear();
                active = false;
            }
        }
    }

    /** A cursor on one entity type in a transaction; it gathers a put's collect calls until the last one. */
    static final class Cursor {
        static final int PUT_FLAG_FIRST = 1;
        static final int PUT_FLAG_COMPLETE = 2;

        final Tx tx;
        final Type type;
        Map<Integer, Object> pending;
        long pendingId;
        long position;

        Cursor(Tx tx, Type type) {
            this.tx = tx;
            this.type = type;
        }

        /** One collect call: property id / value pairs; property id 0 marks an unused slot. */
        long collect(long id, int flags, Object... pairs) {
            synchronized (tx.store) {
                if ((flags & PUT_FLAG_FIRST) != 0 || pending == null) {
                    pending = new HashMap<>();
                    pendingId = 0;
                }
                if (id != 0) {
                    pendingId = id;
                }
                for (int i = 0; i < pairs.length; i += 2) {
                    int propertyId = (Integer) pairs[i];
                    if (propertyId != 0) {
                        pending.put(propertyId, pairs[i + 1]);
                    }
                }
                if ((flags & PUT_FLAG_COMPLETE) == 0) {
                    return pendingId;
                }
                long key = pendingId != 0 ? pendingId : type.lastId + 1;
                type.lastId = Math.max(type.lastId, key);
                pending.put(type.info.getIdProperty().id, key);
                tx.write(type, key, pending);
                pending = null;
                return key;
            }
        }

        Object get(long id) {
            synchronized (tx.store) {
                Map<Integer, Object> row = type.rows.get(id);
                position = id;
                return row == null ? null : type.entity(row);
            }
        }

        /** The object after the current position (first: after none). */
        Object next(boolean first) {
            synchronized (tx.store) {
                Long key = first ? (type.rows.isEmpty() ? null : type.rows.firstKey()) : type.rows.higherKey(position);
                return key == null ? null : get(key);
            }
        }

        boolean remove(long id) {
            synchronized (tx.store) {
                if (!type.rows.containsKey(id)) {
                    return false;
                }
                tx.write(type, id, null);
                return true;
            }
        }
    }

    /** Conditions and orders gathered by a QueryBuilder; a condition's handle is its index + 1. */
    static final class Builder {
        final Type type;
        final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
        final Set<Long> topLevel = new LinkedHashSet<>();
        Comparator<Map<Integer, Object>> order;

        Builder(Type type) {
            this.type = type;
        }

        long add(Predicate<Map<Integer, Object>> condition) {
            conditions.add(condition);
            long handle = conditions.size();
            topLevel.add(handle);
            return handle;
        }

        long property(int propertyId, Predicate<Object> test) {
            return add(row -> {
                Object value = row.get(propertyId);
                return value != null && test.test(value);
            });
        }

        long strings(int propertyId, boolean caseSensitive, String value,
                     java.util.function.BiPredicate<String, String> test) {
            return property(propertyId, v -> caseSensitive ? test.test((String) v, value)
                    : test.test(((String) v).toLowerCase(Locale.ROOT), value.toLowerCase(Locale.ROOT)));
        }

        long combine(long first, long second, boolean or) {
            Predicate<Map<Integer, Object>> a = conditions.get((int) first - 1);
            Predicate<Map<Integer, Object>> b = conditions.get((int) second - 1);
            topLevel.remove(first);
            topLevel.remove(second);
            return add(or ? a.or(b) : a.and(b));
        }

        void order(int propertyId, int flags) {
            Comparator<Map<Integer, Object>> next = (x, y) -> compare(x.get(propertyId), y.get(propertyId),
                    (flags & OrderFlags.CASE_SENSITIVE) != 0);
            if ((flags & OrderFlags.DESCENDING) != 0) {
                next = next.reversed();
            }
            order = order == null ? next : order.thenComparing(next);
        }

        private static int compare(Object x, Object y, boolean caseSensitive) {
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            if (x instanceof String) {
                return caseSensitive ? ((String) x).compareTo((String) y)
                        : ((String) x).compareToIgnoreCase((String) y);
            }
            if (x instanceof Float || x instanceof Double) {
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            }
            return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
        }

        Query build() {
            Predicate<Map<Integer, Object>> all = row -> true;
            for (long handle : topLevel) {
                all = all.and(conditions.get((int) handle - 1));
            }
            return new Query(type, all, order);
        }
    }

    /** A built query: its matches in id order, or in the builder's order. */
    static final class Query {
        final Type type;
        final Predicate<Map<Integer, Object>> condition;
        final Comparator<Map<Integer, Object>> order;

        Query(Type type, Predicate<Map<Integer, Object>> condition, Comparator<Map<Integer, Object>> order) {
            this.type = type;
            this.condition = condition;
            this.order = order;
        }

        /** Ids of the matches, ordered; the caller holds the store's lock. */
        List<Long> ids() {
            List<Map<Integer, Object>> matches = new ArrayList<>();
            for (Map<Integer, Object> row : type.rows.values()) {
                if (condition.test(row)) {
                    matches.add(row);
                }
            }
            if (order != null) {
                matches.sort(order);
            }
            List<Long> ids = new ArrayList<>();
            int idProperty = type.info.getIdProperty().id;
            for (Map<Integer, Object> row : matches) {
                ids.add((Long) row.get(idProperty));
            }
            return ids;
        }

        List<Object> find(Cursor cursor, long offset, long limit) {
            synchronized (cursor.tx.store) {
                List<Long> ids = ids();
                List<Object> result = new ArrayList<>();
                for (int i = (int) Math.min(offset, ids.size()); i < ids.size()
                        && (limit <= 0 || result.size() < limit); i++) {
                    result.add(type.entity(type.rows.get(ids.get(i))));
                }
                return result;
            }
        }

        long remove(Cursor cursor) {
            synchronized (cursor.tx.store) {
                List<Long> ids = ids();
                for (long id : ids) {
                    cursor.tx.write(type, id, null);
                }
                return ids.size();
            }
        }
    }
}
