package cn.cytaria.framework.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread and posts results back to it.
 */
public class AppExecutor {

    private static volatile AppExecutor sInstance;

    private final ExecutorService mWorker = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private AppExecutor() {
    }

    public static AppExecutor getInstance() {
        if (sInstance == null) {
            synchronized (AppExecutor.class) {
                if (sInstance == null) {
                    sInstance = new AppExecutor();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs the task on a worker thread.
     */
    public void runWorker(Runnable task) {
        mWorker.execute(task);
    }

    /**
     * Runs the task on the main thread: at once when called there, otherwise posted.
     */
    public void runUI(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mMainHandler.post(task);
        }
    }
}
