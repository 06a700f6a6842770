/*
 * Signals an I/O failure as an IOException subtype, optionally carrying a cause attached through
 * initCause after the message-only super constructor.
 */
package unnamed;

import java.io.IOException;

/**
 * App-specific IO exception.
 */
public class AppIoException extends IOException {
    private static final long serialVersionUID = 1L;

    public AppIoException(String message) {
        super(message);
    }

    public AppIoException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }

}
