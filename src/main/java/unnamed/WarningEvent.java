package unnamed;

/** A device's warning message, posted on the SDK's event bus. */
public class WarningEvent {
    private final String message;

    public WarningEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
