/*
 * Unchecked exception type for the IM layer. Its constructors only forward the message, the cause
 * and the suppression and stack-trace flags to RuntimeException, so callers need not declare it.
 */
package bczp.activity.ui.im.exception;

public class IMDeadException extends RuntimeException {
    public IMDeadException() {
    }

    public IMDeadException(String message) {
        super(message);
    }

    public IMDeadException(String message, Throwable cause) {
        super(message, cause);
    }

    public IMDeadException(Throwable cause) {
        super(cause);
    }

    protected IMDeadException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
