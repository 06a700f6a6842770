/*
 * Lists the three audit states that an AuditResult can carry.
 */
package unnamed;

public enum AuditStatus2 {
    PENDING,
    PASSED,
    REJECTED,
}
