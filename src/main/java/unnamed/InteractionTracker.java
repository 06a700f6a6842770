package unnamed;

/** The neighbour post list's event tracker: the app's stat tracker. */
public class InteractionTracker extends StatTracker {
}
