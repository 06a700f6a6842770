package unnamed

/** The ways a device is paired, by the type number the pairing pages pass on. */
enum class ActivatorLinkMode(val type: Int) {
    EZ(0),
    AP(1),
    BT(3),
    QRCODE(4);

    companion object {
        /** The way of the number, null for a number that names none. */
        @JvmStatic
        fun fromType(type: Int): ActivatorLinkMode? = values().firstOrNull { it.type == type }
    }
}
