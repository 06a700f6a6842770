package unnamed;

/**
 * Asks the screens of the house certification to close.
 */
public class ActivityFinishEvent {
}
