/*
 * A move record's state: pending, failed, moved in or moved out.
 */
package unnamed;

public enum MoveRecordStatus {
    PENDING,
    FAILED,
    MOVE_IN,
    MOVE_OUT
}
