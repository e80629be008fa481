/*
 * Unchecked IM exception whose four constructors pass the message and cause straight to
 * RuntimeException; it adds no state of its own.
 */
package bczp.activity.ui.im.exception;

public class IMDisconnectException extends RuntimeException {
    public IMDisconnectException() {
    }

    public IMDisconnectException(String message) {
        super(message);
    }

    public IMDisconnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public IMDisconnectException(Throwable cause) {
        super(cause);
    }
}
