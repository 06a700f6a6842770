package com.tuya.smart.personal.card.bean

/** The user card of the "Me" page: the portrait, name, the tag (its text and colour), the account line and the arrow. */
class UserInfoCardBean {
    var iconURL: String? = null
    var name: String? = null
    var tagName: String? = null
    var tagColor: String? = null
    var subtitle: String? = null
    var showArrow: Boolean = false
}
