package unnamed;

/** What happened to a social group. */
public enum NeighborEventType {
    CREATE, UPDATE, CUT, JOIN, QUIT
}
