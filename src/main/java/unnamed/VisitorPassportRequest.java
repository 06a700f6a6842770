package unnamed;

/** A visitor's pass as the visitor form submits it: who comes, their mobile number, by car (drive type 1) or not, and why. */
public class VisitorPassportRequest {
    private String name;
    private String phone;
    private int driveType;
    private String reason;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getDriveType() {
        return driveType;
    }

    public String getReason() {
        return reason;
    }
}
