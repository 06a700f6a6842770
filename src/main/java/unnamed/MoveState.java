package unnamed;

/**
 * Possible move states, with pending and failed before completion.
 */
public enum MoveState {
    PENDING,
    FAILED,
    MOVE_IN,
    MOVE_OUT
}
