package unnamed;

/**
 * Asks the building and room choice screens to close once a room is chosen.
 */
public class CloseChoiceListEvent {
}
