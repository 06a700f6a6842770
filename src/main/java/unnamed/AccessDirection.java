package unnamed;

/** Which way a door was passed: in, out, or a failed opening. */
public enum AccessDirection {
    FAILURE,
    IN,
    OUT
}
