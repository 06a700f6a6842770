/*
 * Review state of a member; UrgentHelpDataMapper sends its ordinal onward, so PENDING is 0,
 * SUCCESS 1 and FAIL 2.
 */
package unnamed;

public enum AuditStatus3 {
    PENDING,
    SUCCESS,
    FAIL;

    private AuditStatus3() {
    }
}
