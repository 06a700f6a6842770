/*
 * Unchecked exception for canceled operations; a null message becomes a fixed default text.
 */
package unnamed;

public class CanceledException extends RuntimeException {
    public CanceledException() {
        this(null);
    }

    public CanceledException(String detailMessage) {
        super(detailMessage == null ? "The operation has been canceled." : detailMessage);
    }
}
