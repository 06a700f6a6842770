package com.tuya.smart.activator.plug.mesosphere.bean

import com.tuya.smart.activator.plug.mesosphere.PlugPage

/** What a pairing page is asked to do or hands back: the page it belongs to. */
interface IMesosphereBean {
    fun getActionName(): PlugPage

    /** Further values the page is given; none unless a bean adds them. */
    fun getSupplementMap(): Map<Any?, Any?> = emptyMap()
}
