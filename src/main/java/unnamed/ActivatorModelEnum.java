package unnamed;

/** The pairing SDK's ways of activating a device from a scanned code: cellular (GPRS, NB) and Bluetooth QR code. */
public enum ActivatorModelEnum {
    BT_QRCODE,
    GPRS,
    NB
}
