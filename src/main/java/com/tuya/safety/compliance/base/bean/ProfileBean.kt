package com.tuya.safety.compliance.base.bean

/** The user's profile as the compliance plugin gives it: its items. */
class ProfileBean(var list: List<ProfileItemBean>? = null)
