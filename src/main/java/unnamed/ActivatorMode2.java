package unnamed;

/**
 * The device guide's pairing ways by the type number its pages pass on: plain QR code as ActivatorLinkMode numbers
 * it, the cellular (GPRS, NB) and Bluetooth QR-code ways after it.
 */
public enum ActivatorMode2 {
    QRCODE(4),
    GPRS(5),
    NB(6),
    BT_QRCODE(7);

    private final int type;

    ActivatorMode2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
