package unnamed;

/**
 * The device guide's pairing ways by the type number its pages pass on: plain QR code as ActivatorLinkMode numbers
 * it, the cellular (GPRS, NB) and Bluetooth QR-code ways after it.
 */
public enum ActivatorMode2 {
    AP(1),
    QRCODE(4),
    GPRS(5),
    NB(6),
    BT_QRCODE(7),
    // The camera QR-code ways, with and without Wi-Fi: no line of the tree numbers them, so they take free numbers.
    QC(2),
    QC_NO_WIFI(8);

    private final int type;

    ActivatorMode2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
