package com.tuya.smart.activator.network.request.api.bean

/** A third-level product category as the cloud lists it: the pairing ways (link modes) its products offer. */
class CategoryLevelThirdBean {
    var linkModes: List<LinkMode> = emptyList()

    /** One pairing way, by its type number (`unnamed.ActivatorMode2`'s). */
    class LinkMode {
        var linkMode: Int = 0
    }
}
