package unnamed;

/**
 * A gateway's pairing state as the local network reports it (the tree gives no numbers: with no
 * gateway on the local network here, these are its own).
 */
public enum HgwActiveStatus {
    UNACTIVE(0),
    ACTIVED(1);

    private final int type;

    HgwActiveStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
