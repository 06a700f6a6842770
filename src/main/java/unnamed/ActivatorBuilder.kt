package unnamed

/** What a pairing needs: the home the devices go to, the network they join, the mode and how long to search (ms). */
class ActivatorBuilder {
    var homeId: Long = 0L
    var ssid: String? = null
    var password: String? = null
    var mode: ActivatorMode = ActivatorMode.EZ
    var timeout: Long = 0L
    /** The pairing token asked for before the search (by the reset guide), else null: the search asks for one. */
    var token: String? = null
}
