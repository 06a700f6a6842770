package com.tuya.safety.compliance.base.bean

/** One profile item: its kind (1 text, 2 entry, 3 clickable text), place, name and value. */
class ProfileItemBean(
    var type: Int = 0,
    var order: Int = 0,
    var key: String? = null,
    var value: String? = null
)
