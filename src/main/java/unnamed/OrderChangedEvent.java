package unnamed;

/**
 * Posted on the event bus when a work order changes (evaluated or discarded), so the lists load
 * again.
 */
public class OrderChangedEvent {
}
