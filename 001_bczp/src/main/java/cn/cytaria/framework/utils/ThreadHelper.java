package cn.cytaria.framework.utils;

/**
 * Thread pauses.
 */
public class ThreadHelper {

    private ThreadHelper() {
    }

    /**
     * Sleeps for the given time. An interrupt ends the pause early and is kept on the thread, so
     * the caller's loop can see it.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
