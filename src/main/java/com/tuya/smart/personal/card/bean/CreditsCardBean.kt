package com.tuya.smart.personal.card.bean

/** The points card of the "Me" page: the level's icon and name, the community, the points and whether the pass code row shows. */
class CreditsCardBean {
    var iconURL: String? = null
    var title: String? = null
    var subtitle: String? = null
    var point: String? = null
    var showQrCode: Boolean = false
}
