package com.tuya.smart.community.housekeeper.domain.bean

/** A comment label residents pick for a housekeeper, and how often it was picked. */
class HouseKeeperCommentLabel {
    var code: String? = null
    var name: String? = null
    var count: Int = 0
}
