package unnamed

/** The ways of pairing a device that the search page runs (its `config_mode`) and the scans it starts. */
enum class ActivatorType(private val type: Int) {
    /** Wi-Fi (EZ): the phone sends the network to the devices in pairing mode around it. */
    EZ(0),
    AP(1),
    WA(2),
    BLUETOOTH(3);

    fun getType() = type
}

/** The scan side's name for the pairing ways: the same types. */
typealias DeviceScanType = ActivatorType
