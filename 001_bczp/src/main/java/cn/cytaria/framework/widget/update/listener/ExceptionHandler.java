package cn.cytaria.framework.widget.update.listener;

/**
 * Receives the exceptions of update checks and downloads, e.g. to log or report them.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
