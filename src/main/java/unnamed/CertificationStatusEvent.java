package unnamed;

/**
 * Posted when the resident has applied to live in a house: whether the application went to the property.
 */
public class CertificationStatusEvent {
    private final boolean certified;

    public CertificationStatusEvent(boolean certified) {
        this.certified = certified;
    }

    public boolean isCertified() {
        return certified;
    }
}
