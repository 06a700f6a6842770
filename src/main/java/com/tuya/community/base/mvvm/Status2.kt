package com.tuya.community.base.mvvm

/** The outcome of an operation that a view model reports to its screen: done, or failed with a message. */
class Status2(val success: Boolean, val message: String?)
