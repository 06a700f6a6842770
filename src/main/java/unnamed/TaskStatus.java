/*
 * Names three states of a task: still pending, succeeded or failed.
 */
package unnamed;

public enum TaskStatus {
    PENDING,
    SUCCESS,
    FAIL;
}
