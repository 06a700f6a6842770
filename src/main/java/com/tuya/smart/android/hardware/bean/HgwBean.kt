package com.tuya.smart.android.hardware.bean

import java.io.Serializable

/** A gateway found on the local network (a search started from a network has none). */
class HgwBean : Serializable
