/*
 * Stands in for the frame types of the local network protocol that a device on the LAN speaks, which the tree
 * does not give: the LAN link is a stand-in with no local devices, so no frame goes out and these numbers are
 * its own, one for each kind of message the SDK sends there (an activation, a data point control, a data point
 * control with frame numbers).
 */
package unnamed;

public enum DpCommandType {
    ACTIVE(1),
    CONTROL(2),
    CONTROL_NEW(3);

    private final int type;

    DpCommandType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
