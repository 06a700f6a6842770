package com.tuya.smart.homepage.block.common

import androidx.lifecycle.LifecycleOwner

/** A number the home page's parts share under a key, for as long as its owner lives. */
class CommonIntBlock(val owner: LifecycleOwner, val key: String, val mode: String)
