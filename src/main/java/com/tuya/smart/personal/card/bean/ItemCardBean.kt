package com.tuya.smart.personal.card.bean

/**
 * A menu row of the "Me" page: its icon, text and red dot, the link it opens, and whether its service is
 * online (an offline one shows only while the tab bar route it names, checkTabbarRouter, can be opened).
 */
class ItemCardBean {
    var iconURL: String? = null
    var text: String? = null
    var showRedDot: Boolean = false
    var serviceOnline: Boolean = true
    var checkTabbarRouter: String? = null
    var link: String? = null
}
