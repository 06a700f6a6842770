package unnamed;

/** Posted on the SDK event bus when the urgent help settings switch shaking on or off. */
public class ShakeableChangedEvent {
    public final Boolean shakeable;

    public ShakeableChangedEvent(Boolean shakeable) {
        this.shakeable = shakeable;
    }
}
