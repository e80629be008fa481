package testsupport;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import bczp.activity.dao.ObjectBox;
import io.objectbox.BoxStore;

/**
 * ObjectBox's JVM native library (io.objectbox:objectbox-linux) is served for x86_64 only. On other
 * machines, or with -Dobjectbox.standin=true, AppTestRunner registers an in-memory stand-in for it
 * (objectboxstandin.ObjectBoxShadows, in stubs/objectbox-arm) so that the store works in the tests.
 */
public final class Store {

    private Store() {
    }

    /** Whether the tests run the store on the stand-in rather than the native library. */
    public static boolean standIn() {
        String arch = System.getProperty("os.arch");
        return Boolean.getBoolean("objectbox.standin") || !("amd64".equals(arch) || "x86_64".equals(arch));
    }

    /**
     * ObjectBox 2.9 runs a query subscription's first result and each later update as separate
     * tasks of a pool with a thread per task, so a screen that writes right after subscribing can
     * get the older first result last and show an empty list. With the answers of a real server
     * the write comes long after; the stand-ins answer at once. One worker keeps the tasks in order.
     */
    static void deliverInOrder() throws ReflectiveOperationException {
        BoxStore store = ObjectBox.get();
        Field pool = BoxStore.class.getDeclaredField("threadPool");
        pool.setAccessible(true);
        ThreadPoolExecutor old = (ThreadPoolExecutor) pool.get(store);
        if (old.getMaximumPoolSize() == 1) {
            return;
        }
        pool.set(store, new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            protected void afterExecute(Runnable task, Throwable thrown) {
                store.closeThreadResources();
            }
        });
        old.shutdown();
    }
}
