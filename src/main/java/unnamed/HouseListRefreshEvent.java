package unnamed;

/**
 * Asks the house list on screen to load the houses again.
 */
public class HouseListRefreshEvent {
}
