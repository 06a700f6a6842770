package unnamed;

/**
 * Posted on the event bus when the user changed the temperature unit.
 */
public class TempUnitChangedEvent {
}
