package com.tuya.smart.homepage.api

/** Holds the home page's logic blocks and hears when one has loaded. */
interface LogicContainer {
    fun onBlockLoaded(name: String)
}
