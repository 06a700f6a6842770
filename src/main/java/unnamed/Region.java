package unnamed;

/** The regions of the cloud: China, the international one, or both (FULL). */
public enum Region {
    CHINA, INTERNATION, FULL;

    /** The name a manifest's "region" meta-data gives it, in any case. */
    public String getValue() {
        return name();
    }
}
