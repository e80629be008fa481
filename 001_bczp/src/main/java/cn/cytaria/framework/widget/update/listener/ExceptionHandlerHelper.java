package cn.cytaria.framework.widget.update.listener;

/**
 * Holds the one ExceptionHandler of the update and download code; the last init wins.
 */
public class ExceptionHandlerHelper {

    private static ExceptionHandler sHandler;

    private ExceptionHandlerHelper() {
    }

    public static void init(ExceptionHandler handler) {
        sHandler = handler;
    }

    /**
     * Hands the exception to the handler, if one was set.
     */
    public static void onException(Exception e) {
        ExceptionHandler handler = sHandler;
        if (handler != null && e != null) {
            handler.onException(e);
        }
    }
}
