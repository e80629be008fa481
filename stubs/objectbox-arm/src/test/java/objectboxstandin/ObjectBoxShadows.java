// Stands in for ObjectBox's native library (io.objectbox:objectbox-linux), which is served for x86_64
// only; it is used in the tests on machines where that library can't load (see testsupport.Store).
package objectboxstandin;

import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.NativeLibraryLoader;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

/**
 * Robolectric shadows for the native methods of ObjectBox's Java classes that the app's calls
 * reach (store, transactions, cursors, query builders, queries), backed by {@link NativeStore}, and
 * for the native library's loading, so that no native library is loaded.
 */
public final class ObjectBoxShadows {

    /** The shadows to register in the test runner's configuration. */
    public static final List<Class<?>> SHADOWS = Arrays.asList(ShadowNativeLibraryLoader.class,
            ShadowBoxStore.class, ShadowTransaction.class, ShadowCursor.class, ShadowQueryBuilder.class,
            ShadowQuery.class);

    private ObjectBoxShadows() {
    }

    @Implements(value = NativeLibraryLoader.class, isInAndroidSdk = false)
    public static class ShadowNativeLibraryLoader {
        @Implementation
        protected static void __staticInitializer__() {
            // the library's loading: nothing to load
        }
    }

    @Implements(value = BoxStore.class, isInAndroidSdk = false)
    public static class ShadowBoxStore {
        @Implementation
        protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
            // The options, which name the directory among other settings, and the model bytes are
            // ignored: the store lives only in memory and starts empty each time. ObjectBox
            // instead opens or creates a database in the given directory.
            return NativeStore.open(new NativeStore.Store());
        }

        @Implementation
        protected static int nativeRegisterEntityClass(long store, String name, Class<?> entityClass) {
            return NativeStore.<NativeStore.Store>of(store).register(name, entityClass);
        }

        @Implementation
        protected static long nativeBeginTx(long store) {
            // A write transaction begins at once even while another one is active. In ObjectBox
            // only one write transaction runs at a time, and a second one waits.
            return NativeStore.open(new NativeStore.Tx(NativeStore.of(store), false));
        }

        @Implementation
        protected static long nativeBeginReadTx(long store) {
            return NativeStore.open(new NativeStore.Tx(NativeStore.of(store), true));
        }

        @Implementation
        protected static void nativeDelete(long store) {
            NativeStore.close(store);
        }
    }

    @Implements(value = Transaction.class, isInAndroidSdk = false)
    public static class ShadowTransaction {
        @Implementation
        protected boolean nativeIsReadOnly(long tx) {
            return NativeStore.<NativeStore.Tx>of(tx).readOnly;
        }

        @Implementation
        protected int[] nativeCommit(long tx) {
            return NativeStore.<NativeStore.Tx>of(tx).commit();
        }

        @Implementation
        protected void nativeAbort(long tx) {
            NativeStore.<NativeStore.Tx>of(tx).rollback();
        }

        @Implementation
        protected void nativeDestroy(long tx) {
            NativeStore.Tx t = NativeStore.of(tx);
            if (t.active && !t.readOnly) {
                t.rollback();
            }
            NativeStore.close(tx);
        }

        @Implementation
        protected boolean nativeIsOwnerThread(long tx) {
            return NativeStore.<NativeStore.Tx>of(tx).owner == Thread.currentThread();
        }

        @Implementation
        protected boolean nativeIsActive(long tx) {
            return NativeStore.<NativeStore.Tx>of(tx).active;
        }

        @Implementation
        protected boolean nativeIsRecycled(long tx) {
            return NativeStore.<NativeStore.Tx>of(tx).recycled;
        }

        @Implementation
        protected void nativeRecycle(long tx) {
            NativeStore.Tx t = NativeStore.of(tx);
            t.recycled = true;
            t.active = false;
        }

        @Implementation
        protected void nativeRenew(long tx) {
            NativeStore.Tx t = NativeStore.of(tx);
            t.recycled = false;
            t.active = true;
        }

        @Implementation
        protected long nativeCreateCursor(long tx, String entityName, Class<?> entityClass) {
            NativeStore.Tx t = NativeStore.of(tx);
            NativeStore.Type type;
            synchronized (t.store) {
                type = t.store.types.get(entityName);
            }
            return type == null ? 0 : NativeStore.open(new NativeStore.Cursor(t, type));
        }
    }

    @Implements(value = Cursor.class, isInAndroidSdk = false)
    public static class ShadowCursor {
        @Implementation
        protected void nativeDestroy(long cursor) {
            NativeStore.close(cursor);
        }

        @Implementation
        protected int nativePropertyId(long cursor, String dbName) {
            return NativeStore.<NativeStore.Cursor>of(cursor).type.propertyId(dbName);
        }

        @Implementation
        protected void nativeSetBoxStoreForEntities(long cursor, Object boxStore) {
            // Only entities with relations keep their store; the app's entities have none.
        }

        @Implementation
        protected long nativeRenew(long cursor) {
            return cursor;
        }

        @Implementation
        protected static Object nativeGetEntity(long cursor, long id) {
            return NativeStore.<NativeStore.Cursor>of(cursor).get(id);
        }

        @Implementation
        protected static Object nativeFirstEntity(long cursor) {
            return NativeStore.<NativeStore.Cursor>of(cursor).next(true);
        }

        @Implementation
        protected static Object nativeNextEntity(long cursor) {
            return NativeStore.<NativeStore.Cursor>of(cursor).next(false);
        }

        @Implementation
        protected static boolean nativeSeek(long cursor, long id) {
            return NativeStore.<NativeStore.Cursor>of(cursor).get(id) != null;
        }

        @Implementation
        protected long nativeCount(long cursor, long maxCount) {
            NativeStore.Cursor c = NativeStore.of(cursor);
            synchronized (c.tx.store) {
                int size = c.type.rows.size();
                return maxCount > 0 ? Math.min(size, maxCount) : size;
            }
        }

        @Implementation
        protected static boolean nativeDeleteEntity(long cursor, long id) {
            return NativeStore.<NativeStore.Cursor>of(cursor).remove(id);
        }

        @Implementation
        protected void nativeDeleteAll(long cursor) {
            NativeStore.Cursor c = NativeStore.of(cursor);
            synchronized (c.tx.store) {
                for (Long id : c.type.rows.keySet().toArray(new Long[0])) {
                    c.remove(id);
                }
            }
        }

        @Implementation
        protected static long collect313311(long cursor, long keyIfComplete, int flags,
                int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
                int idBA1, byte[] valueBA1, int idLong1, long valueLong1, int idLong2, long valueLong2,
                int idLong3, long valueLong3, int idInt1, int valueInt1, int idInt2, int valueInt2,
                int idInt3, int valueInt3, int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
            return NativeStore.<NativeStore.Cursor>of(cursor).collect(keyIfComplete, flags,
                    idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1, valueBA1,
                    idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                    idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3,
                    idFloat1, valueFloat1, idDouble1, valueDouble1);
        }

        @Implementation
        protected static long collect400000(long cursor, long keyIfComplete, int flags,
                int idStr1, String valueStr1, int idStr2, String valueStr2,
                int idStr3, String valueStr3, int idStr4, String valueStr4) {
            return NativeStore.<NativeStore.Cursor>of(cursor).collect(keyIfComplete, flags,
                    idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
        }

        @Implementation
        protected static long collect004000(long cursor, long keyIfComplete, int flags,
                int idLong1, long valueLong1, int idLong2, long valueLong2,
                int idLong3, long valueLong3, int idLong4, long valueLong4) {
            return NativeStore.<NativeStore.Cursor>of(cursor).collect(keyIfComplete, flags,
                    idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idLong4, valueLong4);
        }
    }

    @Implements(value = QueryBuilder.class, isInAndroidSdk = false)
    public static class ShadowQueryBuilder {
        @Implementation
        protected long nativeCreate(long store, String entityName) {
            NativeStore.Store s = NativeStore.of(store);
            synchronized (s) {
                return NativeStore.open(new NativeStore.Builder(s.types.get(entityName)));
            }
        }

        @Implementation
        protected void nativeDestroy(long builder) {
            NativeStore.close(builder);
        }

        @Implementation
        protected long nativeBuild(long builder) {
            return NativeStore.open(NativeStore.<NativeStore.Builder>of(builder).build());
        }

        @Implementation
        protected void nativeOrder(long builder, int propertyId, int flags) {
            NativeStore.<NativeStore.Builder>of(builder).order(propertyId, flags);
        }

        @Implementation
        protected long nativeCombine(long builder, long condition1, long condition2, boolean or) {
            return NativeStore.<NativeStore.Builder>of(builder).combine(condition1, condition2, or);
        }

        @Implementation
        protected long nativeEqual(long builder, int propertyId, long value) {
            return NativeStore.<NativeStore.Builder>of(builder).property(propertyId,
                    v -> ((Number) v).longValue() == value);
        }

        @Implementation
        protected long nativeNotEqual(long builder, int propertyId, long value) {
            return NativeStore.<NativeStore.Builder>of(builder).property(propertyId,
                    v -> ((Number) v).longValue() != value);
        }

        @Implementation
        protected long nativeEqual(long builder, int propertyId, String value, boolean caseSensitive) {
            return NativeStore.<NativeStore.Builder>of(builder).strings(propertyId, caseSensitive, value,
                    String::equals);
        }

        @Implementation
        protected long nativeNotEqual(long builder, int propertyId, String value, boolean caseSensitive) {
            return NativeStore.<NativeStore.Builder>of(builder).strings(propertyId, caseSensitive, value,
                    (v, x) -> !v.equals(x));
        }

        @Implementation
        protected long nativeContains(long builder, int propertyId, String value, boolean caseSensitive) {
            return NativeStore.<NativeStore.Builder>of(builder).strings(propertyId, caseSensitive, value,
                    String::contains);
        }

        @Implementation
        protected long nativeStartsWith(long builder, int propertyId, String value, boolean caseSensitive) {
            return NativeStore.<NativeStore.Builder>of(builder).strings(propertyId, caseSensitive, value,
                    String::startsWith);
        }

        @Implementation
        protected long nativeEndsWith(long builder, int propertyId, String value, boolean caseSensitive) {
            return NativeStore.<NativeStore.Builder>of(builder).strings(propertyId, caseSensitive, value,
                    String::endsWith);
        }
    }

    @Implements(value = Query.class, isInAndroidSdk = false)
    public static class ShadowQuery {
        @Implementation
        protected void nativeDestroy(long query) {
            NativeStore.close(query);
        }

        @Implementation
        protected List<Object> nativeFind(long query, long cursor, long offset, long limit) {
            return NativeStore.<NativeStore.Query>of(query).find(NativeStore.of(cursor), offset, limit);
        }

        @Implementation
        protected Object nativeFindFirst(long query, long cursor) {
            List<Object> first = nativeFind(query, cursor, 0, 1);
            return first.isEmpty() ? null : first.get(0);
        }

        @Implementation
        protected long nativeCount(long query, long cursor) {
            NativeStore.Cursor c = NativeStore.of(cursor);
            synchronized (c.tx.store) {
                return NativeStore.<NativeStore.Query>of(query).ids().size();
            }
        }

        @Implementation
        protected long nativeRemove(long query, long cursor) {
            return NativeStore.<NativeStore.Query>of(query).remove(NativeStore.of(cursor));
        }
    }
}
