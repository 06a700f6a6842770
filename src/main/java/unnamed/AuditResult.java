/*
 * Holds an audit outcome as a status plus a free-text reason; both stay null until their setters
 * run.
 */
package unnamed;

public class AuditResult {
    private AuditStatus2 status;
    private String reason;

    public AuditStatus2 getStatus() {
        return status;
    }

    public void setStatus(AuditStatus2 status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
