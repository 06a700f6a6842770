package com.tuya.smart.hometab.lifecycle

/** The home tab's name for the lifecycle observer that overrides only the events it needs. */
typealias SimpleLifecycleWrapper = com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
