package com.tuya.safety.compliance.base.api

import com.tuya.safety.compliance.base.bean.ProfileBean

/** Told once of the user's profile items (`a`), or why they could not be read. */
interface IProfileResultCallback {
    fun a(profileBean: ProfileBean?)

    fun onError(errorCode: String?, errorMessage: String?)
}
