package unnamed;

/** The regions of the cloud: China, or the international one. */
public enum Region {
    CHINA, INTERNATION
}
