package unnamed

/** What a pairing needs: the home the devices go to, the network they join, the mode and how long to search (ms). */
class ActivatorBuilder {
    var homeId: Long = 0L
    var ssid: String? = null
    var password: String? = null
    var mode: ActivatorMode = ActivatorMode.EZ
    var timeout: Long = 0L
}
