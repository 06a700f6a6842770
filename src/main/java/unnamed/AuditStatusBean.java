package unnamed;

/** The review state (CarApplyStatus code, 0 for all) an open-card record list shows. */
public class AuditStatusBean {
    private final int status;

    public AuditStatusBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
